/*
 * Declares nine no-argument void callbacks for an implementer to supply, one for each action such
 * as unbinding, recording or firmware.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate;

public interface DeviceBBPActionHandler {

   void onPersonSettingClick();

   void unBoundDeviceClick();

   void onRecordBtnClick();

   void onRecordModeClick();

   void onStepsHelpClick();

   void onStorageManageClick();

   void onGoFirmware();

   void onHeartRateAlertSettingClick();

   void onOxMeasureClick();

}
