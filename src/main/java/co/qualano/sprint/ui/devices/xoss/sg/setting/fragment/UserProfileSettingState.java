/*
 * Flags whether the user profile settings are being edited or not.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum UserProfileSettingState {
    IS_EDIT,
    NO_EDIT,
}
