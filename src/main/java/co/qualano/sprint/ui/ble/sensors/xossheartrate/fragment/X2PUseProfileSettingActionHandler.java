/*
 * Declares nine no-argument void callbacks for an implementer to supply: eight that each start
 * editing one profile field, and reset.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment;

public interface X2PUseProfileSettingActionHandler {

   void editAlertHeartRate();

   void editGender();

   void editBirthDay();

   void editHeight();

   void editWeight();

   void editMaxHeartRate();

   void editLTHR();

   void editTimeZone();

   void reset();

}
