/*
 * Outcome of a device reset, which is either success or failure.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum DeviceResetState {
    RESET_SUCCESS,
    RESET_FAIL,
}
