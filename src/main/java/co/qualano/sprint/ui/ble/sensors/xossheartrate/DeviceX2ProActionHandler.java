/*
 * Declares eight no-argument void callbacks, the same set as DeviceBBPActionHandler without
 * onOxMeasureClick, for an implementer to supply.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate;

public interface DeviceX2ProActionHandler {

   void onPersonSettingClick();

   void unBoundDeviceClick();

   void onRecordBtnClick();

   void onRecordModeClick();

   void onStepsHelpClick();

   void onStorageManageClick();

   void onGoFirmware();

   void onHeartRateAlertSettingClick();

}
