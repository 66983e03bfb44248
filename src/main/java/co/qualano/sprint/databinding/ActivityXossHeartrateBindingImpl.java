/*
 * Implements the heart-rate screen binding by mapping the inflated view tree into an array,
 * holding the five bound values and copying them onto views in executeBindings. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies listeners with its property id and requests a
 * rebind. executeBindings takes and clears the flags under the object lock, then updates only the
 * views whose inputs changed. invalidateAll sets bit 0x20, which every update mask includes, and
 * that is how the constructor gets its first full pass.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import co.qualano.sprint.R;

public class ActivityXossHeartrateBindingImpl extends ActivityXossHeartrateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id, in slots 6 to 15. Slots 0 to 5 are the views whose tags the
        // constructor clears: root, logo, llHrAlarm, switch, divider and llAlarm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_heartrate, 7);
        sViewsWithIds.put(R.id.heartrateView, 8);
        sViewsWithIds.put(R.id.heartrateUnitView, 9);
        sViewsWithIds.put(R.id.tv_heartrate_alarm, 10);
        sViewsWithIds.put(R.id.battery_indicator, 11);
        sViewsWithIds.put(R.id.versionName, 12);
        sViewsWithIds.put(R.id.modelName, 13);
        sViewsWithIds.put(R.id.manufactureName, 14);
        sViewsWithIds.put(R.id.unbindBtn, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View alarmDivider;

    public ActivityXossHeartrateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityXossHeartrateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no bound value is an observable object. Each cast index
        // must match the slot that the view occupies in the mapping.
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.BatteryIndicator) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Tags of the tagged views are cleared once mapping has used them. rootLayout and
        // alarmDivider are kept only in this class.
        this.heartrateSwitcher.setTag(null);
        this.llAlarm.setTag(null);
        this.llHrAlarm.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alarmDivider = (android.view.View) bindings[4];
        this.alarmDivider.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view. invalidateAll then
        // schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x20 alone meets every mask in executeBindings
                // (0x21, 0x22, 0x28 and 0x34), so every view block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setIsXossDevice((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setIsAlertSupport((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setIsAlarEnable((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setBodySensorLocation((im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsXossDevice(@Nullable java.lang.Boolean IsXossDevice) {
        this.mIsXossDevice = IsXossDevice;
        synchronized(this) {
            // Bit 0x1 meets only the 0x21 mask, so this change refreshes just the logo visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        // requestRebind schedules executeBindings rather than running it, so several setters in a
        // row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setIsAlertSupport(@Nullable java.lang.Boolean IsAlertSupport) {
        this.mIsAlertSupport = IsAlertSupport;
        synchronized(this) {
            // Bit 0x2 meets only the 0x22 mask, which drives llHrAlarm visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            // Bit 0x4 shares the 0x34 mask with bodySensorLocation, so the logo image is
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setIsAlarEnable(@Nullable java.lang.Boolean IsAlarEnable) {
        this.mIsAlarEnable = IsAlarEnable;
        synchronized(this) {
            // Bit 0x8 meets the 0x28 mask, which covers the switch, llAlarm and alarmDivider
            // together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setBodySensorLocation(@Nullable im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation BodySensorLocation) {
        this.mBodySensorLocation = BodySensorLocation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed under the lock, a setter running during this pass
        // sets a new bit and schedules another pass instead of losing its update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each value into a local once, so every view in this pass sees the same snapshot.
        java.lang.Boolean isXossDevice = mIsXossDevice;
        java.lang.Boolean isAlertSupport = mIsAlertSupport;
        java.lang.String deviceName = mDeviceName;
        java.lang.Boolean isAlarEnable = mIsAlarEnable;
        im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation bodySensorLocation = mBodySensorLocation;

        // Each mask pairs one value's bit or bits with 0x20. For example, after only
        // setDeviceName, dirtyFlags is 0x4, so only the 0x34 mask is nonzero and only hrBodySensor
        // runs.
        long dirtyFlags_0x21 = dirtyFlags & 0x21L;
        long dirtyFlags_0x22 = dirtyFlags & 0x22L;
        long dirtyFlags_0x34 = dirtyFlags & 0x34L;
        long dirtyFlags_0x28 = dirtyFlags & 0x28L;
        boolean isAlarEnableJavaLangObjectNull = false;
        boolean isAlarEnableJavaLangObjectNull_unboxIsAlarEnable = false;

        if (dirtyFlags_0x28 != 0) {

            // A null isAlarEnable leaves the switch unchecked: null gives false, and TRUE gives
            // true.
            isAlarEnableJavaLangObjectNull = (isAlarEnable) == (null);

            isAlarEnableJavaLangObjectNull_unboxIsAlarEnable = isAlarEnableJavaLangObjectNull ? false : isAlarEnable;
        }
        if (dirtyFlags_0x28 != 0) {

            CompoundButtonBindingAdapter.setChecked(this.heartrateSwitcher, isAlarEnableJavaLangObjectNull_unboxIsAlarEnable);
            // The raw Boolean, null included, goes to the visibility adapter, so that adapter
            // decides how null affects the alarm row and divider.
            DataBindingAdapters.visibility(this.llAlarm, isAlarEnable);
            DataBindingAdapters.visibility(this.alarmDivider, isAlarEnable);
        }
        if (dirtyFlags_0x22 != 0) {

            DataBindingAdapters.visibility(this.llHrAlarm, isAlertSupport);
        }
        if (dirtyFlags_0x21 != 0) {

            // The logo receives both a visibility call and, under 0x34, an image call. When both
            // masks match, visibility is applied first.
            DataBindingAdapters.visibility(this.logo, isXossDevice);
        }
        if (dirtyFlags_0x34 != 0) {

            // Either input changing passes both current values, so a stale deviceName or location
            // is never mixed with a fresh one.
            DataBindingAdapters.hrBodySensor(this.logo, deviceName, bodySensorLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isXossDevice
        flag 1 (0x2L): isAlertSupport
        flag 2 (0x4L): deviceName
        flag 3 (0x8L): isAlarEnable
        flag 4 (0x10L): bodySensorLocation
        flag 5 (0x20L): null
    flag mapping end*/
}
