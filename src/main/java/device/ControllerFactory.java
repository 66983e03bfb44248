/*
 * Static entry points that reach the app's device manager through the storage helper and narrow it
 * by type. Lookup needs a BaseDeviceManager and creation needs a DeviceControllerProvider; a
 * manager lacking the needed type makes the call give null. The YModem variants reuse the general
 * lookup or creation and narrow the result once more, so a controller of another kind also gives
 * null.
 */
package device;

import app.ble.AppStorageHelper;
import ble.ymodem.DeviceController;
import ble.ymodem.DeviceControllerProvider;
import ble.ymodem.YModemDevice;
import im.evrolio.lib.devices.core.BaseDeviceManager;
import peer.PeerDevice;

/**
 * The file-protocol controllers of the devices the app's device manager holds: looked up by
 * address, or created through the manager when it hands out controllers.
 */
public abstract class ControllerFactory {

    /** The controller of the device already held for the address, or null. */
    public static DeviceController getController(String address) {
        DeviceManager manager = AppStorageHelper.getDeviceManager();
        // The address is checked for null before the lookup, so a null address never reaches the
        // manager.
        if (!(manager instanceof BaseDeviceManager) || address == null) {
            return null;
        }
        PeerDevice device = ((BaseDeviceManager) manager).getDeviceByAddress(address);
        // Only a held device that is itself a DeviceController is returned; any other peer device
        // gives null.
        return device instanceof DeviceController ? (DeviceController) device : null;
    }

    /** The controller for the address, created as a bike computer when none is held yet. */
    public static DeviceController create(String address) {
        DeviceManager manager = AppStorageHelper.getDeviceManager();
        return manager instanceof DeviceControllerProvider
                ? ((DeviceControllerProvider) manager).getXossDeviceController(address) : null;
    }

    /** The controller for the address, created with the given name and device type when none is held yet. */
    public static DeviceController create(String address, String name, int type) {
        DeviceManager manager = AppStorageHelper.getDeviceManager();
        return manager instanceof DeviceControllerProvider
                ? ((DeviceControllerProvider) manager).getXossDeviceController(address, name, type) : null;
    }

    /** The YModem device already held for the address, or null. */
    public static YModemDevice getYModemDevice(String address) {
        DeviceController controller = getController(address);
        return controller instanceof YModemDevice ? (YModemDevice) controller : null;
    }

    /** The YModem device for the address, created when none is held yet. */
    public static YModemDevice createYModem(String address) {
        DeviceController controller = create(address);
        return controller instanceof YModemDevice ? (YModemDevice) controller : null;
    }

    /** A firmware version the version checks can compare: one to three dot-separated numbers. */
    public static boolean isValidVersion(String version) {
        return version != null && version.trim().matches("\\d+(\\.\\d+){0,2}");
    }
}
