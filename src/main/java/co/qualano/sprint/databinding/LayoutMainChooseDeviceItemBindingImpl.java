/*
 * Concrete binding for layout_main_choose_device_item, with one dirty bit per value: 0x1 for the
 * name, 0x2 for the type, 0x4 for the address, and 0x8 set by invalidateAll. Each setter stores
 * its field, sets its bit while holding the lock on this, notifies listeners and asks for a
 * rebind. executeBindings takes a snapshot of the mask, clears it, and then updates only the views
 * whose inputs changed. The icon and the state text go through DataBindingAdapters, and the name
 * text goes through TextViewBindingAdapter.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMainChooseDeviceItemBindingImpl extends LayoutMainChooseDeviceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed, because mapBindings finds all four views by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMainChooseDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root LinearLayout, 1 is the icon, 2 is the name text,
        // and 3 is the state text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainChooseDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceState.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns and sets all bits. This call then
        // replaces that value with 0x8, so the first pass updates all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (44 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (46 == variableId) {
            // The Object is cast to int through Integer unboxing, so a null or non-Integer value
            // throws instead of returning false.
            setDeviceType((int) variable);
        }
        else if (42 == variableId) {
            setDeviceAddress((java.lang.String) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDeviceType(int DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDeviceAddress(@Nullable java.lang.String DeviceAddress) {
        this.mDeviceAddress = DeviceAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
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
        int deviceType = mDeviceType;
        java.lang.String deviceAddress = mDeviceAddress;

        // Mask 0xa combines the type bit 0x2 with the initial 0x8. Example: setDeviceType alone
        // leaves 0x2, so only the icon is redone and both text views are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
        DataBindingAdapters.setWithDeviceLogo(this.imgIcon, deviceType, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
        }
        // Mask 0xc pairs the address bit 0x4 with 0x8. The state text depends on the address
        // alone, which is passed to connectState.
        if ((dirtyFlags & 0xcL) != 0) {
            DataBindingAdapters.connectState(this.tvDeviceState, deviceAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): deviceType
        flag 2 (0x4L): deviceAddress
        flag 3 (0x8L): null
    flag mapping end*/
}
