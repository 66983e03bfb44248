/*
 * Flags whether the device settings are in edit mode or not.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum DeviceSettingState {
    IS_EDIT,
    NO_EDIT,
}
