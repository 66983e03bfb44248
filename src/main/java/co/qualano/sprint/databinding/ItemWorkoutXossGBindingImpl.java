/*
 * Keeps a workout sync row in step with one observable sync item. setSyncItem registers the item
 * as observable slot 0, so a property change on it reaches onChangeSyncItem, which sets the
 * matching bit in mDirtyFlags. executeBindings then reads only the getters whose bits are set and
 * updates the affected views: title, size and status texts, text color, progress, progress bar
 * visibility and status icon visibility. A null item leaves every value at its default: null
 * texts, color 0, progress 0 and both the icon and the bar invisible.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWorkoutXossGBindingImpl extends ItemWorkoutXossGBinding {

    /**
     * Both stay null because this layout has no included layouts and no views located by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Six views are mapped, at indexes 0 to 5 in the bindings array.
     */
    public ItemWorkoutXossGBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutXossGBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable value is tracked, the sync item; the index order maps title to tvDate and
        // size to tvDistance.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to locate each view, and setRootTag lets a later bind on the root
        // find this binding.
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSync.setTag(null);
        this.tvDate.setTag(null);
        this.tvDistance.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; 0x1 marks a new or wholly changed item, and 0x2
                // to 0x80 mark single properties.
                mDirtyFlags = 0x100L;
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
        // Returns false for any id other than the sync item's, so a caller can tell this layout
        // lacks the variable.
        if (201 == variableId) {
            setSyncItem((co.qualano.sprint.databinding.sprint.DeviceSyncItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSyncItem(@Nullable co.qualano.sprint.databinding.sprint.DeviceSyncItem SyncItem) {
        // Registers the item as observable slot 0, replacing any earlier item in that slot, before
        // the field is stored.
        updateRegistration(0, SyncItem);
        this.mSyncItem = SyncItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSyncItem((co.qualano.sprint.databinding.sprint.DeviceSyncItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyncItem(co.qualano.sprint.databinding.sprint.DeviceSyncItem SyncItem, int fieldId) {
        // Field id 0 dirties the whole item with the same bit setSyncItem uses; each other known
        // id sets one property bit, and returning true schedules a rebind, while an unknown id
        // returns false and nothing refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 188) {
            // size
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 194) {
            // status
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 195) {
            // statusText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 196) {
            // statusTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // showProgressBar
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 166) {
            // progressInt
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and get another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.qualano.sprint.databinding.sprint.DeviceSyncItem syncItem = mSyncItem;
        java.lang.String syncItemSize = null;
        java.lang.Integer syncItemStatusTextColor = null;
        int safeUnboxSyncItemStatusTextColor = 0;
        java.lang.String syncItemStatusText = null;
        boolean syncItemShowProgressBar = false;
        int pbSyncVisibility = 0;
        java.lang.String syncItemTitle = null;
        int syncItemStatus = 0;
        int syncItemProgressInt = 0;
        boolean syncItemStatusInt1 = false;
        boolean syncItemStatusInt4 = false;
        boolean syncItemStatusInt3 = false;
        boolean syncItemStatusInt1SyncItemStatusInt4 = false;
        boolean syncItemStatusInt1SyncItemStatusInt4SyncItemStatusInt3 = false;
        int isSyncItemStatusIvStatusAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;

        // 0x1ff covers every bit in use; each inner mask is full refresh, whole item and one
        // property, for example 0x111 for statusText.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getStatusText()
                    syncItemStatusText = syncItem.getStatusText();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getSize()
                    syncItemSize = syncItem.getSize();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getShowProgressBar()
                    syncItemShowProgressBar = syncItem.getShowProgressBar();
                }
                // The progress bar is INVISIBLE, not GONE, when hidden, so it still holds its
                // place in the layout.
                if((dirtyFlags & 0x141L) != 0) {
                    if(syncItemShowProgressBar) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read syncItem.getShowProgressBar() ? View.VISIBLE : View.INVISIBLE
                    pbSyncVisibility = ((syncItemShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x103L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getTitle()
                    syncItemTitle = syncItem.getTitle();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getStatusTextColor()
                    syncItemStatusTextColor = syncItem.getStatusTextColor();
                }

                    // read safeUnbox(syncItem.getStatusTextColor())
                    safeUnboxSyncItemStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(syncItemStatusTextColor);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getProgressInt()
                    syncItemProgressInt = syncItem.getProgressInt();
                }
            }
            // The status is read once; the checks for 4 and 3 are made only when needed, using
            // bits 0x2000 and 0x8000.
            if ((dirtyFlags & 0x109L) != 0) {

                if (syncItem != null) {
                    // read syncItem.getStatus()
                    syncItemStatus = syncItem.getStatus();
                }

                    // read syncItem.getStatus() == 1
                    syncItemStatusInt1 = (syncItemStatus) == (1);
                if((dirtyFlags & 0x109L) != 0) {
                    if(syncItemStatusInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // 0x2000 is set only when the status is not 1, so the check for 4 runs only then.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read syncItem.getStatus() == 4
                syncItemStatusInt4 = (syncItemStatus) == (4);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // read syncItem.getStatus() == 1 ? true : syncItem.getStatus() == 4
                syncItemStatusInt1SyncItemStatusInt4 = ((syncItemStatusInt1) ? (true) : (syncItemStatusInt4));
            if((dirtyFlags & 0x109L) != 0) {
                if(syncItemStatusInt1SyncItemStatusInt4) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x8000 is set only when the status is neither 1 nor 4. Example: status 3 fails both
        // checks, reaches here, tests true and shows the icon, while status 2 leaves it invisible.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read syncItem.getStatus() == 3
                syncItemStatusInt3 = (syncItemStatus) == (3);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // read (status == 1 || status == 4) ? true : syncItem.getStatus() == 3
                syncItemStatusInt1SyncItemStatusInt4SyncItemStatusInt3 = ((syncItemStatusInt1SyncItemStatusInt4) ? (true) : (syncItemStatusInt3));
            if((dirtyFlags & 0x109L) != 0) {
                if(syncItemStatusInt1SyncItemStatusInt4SyncItemStatusInt3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read (status == 1 || status == 4 || status == 3) ? View.VISIBLE : View.INVISIBLE
                isSyncItemStatusIvStatusAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((syncItemStatusInt1SyncItemStatusInt4SyncItemStatusInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.ivStatus.setVisibility(isSyncItemStatusIvStatusAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.pbSync.setVisibility(pbSyncVisibility);
        }
        // Progress is pushed whenever the item or its progress value changes, whether the bar is
        // visible or not.
        if ((dirtyFlags & 0x181L) != 0) {

            this.pbSync.setProgress(syncItemProgressInt);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, syncItemTitle);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, syncItemSize);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, syncItemStatusText);
        }
        // The text color has its own bit, so a color change does not reset the status text.
        if ((dirtyFlags & 0x121L) != 0) {

            this.tvStatus.setTextColor(safeUnboxSyncItemStatusTextColor);
        }
    }
}
