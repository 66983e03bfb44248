/*
 * Pushes a device connection state and a light machine status into the nebula light screen's
 * views. Setters store a value, set a dirty bit (0x1 for device state, 0x2 for machine status) and
 * request a rebind, while invalidateAll sets 0x4 to force every branch. executeBindings later
 * takes and clears the bits under the lock, derives booleans from the two values, and touches only
 * the view groups whose masks overlap the taken bits: 0x5 for device-state views, 0x6 for
 * machine-status views, 0x7 for views that need both. No observable fields are tracked, so a
 * change inside a held object appears only after a setter or invalidateAll call.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.nebula.LightDeviceState;
import co.qualano.sprint.widget.AlphaLinearLayout;

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode;

import app.ble.light.LightFunctionStatus;

public class ActivityLightNebulaDeviceBindingImpl extends ActivityLightNebulaDeviceBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 18 to 24 follow slots 0 to 17, which hold the views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.img_nav_left, 20);
        sViewsWithIds.put(R.id.img_nav_right, 21);
        sViewsWithIds.put(R.id.tv_team_flash, 22);
        sViewsWithIds.put(R.id.ll_update, 23);
        sViewsWithIds.put(R.id.tv_go_firmware_update, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views that have no id field; the number in each name is the view's slot in the
     * bindings array.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView16;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView8;

    public ActivityLightNebulaDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total slot count: 18 views with expressions plus the 7 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLightNebulaDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to the base class fields, for example slot 18 to content and slot 17
        // to swBrake; the zero local field count matches onFieldChange never observing anything.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (co.qualano.sprint.widget.AlphaLinearLayout) bindings[7]
            , (co.qualano.sprint.widget.AlphaLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (co.qualano.sprint.widget.AlphaLinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.imgBattery.setTag(null);
        this.imgCharging.setTag(null);
        this.imgLightSwitcher.setTag(null);
        this.llAnimations.setTag(null);
        this.llAutoSleep.setTag(null);
        this.llNav.setTag(null);
        this.llTeam.setTag(null);
        // initiate view by binding Id
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.swBrake.setTag(null);
        this.swNav.setTag(null);
        this.swTeam.setTag(null);
        this.tvDeviceState.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the root view.
        setRootTag(root);
        // Sets flag 0x4 so the first pass writes every view even though neither variable has been
        // set; this replaces the field's all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending 0x1 or 0x2 bits, which is harmless because 0x4 alone
        // overlaps the 0x5, 0x6 and 0x7 masks.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x4 from invalidateAll, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 45 and 124 are accepted; any other id changes nothing and returns false.
        if (45 == variableId) {
            setDeviceState((co.qualano.sprint.ui.devices.xoss.nebula.LightDeviceState) variable);
        }
        else if (124 == variableId) {
            setMachineStatus((im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceState(@Nullable co.qualano.sprint.ui.devices.xoss.nebula.LightDeviceState DeviceState) {
        // The field is written before the dirty bit is set, so the rebind that requestRebind
        // schedules reads the new value.
        this.mDeviceState = DeviceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 45 before the rebind is requested.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setMachineStatus(@Nullable im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus MachineStatus) {
        // Same order as setDeviceState: store the value, set bit 0x2, notify id 124, then request
        // the rebind.
        this.mMachineStatus = MachineStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LightDeviceState deviceState = mDeviceState;
        LightMachineStatus machineStatus = mMachineStatus;
        // Defaults kept when a branch is skipped or a value is null: false and 0, so a null
        // machine status hides the charging indicator and unchecks all three switches.
        boolean deviceStateIsLightDeviceStateUNCONNECTED1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusAutoSleepTime = 0;
        LightFunctionStatus lightFunctionStatus = null;
        LightMode machineStatusModeType = null;
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging = false;
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusIsAutoSleepEnable = false;
        boolean lightFunctionStatusIsTeamAnimationEnable = false;
        boolean lightFunctionStatusIsNavigationEnable = false;
        boolean lightFunctionStatusIsBrakeEnable = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Computed only when the device state or a full invalidate is pending; the result is
            // true for any state other than UNCONNECTED, including null, so before setDeviceState
            // is called the panels count as enabled.
            if ((dirtyFlags & 0x5L) != 0) {
                // read deviceState != LightDeviceState.UNCONNECTED
                deviceStateIsLightDeviceStateUNCONNECTED1 = (deviceState) != (LightDeviceState.UNCONNECTED);
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // lightFunctionStatus stays null when machineStatus is null, so the next block is
                // skipped and its defaults remain.
                if (machineStatus != null) {
                    // read machineStatus.lightFunctionStatus
                    lightFunctionStatus = machineStatus.getLightFunctionStatus();
                }

                // Each function flag and the auto-sleep time are read together from one status
                // object.
                if (lightFunctionStatus != null) {
                    // read lightFunctionStatus.isAutoSleepEnable()
                    androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusIsAutoSleepEnable = lightFunctionStatus.isAutoSleepEnable();
                    // read lightFunctionStatus.autoSleepTime
                    androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusAutoSleepTime = lightFunctionStatus.getAutoSleepTime();
                    // read lightFunctionStatus.isTeamAnimationEnable()
                    lightFunctionStatusIsTeamAnimationEnable = lightFunctionStatus.isTeamAnimationEnable();
                    // read lightFunctionStatus.isNavigationEnable()
                    lightFunctionStatusIsNavigationEnable = lightFunctionStatus.isNavigationEnable();
                    // read lightFunctionStatus.isBrakeEnable()
                    lightFunctionStatusIsBrakeEnable = lightFunctionStatus.isBrakeEnable();
                }
            }

            // The mode is read on every pass with any bit set, including a device-state-only
            // change, because the light switch value below depends on it.
            if (machineStatus != null) {
                // read machineStatus.modeType
                machineStatusModeType = machineStatus.getModeType();
            }

            // Bit 0x10 marks charging and 0x8 not charging; these bits live only in the local copy
            // to steer the expressions below and never reach mDirtyFlags.
            if ((dirtyFlags & 0x6L) != 0) {
                // read (machineStatus.modeType) == (LightMode.Charging)
                deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging = (machineStatusModeType) == (LightMode.Charging);
                if(deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read (machineStatus.modeType) != (LightMode.Charging)
                deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging1 = (machineStatusModeType) != (LightMode.Charging);
            // Bit 0x40 marks not charging and 0x20 charging; because this check repeats the outer
            // 0x7 test, exactly one of the two is always set.
            if ((dirtyFlags & 0x7L) != 0) {
                if(deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // Reached only on the not-charging path: a ChargeDone mode counts only when bit 0x8 was
        // set, which needs a machine-status or full change.
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryLowIsCharging = ((dirtyFlags & 0x8L) != 0) && ((machineStatusModeType) == (LightMode.ChargeDone));
        // True when the mode is neither Charging (bit 0x40) nor ChargeDone; a null mode differs
        // from both, so a missing status leaves this true.
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryLowIsCharging1 = ((dirtyFlags & 0x40L) != 0) && ((machineStatusModeType) != (LightMode.ChargeDone));
        // charging indicator: shown while charging or once charging is done
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryIsChargingMachineBatteryLowIsCharging = ((dirtyFlags & 0x6L) != 0) && ((deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging) ? (true) : (deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryLowIsCharging));
        // light switch: usable only when neither charging nor charge done
        boolean deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryIsChargingMachineBatteryLowIsCharging1 = ((dirtyFlags & 0x7L) != 0) && ((deviceStateIsLightDeviceStateCNNECTEDMachineStatusModeTypeLightModeCharging1) ? (deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryLowIsCharging1) : (false));
        // Every panel gets the same not-UNCONNECTED flag, and tvDeviceState receives the raw
        // state, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapters.visibility(this.imgBattery, deviceStateIsLightDeviceStateUNCONNECTED1);
            AlphaLinearLayout.setMatrixEnable(this.llAnimations, deviceStateIsLightDeviceStateUNCONNECTED1);
            AlphaLinearLayout.setMatrixEnable(this.llAutoSleep, deviceStateIsLightDeviceStateUNCONNECTED1);
            AlphaLinearLayout.setMatrixEnable(this.mboundView11, deviceStateIsLightDeviceStateUNCONNECTED1);
            AlphaLinearLayout.setMatrixEnable(this.mboundView16, deviceStateIsLightDeviceStateUNCONNECTED1);
            DataBindingAdapters.visibility(this.mboundView2, deviceStateIsLightDeviceStateUNCONNECTED1);
            AlphaLinearLayout.setMatrixEnable(this.mboundView8, deviceStateIsLightDeviceStateUNCONNECTED1);
            DataBindingAdapters.setLightStateText(this.tvDeviceState, deviceState);
        }
        // For example, a status with navigation enabled and brake off shows llNav, checks swNav
        // and unchecks swBrake.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapters.visibility(this.imgCharging, deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryIsChargingMachineBatteryLowIsCharging);
            DataBindingAdapters.visibility(this.llNav, lightFunctionStatusIsNavigationEnable);
            DataBindingAdapters.visibility(this.llTeam, lightFunctionStatusIsTeamAnimationEnable);
            // With no function status the adapter gets the defaults 0 and false.
            DataBindingAdapters.friendlySeconds(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusAutoSleepTime, androidxDatabindingViewDataBindingSafeUnboxLightFunctionStatusIsAutoSleepEnable);
            CompoundButtonBindingAdapter.setChecked(this.swBrake, lightFunctionStatusIsBrakeEnable);
            CompoundButtonBindingAdapter.setChecked(this.swNav, lightFunctionStatusIsNavigationEnable);
            CompoundButtonBindingAdapter.setChecked(this.swTeam, lightFunctionStatusIsTeamAnimationEnable);
        }
        // Runs on either change because both adapters take deviceState together with
        // machine-derived values; for example, mode ChargeDone sets bits 0x8 and 0x40, so the
        // charging indicator is visible and setLightOpenView gets false, while mode Charging also
        // shows the indicator and passes false.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapters.setLightOpenView(this.imgLightSwitcher, deviceState, deviceStateIsLightDeviceStateCNNECTEDMachineStatusBatteryIsChargingMachineBatteryLowIsCharging1);
            DataBindingAdapters.setNebulaPanelViewVisible(this.recyclerView, deviceState, machineStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceState
        flag 1 (0x2L): machineStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
