/*
 * Six click callbacks, one for each editable device setting, such as auto-pause, backlight,
 * language and unit, which the hosting screen implements.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface DeviceSettingActionHandler {

    public void editAutoPause();

    public void editBackLight();

    public void editKeytone();

    public void editLanguage();

    public void editTemperature();

    public void editUnit();

}
