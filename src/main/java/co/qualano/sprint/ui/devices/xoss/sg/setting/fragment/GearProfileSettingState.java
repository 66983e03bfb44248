/*
 * Flags whether the gear profile settings are being edited or not.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum GearProfileSettingState {
    IS_EDIT,
    NO_EDIT,
}
