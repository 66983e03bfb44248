/*
 * Shows one route book in a vertical collection item and formats its distance and elevation for a
 * given unit type. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings then takes a snapshot of those bits and clears them, reads
 * only the RouteBook fields that the set bits need, and sends them through DataBindingAdapters.
 * Bit 0x1 means the route book changed, 0x2 means the unit type changed, and 0x4 (set by
 * invalidateAll) forces every block to run. The constructor fills ten view slots, so the first
 * pass after construction covers every view.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.RadiusImageView;

public class LayoutRoutebookCollectionItemVerticalBindingImpl extends LayoutRoutebookCollectionItemVerticalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 9 is found by its view id and is passed to the superclass as its second TextView.
        // mapBindings locates the other slots through their binding tags.
        sViewsWithIds.put(R.id.item_routebook_avg_unit, 9);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final RadiusImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;

    public LayoutRoutebookCollectionItemVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree into a 10-entry array, which is the highest slot index
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutRoutebookCollectionItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle. The order of the casts follows the superclass constructor's parameter
        // order, not the slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views once the references
        // are captured.
        this.itemRoutebookAvg.setTag(null);
        this.itemRoutebookDistance.setTag(null);
        this.itemRoutebookDistanceUnit.setTag(null);
        this.itemRoutebookElevation.setTag(null);
        this.itemRoutebookElevationGainUnit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadiusImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it schedules
        // writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in. Every mask tested in executeBindings contains
            // 0x4, so this value alone selects all three update blocks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a value has been stored but not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 174 and 215 match the ids that setRoutebook and setUnitType pass to
        // notifyPropertyChanged. An unknown id returns false and stores nothing. A value of the
        // wrong type fails at the cast with a ClassCastException.
        if (174 == variableId) {
            setRoutebook((co.qualano.sprint.storage.room.entity.routebook.RouteBook) variable);
        } else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoutebook(@Nullable co.qualano.sprint.storage.room.entity.routebook.RouteBook Routebook) {
        // The field is written before its dirty bit is set, so the pass scheduled below reads the
        // new value.
        this.mRoutebook = Routebook;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 174, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setUnitType(@Nullable java.lang.String unitType) {
        // Stores the unit string, which is passed unchanged to the DataBindingAdapters calls for
        // distance, elevation and their unit labels.
        this.mUnitType = unitType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // sets its bit for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.qualano.sprint.storage.room.entity.routebook.RouteBook routebook = mRoutebook;
        java.lang.String boundTitle = null;
        double boundElevationGain = 0;
        double boundAvgGrade = 0;
        java.lang.String boundThumbnailUrl = null;
        java.lang.String routebookServerIdString = null;
        double boundDistance = 0;
        java.lang.String unitType = mUnitType;

        // 0x7 covers any change.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the route book or a full refresh. Title, server id, thumbnail and grade
            // depend only on the route book.
            if ((dirtyFlags & 0x5L) != 0) {
                    long routebookServerId = 0;

                    // With a null route book, the title and thumbnail stay null, the grade stays
                    // 0, and the id text becomes "#0" because the server id keeps its 0 default.
                    if (routebook != null) {
                        // read routebook.title
                        boundTitle = routebook.getTitle();
                        // read routebook.serverId
                        routebookServerId = routebook.getServerId();
                        // read routebook.thumbnail_url
                        boundThumbnailUrl = routebook.getThumbnail_url();
                        // read routebook.avg_grade
                        boundAvgGrade = routebook.getAvg_grade();
                    }

                    // read "#" + routebook.serverId
                    routebookServerIdString = ("#") + (routebookServerId);
            }
                // Distance and elevation are read on any change because their texts combine route
                // book values with the unit type. For example, flags of 0x2 alone still read both
                // values again.
                if (routebook != null) {
                    // read routebook.elevation_gain
                    boundElevationGain = routebook.getElevation_gain();
                    // read routebook.distance
                    boundDistance = routebook.getDistance();
                }
        }
        // Title, grade, thumbnail and id text are refreshed only when bit 0x1 or 0x4 is set, so a
        // unit-only change leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapters.setAvgGrade(this.itemRoutebookAvg, boundAvgGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, boundTitle);
            // The ic_default_thumb drawable is fetched twice and passed as both of the last two
            // arguments.
            DataBindingAdapters.loadImageWithGlide(this.mboundView2, boundThumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_default_thumb), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_default_thumb));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, routebookServerIdString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These adapters get the numbers and the unit type together, so they are called on
            // either kind of change.
            DataBindingAdapters.setDistanceContentText(this.itemRoutebookDistance, boundDistance, unitType);
            DataBindingAdapters.setElevationText(this.itemRoutebookElevation, boundElevationGain, unitType);
        }
        // 0x6 means the unit type changed or a full refresh. The unit labels depend only on
        // unitType, so flags of 0x1 skip them.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapters.setDistanceUnit(this.itemRoutebookDistanceUnit, unitType);
            DataBindingAdapters.setElevationUnit(this.itemRoutebookElevationGainUnit, unitType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routebook
        flag 1 (0x2L): unitType
        flag 2 (0x4L): null
    flag mapping end*/
}
