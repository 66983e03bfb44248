/*
 * Callbacks that report a newly chosen lap type as an int, plus a close click.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface LapTypeActionHandler {

    public void onTypeChanged(int lapType);

    public void onCloseClick();

}
