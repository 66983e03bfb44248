/*
 * Declares a device home presenter: the lifecycle hooks onStart, onPause and destroy, connecting
 * to a given SmartDevice or without an argument, and disconnecting. It also has a series of
 * request methods for versions, memory, model, manufacturer, serial, status and battery, plus
 * string getters and setters for the address and device type.
 */
package co.qualano.sprint.presenter.sprint;

import im.evrolio.lib.devices.api.SmartDevice;

public interface SprintHomePresenter {

    void onStart();

    void onPause();

    void destroy();

    boolean isConnected();

    boolean isNeedUpgrade();

    boolean isFirmwareVersionTooLower();

    boolean isAppVersionTooLower();

    String getFirmwareVersion();

    String getHardwareVersion();

    String getDeviceName();

    String getModel();

    String getSn();

    String getManufacturer();

    String getNewestVersionName();

    void connect(SmartDevice device);

    void connect();

    void disconnect();

    void requestFirmwareVersion();

    void requestHardwareVersion();

    void requestSoftwareVersion();

    void requestMemoryCapacity();

    void requestModel();

    void requestManufacturer();

    void requestSerial();

    void requestDeviceStatus();

    void requestBattery();

    void setAddress(String address);

    String getAddress();

    void setDeviceType(int deviceType);
}
