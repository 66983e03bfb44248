/*
 * Thirteen click callbacks for the settings entry screen, one per entry. They cover the bike and
 * user profiles, notifications, each individual setting, two separate reset actions and an about
 * entry.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface SGSettingEntryActionHandler {

    public void bikeProfileClick();

    public void userProfileClick();

    public void notificationClick();

    public void editAutoPause();

    public void editAutoLap();

    public void editLanguage();

    public void editUnit();

    public void editTemperature();

    public void editBackLight();

    public void editKeytone();

    public void resetAllClick();

    public void resetAllSettingClick();

    public void aboutClick();

}
