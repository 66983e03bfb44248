/*
 * Callbacks for editing each user profile field, from age and gender to heart-rate limits, FTP and
 * speed alert.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public interface UseProfileSettingActionHandler {

    void editAge();

    void editGender();

    void editHeight();

    void editWeight();

    void editMaxHeartRate();

    void editAlertHeartRate();

    void editFTP();

    void editLTHR();

    void editSpeedAlert();

}
