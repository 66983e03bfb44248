/*
 * Eleven click callbacks for the user profile screen, one per field. The fields include name,
 * gender, birthday, height, weight, the speed and heart-rate alerts, FTP, LTHR and time zone.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface UseProfileSettingActionHandler {

    public void eidtUserName();

    public void editGender();

    public void editBirthDay();

    public void editHeight();

    public void editWeight();

    public void editSpeedAlert();

    public void editAlertHeartRate();

    public void editFTP();

    public void editMaxHeartRate();

    public void editLTHR();

    public void editTimeZone();



}
