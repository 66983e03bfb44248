/*
 * Callbacks for a settings entry screen: opening user and bike profiles, resetting all settings,
 * and editing backlight, key tone, unit, auto pause, time zone and language.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public interface FGSettingEntryActionHandler {

    void userProfileClick();

    void bikeProfileClick();

    void resetAllSettingClick();

    void editBackLight();

    void editKeytone();

    void editUnit();

    void editAutoPause();

    void editTimeZone();

    void editLanguage();
}
