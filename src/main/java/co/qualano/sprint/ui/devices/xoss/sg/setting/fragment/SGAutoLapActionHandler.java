/*
 * Click callbacks that switch the auto-lap mode, the lap type and the lap value.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface SGAutoLapActionHandler {

    public void switchLapModeClick();

    public void switchLapTypeClick();

    public void switchLapValueClick();

}
