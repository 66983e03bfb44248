package ble.ymodem;

import device.DeviceManager;

/***
 * Device manager that also hands out device controllers.
 */
public interface DeviceControllerProvider extends DeviceManager {

    /**
     *
     * @param mac
     * @param name
     * @param type
     * @return
     */
    public DeviceController getXossDeviceController(String mac, String name, int type);

    /**
     * Lookup by MAC address alone.
     */
    public DeviceController getXossDeviceController(String mac);
}
