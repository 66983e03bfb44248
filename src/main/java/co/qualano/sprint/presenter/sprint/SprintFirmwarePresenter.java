/*
 * Declares firmware upgrade operations: two upgrade starts taking a file path, a local flag, a
 * size and a name, plus abort, a battery check and newest-version queries.
 */
package co.qualano.sprint.presenter.sprint;

public interface SprintFirmwarePresenter {

    void destroy();

    boolean isBatteryTooLower();

    void startUpgrade(String filePath, boolean local, int fileSize, String firmwareName);

    void startUpgradeCycleUseFirmwareList(String filePath, boolean local, int fileSize, String firmwareName);

    void abort();

    String getNewestVersionName();

    String getNewestVersionDesc();

    void requestNewestFirmware();

    String getFirmwarePath();

}
