/*
 * Contract for the firmware upgrade screen: it supplies the device address and receives start,
 * progress, failure, completion, DFU process messages and the newest firmware version names.
 */
package co.qualano.sprint.view.sprint;

import co.qualano.sprint.view.IView;

public interface SprintFirmwareUpdateView extends IView
{
    void onUpgradeStarted();

    String getDeviceAddress();

    void onUpgradeFail(String error);

    void onUpgradeCompleted();

    void onProgressChanged(int progress);

    void onNewestFirmware(String versionName, String versionAliasName);

    void onDfuProcessMessage(String message);
}
