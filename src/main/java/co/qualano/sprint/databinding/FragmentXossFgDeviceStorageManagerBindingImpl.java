/*
 * Concrete storage manager binding that turns four variables into view updates through a dirty-bit
 * mask. Each setter stores its value, sets its own bit and schedules a rebind. executeBindings
 * later takes all bits at once and reruns only the expressions whose mask meets them. Bit 0x10
 * stands for a full invalidation and is part of every mask, so invalidateAll refreshes all views.
 * The device name goes to a text view, the device type to the route book section, and total with
 * remain to a memory text and a progress bar.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentXossFgDeviceStorageManagerBindingImpl extends FragmentXossFgDeviceStorageManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_workout is looked up by id, in slot 5. Slots 0 to 4 hold views that carry
        // binding expressions, and mapBindings finds those through the tags the layout gives them.
        sViewsWithIds.put(R.id.ll_workout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentXossFgDeviceStorageManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentXossFgDeviceStorageManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is llRouteBook and slot 5 is llWorkout, in the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Each view with an expression has its lookup tag cleared once it is held in a field.
        this.llRouteBook.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to no variable. Every mask in executeBindings includes it, so an
                // invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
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
        // Routes a generic variable id to its typed setter. An unknown id returns false and
        // changes nothing. A value of the wrong type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (46 == variableId) {
            setDeviceType((Integer) variable);
        }
        else if (209 == variableId) {
            setTotal((Long) variable);
        }
        else if (168 == variableId) {
            setRemain((Long) variable);
        }
        else if (44 == variableId) {
            setDeviceName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceType(@Nullable Integer DeviceType) {
        // Stores the value, ORs bit 0x1 under the lock executeBindings also takes, notifies
        // listeners with the id setVariable uses, then schedules a rebind. Bits add up, so several
        // setters called before a pass are handled together. The other three setters follow the
        // same pattern with bits 0x2, 0x4 and 0x8.
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable Long Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setRemain(@Nullable Long Remain) {
        this.mRemain = Remain;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setDeviceName(@Nullable String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits inside one lock. A setter that runs during this pass therefore
        // re-marks its bit and gets a later rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer deviceType = mDeviceType;
        java.lang.Long total = mTotal;
        java.lang.Long remain = mRemain;
        java.lang.String deviceName = mDeviceName;

        int deviceTypeVisible = 0;
        long memorySafe = 0;
        long memoryDirty = 0;
        // 0x11 is deviceType's bit plus the invalidate bit. safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0x11L) != 0) {
                deviceTypeVisible = androidx.databinding.ViewDataBinding.safeUnbox(deviceType);
        }
        // 0x16 covers total (0x2), remain (0x4) and invalidation (0x10). For example, setRemain
        // alone leaves 0x4, and 0x4 & 0x16 = 0x4, so both values are reread. Meanwhile 0x4 & 0x11
        // = 0 skips the visibility step. Nulls unbox to 0.
        if ((dirtyFlags & 0x16L) != 0) {
                // read total
                memoryDirty = androidx.databinding.ViewDataBinding.safeUnbox(total);
                // read remain
                memorySafe = androidx.databinding.ViewDataBinding.safeUnbox(remain);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Passes llRouteBook, the unboxed device type and the route_book_list_title string id
            // to the adapter.
            DataBindingAdapters.setFGDeviceSettingVisible(this.llRouteBook, deviceTypeVisible, R.string.route_book_list_title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is deviceName's bit or invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both memory views receive remain as memorySafe and total as memoryDirty, in that
            // argument order.
            DataBindingAdapters.setStorageMemory(this.mboundView2, memorySafe, memoryDirty);
            DataBindingAdapters.setMemoryUsageProgress(this.mboundView3, memorySafe, memoryDirty);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceType
        flag 1 (0x2L): total
        flag 2 (0x4L): remain
        flag 3 (0x8L): deviceName
        flag 4 (0x10L): null
    flag mapping end*/
}
