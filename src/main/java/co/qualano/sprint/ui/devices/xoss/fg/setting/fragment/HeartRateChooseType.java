/*
 * Three heart-rate kinds a choice can target: HR, MAX and LTHR.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public enum HeartRateChooseType {
    HR,
    MAX,
    LTHR
}
