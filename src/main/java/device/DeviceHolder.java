/*
 * Gives device code one place to reach both the manager and the stored-device provider.
 */
package device;

/**
 * The application, as the device layer reaches its device manager and stored devices.
 */
public interface DeviceHolder {
    DeviceManager getDeviceManager();

    DeviceProvider getDeviceProvider();
}
