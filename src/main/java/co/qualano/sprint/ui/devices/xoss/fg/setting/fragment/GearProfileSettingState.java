/*
 * Marks whether the gear profile screen is in editing mode.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public enum GearProfileSettingState {
    IS_EDIT,
    NO_EDIT
}
