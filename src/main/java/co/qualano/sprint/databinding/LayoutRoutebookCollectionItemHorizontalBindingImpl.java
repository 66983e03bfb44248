/*
 * Fills the horizontal route book item from a RouteBook and a unit type: title, thumbnail,
 * "#"-prefixed server id, distance, elevation gain, average grade and two unit labels. Each setter
 * stores its value, sets its dirty bit, notifies listeners with the same id that setVariable
 * dispatches on, and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and updates only the views those bits affect. Bit 0x1 stands for the route book, 0x2 for
 * the unit type and 0x4 for a full refresh from invalidateAll.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.widget.RadiusImageView;

public class LayoutRoutebookCollectionItemHorizontalBindingImpl extends LayoutRoutebookCollectionItemHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all nine views are located through the binding tags that mapBindings
        // reads, landing in slots 0 to 8.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final RadiusImageView ivThumbnail;
    @NonNull
    private final TextView tvId;
    @NonNull
    private final TextView tvDistance;
    @NonNull
    private final TextView tvDistanceUnit;
    @NonNull
    private final TextView tvElevation;
    @NonNull
    private final TextView tvElevationUnit;
    @NonNull
    private final TextView tvAvgGrade;

    public LayoutRoutebookCollectionItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRoutebookCollectionItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no view arguments, so each view is kept in a private field here and its
        // tag is cleared once it has been captured.
        super(bindingComponent, root, 0
            );
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.ivThumbnail = (RadiusImageView) bindings[2];
        this.ivThumbnail.setTag(null);
        this.tvId = (TextView) bindings[3];
        this.tvId.setTag(null);
        this.tvDistance = (TextView) bindings[4];
        this.tvDistance.setTag(null);
        this.tvDistanceUnit = (TextView) bindings[5];
        this.tvDistanceUnit.setTag(null);
        this.tvElevation = (TextView) bindings[6];
        this.tvElevation.setTag(null);
        this.tvElevationUnit = (TextView) bindings[7];
        this.tvElevationUnit.setTag(null);
        this.tvAvgGrade = (TextView) bindings[8];
        this.tvAvgGrade.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit shared by the masks 0x5, 0x6 and
                // 0x7 in executeBindings, so every view is reset.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 174 and 215 are the ids that setRoutebook and setUnitType pass to notifyPropertyChanged;
        // any other id returns false and changes nothing, and a value of the wrong type fails the
        // cast.
        if (174 == variableId) {
            setRoutebook((RouteBook) variable);
        }
        else if (215 == variableId) {
            setUnitType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutebook(@Nullable RouteBook Routebook) {
        // The field is written before the dirty bit is set, so the rebind this schedules reads the
        // new value; the lock covers only the flag word.
        this.mRoutebook = Routebook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable String UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a setter called while views are being
        // updated leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteBook routebook = mRoutebook;
        String unitType = mUnitType;
        String tvTitleItemRoutebookTitleRoutebookGetTitle = null;
        // Defaults used when routebook is null: title and thumbnail URL stay null and all numbers
        // stay zero.
        long routebookIdRoutebookServerId = 0L;
        String routebookThumbnailUrl = null;
        double routebookAvgGrade = 0.0;
        double routebookElevationGain = 0.0;
        double routebookDistance = 0.0;
        String tvIdAndroidStringRbIdRoutebookIdRoutebookServerId = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    // Title, server id, thumbnail URL and average grade are read only when the
                    // route book or full-refresh bit is set; with serverId 42 the id text becomes
                    // "#42", and a null route book gives "#0" because the id defaults to 0.
                    if (routebook != null) {
                        // read routebook.title
                        tvTitleItemRoutebookTitleRoutebookGetTitle = routebook.getTitle();
                        // read routebook.serverId
                        routebookIdRoutebookServerId = routebook.getServerId();
                        // read routebook.thumbnail_url
                        routebookThumbnailUrl = routebook.getThumbnail_url();

                        // read routebook.avg_grade
                        routebookAvgGrade = routebook.getAvg_grade();
                    }


                    // read ("#") + (routebook.serverId)
                    tvIdAndroidStringRbIdRoutebookIdRoutebookServerId = ("#") + (routebookIdRoutebookServerId);
            }

                // Distance and elevation gain are read whenever any bit is set, because their text
                // depends on both inputs; after only setUnitType (flags 0x2) the 0x5 branch is
                // skipped, but these two values are still read from the current route book.
                if(routebook != null) {
                    // read routebook.elevation_gain
                    routebookElevationGain = routebook.getElevation_gain();
                    // read routebook.distance
                    routebookDistance = routebook.getDistance();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, tvTitleItemRoutebookTitleRoutebookGetTitle);
            // The same default thumbnail drawable is resolved twice and passed for both drawable
            // arguments; routebookThumbnailUrl is null when the route book is null.
            DataBindingAdapters.loadImageWithGlide(this.ivThumbnail, routebookThumbnailUrl, AppCompatResources.getDrawable(this.ivThumbnail.getContext(), R.drawable.ic_default_thumb), AppCompatResources.getDrawable(this.ivThumbnail.getContext(), R.drawable.ic_default_thumb));
            TextViewBindingAdapter.setText(this.tvId, tvIdAndroidStringRbIdRoutebookIdRoutebookServerId);
            DataBindingAdapters.setAvgGrade(this.tvAvgGrade, routebookAvgGrade);
        }
        // Mask 0x7: the value texts depend on both inputs, so a change through either setter
        // redraws distance and elevation.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAdapters.setDistanceContentText(this.tvDistance, routebookDistance, unitType);
            DataBindingAdapters.setElevationText(this.tvElevation, routebookElevationGain, unitType);
        }
        // Mask 0x6: the unit labels depend only on the unit type, so a route book change alone
        // (flags 0x1) leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingAdapters.setDistanceUnit(this.tvDistanceUnit, unitType);
            DataBindingAdapters.setElevationUnit(this.tvElevationUnit, unitType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
