/*
 * Adapts the Device database entity to the DeviceProvider interface. Queries copy the static
 * Device results into new ArrayLists of SmartDevice, create returns a new Device, and the deletes
 * delegate to Device's static methods.
 */
package co.qualano.sprint.devices.config;

import device.DeviceProvider;

import co.qualano.sprint.storage.db.entity.Device;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppDeviceProvider implements DeviceProvider {

    @Override
    public SmartDevice create() {
        return new Device();
    }

    public List<SmartDevice> getDevices() {
        Collection<Device> colls = Device.getDevices();
        // The ArrayList constructor copies the collection, so callers get their own list.
        return new ArrayList<>(colls);
    }

    @Override
    public List<SmartDevice> getDevicesByType(int type) {
        Collection<Device> coll = Device.getDevicesByType(type);
        // A null query result becomes an empty list, so callers never receive null here.
        if (coll == null) {
            return new ArrayList<>();
        }
        return new ArrayList<SmartDevice>(coll);
    }

    @Override
    public void save(SmartDevice device) {
        // Only Device instances are saved; any other SmartDevice implementation is silently
        // ignored.
        if (device instanceof Device) {
            ((Device) device).save();
        }
    }

    @Override
    public SmartDevice getDeviceByAddress(String deviceAddress) {
        return Device.getDeviceByAddress(deviceAddress);
    }

    public void removeByType(int type) {
        Device.deleteDeviceByType(type);
    }

    public void removeByTypeAndFlag(int type, int flag) {
        Device.deleteDeviceByTypeAndFlag(type, flag);
    }
}
