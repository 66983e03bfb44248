/*
 * Declares the device search presenter contract: starting and stopping a scan, reading scanned
 * devices by flat index or by section and position, bound-device and connection queries, and
 * unbinding or saving a device.
 */
package co.qualano.sprint.presenter.sprint;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.List;

public interface SearchSprintPresenter {

    void clear();

    void destroy();

    SmartDevice getDevice(int index);

    SmartDevice getDevice(int section, int position);

    int getDeviceCount();

    int getRssi(String address);

    boolean hasBoundDevice();

    boolean isConnected(String address);

    boolean isScanning();

    void startScan();

    void stopScan();

    void unboundDevice(SmartDevice device);

    List<SmartDevice> getBoundDevices();

    boolean shouldDeviceSave(SmartDevice device);

    //set search type
    void setSearchDeviceType(int type);
}
