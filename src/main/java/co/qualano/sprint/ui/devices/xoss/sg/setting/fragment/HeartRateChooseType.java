/*
 * Names which heart-rate value is being chosen: HR, MAX or LTHR.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public enum HeartRateChooseType {
    HR,
    MAX,
    LTHR,
}
