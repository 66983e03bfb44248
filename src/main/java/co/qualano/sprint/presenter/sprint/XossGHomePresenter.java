/*
 * Declares a home presenter with lifecycle hooks, connect and disconnect, version, memory and
 * battery requests, and an address setter and getter. It overlaps part of SprintHomePresenter but
 * does not extend it.
 */
package co.qualano.sprint.presenter.sprint;

import im.evrolio.lib.devices.api.SmartDevice;

public interface XossGHomePresenter {

    void onStart();

    void onPause();

    void destroy();

    boolean isConnected();

    boolean isNeedUpgrade();

    boolean isFirmwareVersionTooLower();

    boolean isAppVersionTooLower();

    void connect(SmartDevice device);

    void connect();

    void disconnect();

    void requestFirmwareVersion();

    void requestSoftwareVersion();

    void requestMemoryCapacity();

    void requestBattery();

    void setAddress(String address);

    String getAddress();

}
