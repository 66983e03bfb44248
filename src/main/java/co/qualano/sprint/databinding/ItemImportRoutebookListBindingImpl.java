/*
 * Binds one row of the route-book import list. A RouteBook supplies the thumbnail, title, server
 * id, average grade, distance and elevation. A loading flag drives the import button and the
 * progress bar. A unit string is used to format distance and elevation and to fill their unit
 * labels. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the same lock and updates only the views
 * whose inputs changed; bit 0x8 means full refresh and is in every mask.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class ItemImportRoutebookListBindingImpl extends ItemImportRoutebookListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the average-unit label is located by view id, into slot 11 of the 12-slot array
        // that mapBindings fills; the other slots are found through the layout's binding tags.
        sViewsWithIds.put(R.id.item_routebook_avg_unit, 11);
    }
    /**
     * Bits are 0x1 routebook, 0x2 isLoading, 0x4 unitTypeString and 0x8 full refresh. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces the value
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RadiusImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemImportRoutebookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemImportRoutebookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views from fixed slots of the bindings array in its
        // parameter order. It gets zero local fields because no observable is registered here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            );
        // The tags were only needed to locate views during mapBindings, so each one is cleared
        // once its view is stored.
        this.btnImport.setTag(null);
        this.itemRoutebookAvg.setTag(null);
        this.itemRoutebookDistance.setTag(null);
        this.itemRoutebookDistanceUnit.setTag(null);
        this.itemRoutebookElevation.setTag(null);
        this.itemRoutebookElevationGainUnit.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (RadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with the setters and executeBindings, so a bit set from another
        // thread is not lost between the read and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Routes each variable id to its typed setter. An unknown id returns false so the caller
        // knows the variable is not in this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (174 == variableId) {
            setRoutebook((RouteBook) variable);
        }
        else if (101 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (216 == variableId) {
            setUnitTypeString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutebook(@Nullable RouteBook Routebook) {
        // The field is written before the bit is set, so the bind scheduled by requestRebind reads
        // the new route book.
        this.mRoutebook = Routebook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setUnitTypeString(@Nullable String UnitTypeString) {
        this.mUnitTypeString = UnitTypeString;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks a new bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String routebookServerIdJavaLangString = null;
        double routebookAvgGrade = 0.0;
        java.lang.String routebookThumbnailUrl = null;
        co.qualano.sprint.storage.room.entity.routebook.RouteBook routebook = mRoutebook;
        java.lang.String routebookTitle = null;
        long routebookServerId = 0L;
        double routebookElevationGain = 0.0;
        boolean isLoadingGetValue = false;
        int isLoadingIntVisible = 0;
        double routebookDistance = 0.0;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String unitTypeString = mUnitTypeString;

        // Mask 0xd covers routebook, unit and full refresh. Distance and elevation are reread even
        // when only the unit changes, because their text is set together with that unit.
        if ((dirtyFlags & 0xdL) != 0) {



                // Thumbnail, title, id and grade do not depend on the unit, so they are read only
                // under 0x9 (routebook or full refresh); with a null routebook they stay null or
                // 0.0.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (routebook != null) {
                        // read routebook.serverId
                        routebookServerId = routebook.getServerId();
                        // read routebook.thumbnailUrl
                        routebookThumbnailUrl = routebook.getThumbnail_url();
                        // read routebook.title
                        routebookTitle = routebook.getTitle();
                        // read routebook.avgGrade
                        routebookAvgGrade = routebook.getAvg_grade();
                    }
                    // The label is built even when routebook is null, so a missing route book
                    // shows "#0"; a server id of 42 shows "#42".
                    routebookServerIdJavaLangString = "#" + routebookServerId;
                }
                if (routebook != null) {
                    // read routebook.elevationGain
                    routebookElevationGain = routebook.getElevation_gain();
                    // read routebook.distance
                    routebookDistance = routebook.getDistance();
                }
        }
        // safeUnbox turns a null isLoading into false, so the progress bar stays GONE until true
        // is set, which makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read ViewDataBinding.safeUnbox(isLoading)
                isLoadingGetValue = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xaL) != 0) {
                if(isLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingIntVisible = ((isLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The import button's adapter gets the raw loading flag, while the progress bar gets
            // the visibility derived from it; both change only under 0xa.
            DataBindingAdapters.setBtnVisibleDelay(this.btnImport, isLoadingGetValue);
            this.pro.setVisibility(isLoadingIntVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingAdapters.setAvgGrade(this.itemRoutebookAvg, routebookAvgGrade);
            // The same default thumbnail drawable is passed for both drawable arguments, and is
            // resolved through AppCompatResources.
            DataBindingAdapters.loadImageWithGlide(this.mboundView1, routebookThumbnailUrl, 
                AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_default_thumb), 
                AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_default_thumb));
            TextViewBindingAdapter.setText(this.mboundView2, routebookTitle);
            TextViewBindingAdapter.setText(this.mboundView3, routebookServerIdJavaLangString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each adapter gets the numeric value together with the unit string, 0.0 when
            // routebook is null.
            DataBindingAdapters.setDistanceContentText(this.itemRoutebookDistance, routebookDistance, unitTypeString);
            DataBindingAdapters.setElevationText(this.itemRoutebookElevation, routebookElevationGain, unitTypeString);
        }

        // The unit labels depend only on the unit string, so a change to routebook alone (0x1)
        // leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingAdapters.setDistanceUnit(this.itemRoutebookDistanceUnit, unitTypeString);
            DataBindingAdapters.setElevationUnit(this.itemRoutebookElevationGainUnit, unitTypeString);
        }
    }
}
