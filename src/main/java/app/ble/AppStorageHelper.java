/*
 * Gives the rest of the app static, null-tolerant entry points into the device layer held by one
 * DeviceHolder. setApp stores the holder behind a weak reference. Apart from isValidAddress, the
 * other calls look it up afresh through getApp or getDeviceManager. They then forward to the
 * holder's DeviceManager or DeviceProvider, or to the platform Bluetooth adapter when the holder
 * is a Context. Nothing is cached, so calls made before setApp or after the holder is collected
 * take their no-op, null or false branch instead of failing.
 */
package app.ble;

import connection.ConnectionStateListener;
import device.DeviceHolder;
import device.DeviceManager;
import device.DeviceProvider;
import peer.DeviceStateListener;
import im.evrolio.lib.devices.api.SmartDevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Static access to a weakly held DeviceHolder. With no app set, or once it is collected, calls do
 * nothing or return null or false.
 */
public abstract class AppStorageHelper {
    /**
     * Only setApp writes this field, and a later setApp replaces the previous holder. The weak
     * reference lets the holder be collected while this class still points at it.
     */
    private static WeakReference appRef;

    public static void connect(SmartDevice device) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.connect(device);
        }
    }

    public static void disconnect(String address) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.disconnect(address);
        }
    }

    public static void disconnectAll() {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.disconnectAll();
        }
    }

    public static String getConnectedAddressByType(int type) {
        DeviceManager deviceManager = getDeviceManager();
        DeviceProvider deviceProvider = getDeviceProvider();
        if (deviceManager == null || deviceProvider == null) {
            return null;
        }
        List devicesByType = deviceProvider.getDevicesByType(type);
        if (devicesByType == null || devicesByType.isEmpty()) {
            return null;
        }
        // Collections.reverse reorders the list object it was given in place, so the loop tries
        // the provider's last entries first. Example: for [A, B, C] with only B connected, the
        // loop checks C, then B, and returns B. With none connected, the fallback below returns C,
        // the originally last device.
        Collections.reverse(devicesByType);
        for (SmartDevice target : (List<SmartDevice>) devicesByType) {
            String tmpAddress = target.getAddress();
            if (deviceManager.isConnected(tmpAddress)) {
                return tmpAddress;
            }
        }
        return ((SmartDevice) devicesByType.get(0)).getAddress();
    }

    public static DeviceHolder getApp() {
        Reference ref = appRef;
        return ref != null ? (DeviceHolder) ref.get() : null;
    }

    public static DeviceManager getDeviceManager() {
        Reference ref = appRef;
        DeviceHolder app = null;
        DeviceManager deviceManager = null;
        if (ref != null) {
            app = (DeviceHolder) ref.get();
        }
        // This is the same lookup as getApp written out inline, and it yields null whenever the
        // holder is missing or collected.
        return app != null ? app.getDeviceManager() : deviceManager;
    }

    public static DeviceProvider getDeviceProvider() {
        DeviceHolder app = getApp();
        return app != null ? app.getDeviceProvider() : null;
    }

    public static String getWorkDir(int deviceType, String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null ? manager.getWorkDir(deviceType) : null;
    }

    /**
     * Calls the int overload of isConnected, which asks by device type rather than by address as
     * isConnectedAddress does.
     */
    public static boolean isConnectedType(int deviceType) {
        DeviceManager manager = getDeviceManager();
        return manager != null && manager.isConnected(deviceType);
    }

    public static boolean isConnectedAddress(String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null && manager.isConnected(address);
    }

    /**
     * True when the provider knows a device at this address whose name marks it as a XOSS device.
     */
    public static boolean isXossDevice(String address) {
        DeviceProvider provider = getDeviceProvider();
        SmartDevice device = provider != null ? provider.getDeviceByAddress(address) : null;
        String name = device != null ? device.getName() : null;
        // A device the provider doesn't know, or one with no name, gives false. The name is
        // lower-cased before the substring test, so the marker matches in any letter case.
        return name != null && name.toLowerCase().contains("xoss");
    }

    public static boolean isConnecting(String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null ? manager.isConnecting(address) : false;
    }

    public static boolean hasConnectedDevices() {
        DeviceManager manager = getDeviceManager();
        // True only when the manager reports at least one connected device of type 29; other types
        // are not counted here.
        return manager != null && manager.getConnectedDevicesByType(29).size() > 0;
    }

    /**
     * Listeners are handed straight to the manager. If no holder is set yet, the call does nothing
     * and the listener is not registered later, so register after setApp.
     */
    public static void addConnectionStateListener(ConnectionStateListener listener) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.registerConnectionStateListener(listener);
        }
    }

    public static void addDeviceStateListener(DeviceStateListener listener) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.registerDeviceStateListener(listener);
        }
    }

    public static void setApp(DeviceHolder app) {
        appRef = new WeakReference<>(app);
    }

    public static void removeConnectionStateListener(ConnectionStateListener listener) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.unregisterConnectionStateListener(listener);
        }
    }

    public static void removeDeviceStateListener(DeviceStateListener listener) {
        DeviceManager manager = getDeviceManager();
        if (manager != null) {
            manager.unregisterDeviceStateListener(listener);
        }
    }

    /**
     * A well-formed Bluetooth address ("00:11:22:AA:BB:CC", upper case).
     */
    public static boolean isValidAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    /**
     * The phone's Bluetooth adapter, or null with no app set or no Bluetooth on the phone.
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        DeviceHolder app = getApp();
        // The system service is looked up through the holder itself, so a holder that is not a
        // Context yields null just as a missing one does.
        if (!(app instanceof Context)) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) ((Context) app).getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    /**
     * True when the phone has bonded (paired) with the device at this address.
     */
    public static boolean isBonded(String address) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        try {
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                // The match ignores case, so a lower-case address still finds its bonded entry
                // even though isValidAddress would reject it.
                if (address.equalsIgnoreCase(bonded.getAddress())) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            // Without the connect permission the bonded list cannot be read.
            e.printStackTrace();
        }
        return false;
    }
}
