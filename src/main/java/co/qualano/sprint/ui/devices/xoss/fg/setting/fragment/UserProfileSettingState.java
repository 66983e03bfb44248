/*
 * Marks whether the user profile screen is in editing mode.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public enum UserProfileSettingState {
    IS_EDIT,
    NO_EDIT
}
