/*
 * Flags whether the lap profile settings are being edited or not.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum LapProfileSettingState {
    IS_EDIT,
    NO_EDIT,
}
