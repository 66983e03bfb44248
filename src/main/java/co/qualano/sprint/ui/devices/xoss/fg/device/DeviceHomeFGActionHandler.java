/*
 * Callbacks for a device home screen: opening map, data layer, firmware, storage, support,
 * routebook, settings and manual pages, plus connect, disconnect, GNSS sync and menus.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device;

public interface DeviceHomeFGActionHandler {
    void onGoMap();

    void onGoDataLayer();

    void onGoFirmware();

    void goConnectStrava();

    void onGoDfuFirmware();

    void onGoStorage();

    void onGoSupport();

    void onGoRouteBook();

    void onGoXKeyLayout();

    void onGoSettings();

    void onGoManualBook();

    void disconnect();

    void connect();

    void syncGNSSDataManually();

    void openNavigationPanel();

    void showOptionMenu();
}
