/*
 * Keeps the storage overview views in step with three values. Setting device name, remain or total
 * stores the value, sets its own dirty bit and schedules a rebind. executeBindings then writes
 * only the views whose inputs are dirty. Device name goes to the first text view, while remain and
 * total go together to the second text view and the progress bar through DataBindingAdapters. Bit
 * 3 is the whole-layout bit that invalidateAll sets, so the first pass after construction updates
 * every view.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;

/**
 * Binding for the device storage overview: device name, memory use and the route book and ride rows.
 */
public class FragmentXossSGDeviceStorageManagerBindingImpl extends FragmentXossSGDeviceStorageManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the rows get ids here. The name text, memory text and progress bar take slots 1 to
        // 3, which mapBindings fills from the views' binding tags.
        sViewsWithIds.put(R.id.ll_route_book, 4);
        sViewsWithIds.put(R.id.ll_workout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentXossSGDeviceStorageManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentXossSGDeviceStorageManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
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
                // Sets only bit 3, which both masks in executeBindings include, so one pass
                // refreshes the name and the memory views.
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
        // Dispatches by BR id. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.deviceName == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (BR.remain == variableId) {
            setRemain((java.lang.Long) variable);
        }
        else if (BR.total == variableId) {
            setTotal((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            // OR keeps bits already set by other setters, so several changes before the next frame
            // are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }
    @Override
    public void setRemain(@Nullable java.lang.Long Remain) {
        this.mRemain = Remain;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remain);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable java.lang.Long Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = mDeviceName;
        java.lang.Long remain = mRemain;
        java.lang.Long total = mTotal;

        // 0x9 is bit 0 (deviceName) plus bit 3 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setText(deviceName);
        }

        // 0xe is bits 1, 2 and 3. After setRemain alone the flags are 0x2: 0x2 & 0x9 is 0, so the
        // name is skipped, while 0x2 & 0xe is 0x2, so both memory views update.
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns null into 0, so a missing value binds as 0. For example, remain null
            // and total 1024 pass 0 and 1024.
            long memorySafe = androidx.databinding.ViewDataBinding.safeUnbox(remain);
            long memoryDirty = androidx.databinding.ViewDataBinding.safeUnbox(total);
            // Both adapters get the same pair, so the text and the progress bar always show values
            // from one snapshot read after the lock.
            DataBindingAdapters.setStorageMemory(this.mboundView2, memorySafe, memoryDirty);
            DataBindingAdapters.setMemoryUsageProgress(this.mboundView3, memorySafe, memoryDirty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): remain
        flag 2 (0x4L): total
        flag 3 (0x8L): null
    flag mapping end*/
}
