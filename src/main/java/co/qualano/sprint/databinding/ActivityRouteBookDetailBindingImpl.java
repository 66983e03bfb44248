/*
 * Binds a route book record and a unit type onto the route book detail screen's views. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, reads the routebook fields and pushes them into views through adapter
 * methods, and the bits that are set decide which groups of views it updates. The constructor
 * finds the views once, using the id table and the layout's binding tags, and casts them into
 * fields. mDirtyFlags is the state shared between the setters and the binding pass, guarded by
 * synchronizing on this.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;

import com.allen.library.CircleImageView;

public class ActivityRouteBookDetailBindingImpl extends ActivityRouteBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array. Slots 13 to 30 come from here, while
        // slots 0 to 12 are views found through their binding tags, so the two ranges must not
        // overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_like, 13);
        sViewsWithIds.put(R.id.img_like, 14);
        sViewsWithIds.put(R.id.txt_like_count, 15);
        sViewsWithIds.put(R.id.ll_data_container, 16);
        sViewsWithIds.put(R.id.item_routebook_avg_unit, 17);
        sViewsWithIds.put(R.id.route_altitude_chart_view, 18);
        sViewsWithIds.put(R.id.ll_climb_intro, 19);
        sViewsWithIds.put(R.id.distinctClimbIconsView, 20);
        sViewsWithIds.put(R.id.tv_climbs_num, 21);
        sViewsWithIds.put(R.id.ll_rear, 22);
        sViewsWithIds.put(R.id.img_rear, 23);
        sViewsWithIds.put(R.id.ll_download, 24);
        sViewsWithIds.put(R.id.download_btn, 25);
        sViewsWithIds.put(R.id.ll_downloaded, 26);
        sViewsWithIds.put(R.id.ll_import_device, 27);
        sViewsWithIds.put(R.id.v_download_gap, 28);
        sViewsWithIds.put(R.id.ll_update, 29);
        sViewsWithIds.put(R.id.ll_navi, 30);
    }
    /**
     * Bound views held only in this class: the root (slot 0), the username text (10), the
     * description text (12), the server id text (3) and the avatar (9), all filled by
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final CircleImageView mboundView9;

    public ActivityRouteBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 31-slot array, indices 0 to 30 as cast below; an
        // id table entry above 30 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is observed and onFieldChange
        // has nothing to report. Each cast reads a fixed slot, so these numbers must match the id
        // table and the layout tags.
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.DistinctClimbIconsView) bindings[20]
            , (co.qualano.sprint.widget.RouteBookDownloadButton) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (co.qualano.sprint.widget.RadiusImageView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (co.qualano.sprint.widget.NoItemClickLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (com.lorvodex.lib.chart.line.RouteBookAltitudeChartView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[28]
            );
        // The binding tags of the bound views were only needed to find them during mapping, so
        // they are reset to null; the root gets its own tag through setRootTag.
        this.imgMap.setTag(null);
        this.itemRoutebookAvg.setTag(null);
        this.itemRoutebookDistance.setTag(null);
        this.itemRoutebookDistanceUnit.setTag(null);
        this.itemRoutebookElevation.setTag(null);
        this.itemRoutebookElevationGainUnit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (CircleImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        this.txtCreateTime.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which is in every mask that executeBindings tests (0x7, 0x5,
                // 0x6), so all view groups refresh. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bit 0x8 from setSendResult; the next binding
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A wrong object type throws ClassCastException,
        // and an unknown id returns false without changing any state.
        if (174 == variableId) {
            setRoutebook((co.qualano.sprint.storage.room.entity.routebook.RouteBook) variable);
        }
        else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        }
        else if (BR.sendResult == variableId) {
            setSendResult((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutebook(@Nullable co.qualano.sprint.storage.room.entity.routebook.RouteBook Routebook) {
        // Stores the record and marks bit 0x1, which is in masks 0x7 and 0x5. It then notifies
        // observers of id 174 and schedules a rebind.
        this.mRoutebook = Routebook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        // Bit 0x2 reaches only masks 0x7 and 0x6: the distance and elevation values formatted with
        // the unit, and their unit labels.
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setSendResult(@Nullable java.lang.Boolean SendResult) {
        // Bit 0x8 is in none of the masks that executeBindings tests, so this value reaches no
        // view in this class.
        this.mSendResult = SendResult;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sendResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.qualano.sprint.storage.room.entity.routebook.RouteBook routebook = mRoutebook;
        java.lang.String unitType = mUnitType;
        java.lang.String routebookAthleteUsername = null;
        java.lang.String routebookThumbnailUrl = null;
        // These defaults stay when routebook is null: numbers stay 0 and strings null, so views
        // are reset rather than left with old content.
        long routebookUploadTimestamp = 0;
        double elevationGain = 0.0;
        java.lang.String routebookDesc = null;
        java.lang.String routebookTitle = null;
        java.lang.String routebookAthleteAvatar = null;
        double routebookAvgGrade = 0.0;
        long routebookServerId = 0;
        java.lang.String routebookServerIdString = null;
        double routebookDistance = 0.0;

        // Mask 0x7 covers routebook, unitType or a full refresh. Distance and elevation are
        // re-read on a unit change because their text depends on unitType. Example: setUnitType
        // alone gives flags 0x2, so 0x7 and 0x6 match but 0x5 does not, and the title, avatar and
        // thumbnail are not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (routebook != null) {
                    // read routebook.elevationGain
                    elevationGain = routebook.getElevation_gain();
                    // read routebook.distance
                    routebookDistance = routebook.getDistance();
                }
        }
        // Mask 0x5 covers routebook or a full refresh; these fields do not depend on the unit.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null routebook every value keeps its default, so the server id text still
                // becomes "#0". Otherwise serverId 1024 becomes "#1024".
                if (routebook != null) {
                    // read routebook.athleteUsername
                    routebookAthleteUsername = routebook.getAthlete_username();
                    // read routebook.athleteAvatar
                    routebookAthleteAvatar = routebook.getAthlete_avatar();
                    // read routebook.avgGrade
                    routebookAvgGrade = routebook.getAvg_grade();
                    // read routebook.serverId
                    routebookServerId = routebook.getServerId();
                    // read routebook.thumbnailUrl
                    routebookThumbnailUrl = routebook.getThumbnail_url();
                    // read routebook.uploadTimestamp
                    routebookUploadTimestamp = routebook.getUpload_timestamp();
                    // read routebook.desc
                    routebookDesc = routebook.getDesc();
                    // read routebook.title
                    routebookTitle = routebook.getTitle();
                }


                // read ("#") + (routebook.getServerId())
                routebookServerIdString = "#" + (routebookServerId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same default thumbnail serves as placeholder and error drawable, resolved from
            // the view's context on every run of this group; a null URL is passed to the adapter
            // unchanged.
            co.qualano.sprint.databinding.DataBindingAdapters.loadImageWithGlide(this.imgMap, routebookThumbnailUrl, AppCompatResources.getDrawable(this.imgMap.getContext(), co.qualano.sprint.R.drawable.ic_default_thumb), AppCompatResources.getDrawable(this.imgMap.getContext(), co.qualano.sprint.R.drawable.ic_default_thumb));
            co.qualano.sprint.databinding.DataBindingAdapters.setAvgGrade(this.itemRoutebookAvg, routebookAvgGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, routebookAthleteUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, routebookDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, routebookServerIdString);
            // The avatar uses its own default drawable for both placeholder and error.
            co.qualano.sprint.databinding.DataBindingAdapters.loadImageWithGlide(this.mboundView9, routebookAthleteAvatar, AppCompatResources.getDrawable(this.mboundView9.getContext(), co.qualano.sprint.R.drawable.ic_notification_default), AppCompatResources.getDrawable(this.mboundView9.getContext(), co.qualano.sprint.R.drawable.ic_notification_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, routebookTitle);
            // The upload timestamp goes in as a raw long; locateData does the formatting.
            co.qualano.sprint.databinding.DataBindingAdapters.locateData(this.txtCreateTime, routebookUploadTimestamp);
        }
        // Same mask as the read block above, so these views only receive values read in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setDistanceContentText(this.itemRoutebookDistance, routebookDistance, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setElevationText(this.itemRoutebookElevation, elevationGain, unitType);
        }
        // Mask 0x6 covers only the unit labels. They need no routebook, so units are still shown
        // when routebook is null.
        if ((dirtyFlags & 0x6L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setDistanceUnit(this.itemRoutebookDistanceUnit, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setElevationUnit(this.itemRoutebookElevationGainUnit, unitType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routebook
        flag 1 (0x2L): unitType
        flag 2 (0x4L): null
        flag 3 (0x8L): sendResult
    flag mapping end*/
}
