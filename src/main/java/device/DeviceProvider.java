/*
 * Devices are found by address or by type; create takes no arguments, and save takes a device
 * back.
 */
package device;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.List;

/**
 * The stored (bound) devices: creates, finds and saves them.
 */
public interface DeviceProvider {
    SmartDevice create();

    SmartDevice getDeviceByAddress(String address);

    List<SmartDevice> getDevicesByType(int type);

    void save(SmartDevice device);
}
