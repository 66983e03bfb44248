/*
 * Callbacks for a device home screen's actions: the same set as the FG handler, minus the XKey
 * layout action.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device;

public interface DeviceHomeSGActionHandler {
    void onGoMap();

    void onGoDataLayer();

    void onGoFirmware();

    void goConnectStrava();

    void onGoDfuFirmware();

    void onGoStorage();

    void onGoSupport();

    void onGoRouteBook();

    void onGoSettings();
    void onGoManualBook();
    void disconnect();
    void connect();
    void syncGNSSDataManually();
    void openNavigationPanel();
    void showOptionMenu();
}
