/*
 * Fills one device row from a SelectDeviceData: the device icon is chosen from the device type and
 * model, and the device name goes into a text view. setData stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * and refreshes both views whenever either bit is set (mask 0x3). The button and root LinearLayout
 * are only exposed to callers; nothing is bound to them here.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.routebookSelectDevice.SelectDeviceData;

public class ItemRoutebookImportDeviceListBindingImpl extends ItemRoutebookImportDeviceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // ll_root and btn_import are located by view id into slots 3 and 4 of the five-slot array;
        // slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.btn_import, 4);
    }
    /**
     * Starts at -1 so a bind is pending until the constructor's invalidateAll narrows the value to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemRoutebookImportDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRoutebookImportDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means SelectDeviceData is not observed, so a change inside it shows
        // only after another setData call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 40 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (40 == variableId) {
            setData((SelectDeviceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SelectDeviceData Data) {
        // The field is written before the bit is set, so the scheduled bind reads the new data.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When data is null, the icon adapter gets type 0 and a null model, and the name view gets
        // null text.
        co.qualano.sprint.widget.routebookSelectDevice.SelectDeviceData data = mData;
        int deviceTypeData = 0;
        java.lang.String deviceNameData = null;
        java.lang.String deviceModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.deviceType
                    deviceTypeData = data.getDeviceType();
                    // read data.deviceModel
                    deviceModelData = data.getDeviceModel();
                    // read data.deviceName
                    deviceNameData = data.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The fourth argument of the icon adapter is always null here.
            DataBindingAdapters.setDeviceIcon(this.mboundView1, deviceTypeData, deviceModelData, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.mboundView2, deviceNameData);
        }
    }
}
