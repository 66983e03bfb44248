/*
 * Supplies the device manager and device provider interfaces by building a new Xoss implementation
 * on every call.
 */
package co.qualano.sprint.dagger.device;

import device.DeviceManager;
import device.DeviceProvider;

import co.qualano.sprint.devices.XossDeviceManager;
import co.qualano.sprint.devices.XossDeviceProvider;

public class XOSSDeviceModule {

    public DeviceManager provideDeviceManager() {
        return new XossDeviceManager();
    }

    public DeviceProvider provideDeviceProvider() {
        return new XossDeviceProvider();
    }
}
