package app.ble;

import devices.ConnectionStateListener;
import devices.DeviceApp;
import devices.DeviceManager;
import devices.DeviceProvider;
import devices.DeviceStateListener;
import im.evrolio.lib.devices.api.SmartDevice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Static access to a weakly held DeviceApp. With no app set, or once it is collected, calls do
 * nothing or return null or false.
 */
public abstract class AppStorageHelper {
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

    /**
     * Checks devices in reverse provider order and returns the first connected address.
     */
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
        Collections.reverse(devicesByType);
        for (SmartDevice target : (List<SmartDevice>) devicesByType) {
            String tmpAddress = target.getAddress();
            if (deviceManager.isConnected(tmpAddress)) {
                return tmpAddress;
            }
        }
        // If none is connected this is the provider's last device. Example: provider order [A, B,
        // C], none connected, reversed to [C, B, A], returns C.
        return ((SmartDevice) devicesByType.get(0)).getAddress();
    }

    public static DeviceApp getApp() {
        Reference ref = appRef;
        return ref != null ? (DeviceApp) ref.get() : null;
    }

    public static DeviceManager getDeviceManager() {
        Reference ref = appRef;
        DeviceApp app = null;
        DeviceManager deviceManager = null;
        if (ref != null) {
            app = (DeviceApp) ref.get();
        }
        return app != null ? app.getDeviceManager() : deviceManager;
    }

    public static DeviceProvider getDeviceProvider() {
        DeviceApp app = getApp();
        return app != null ? app.getDeviceProvider() : null;
    }

    public static String getWorkDir(int deviceType, String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null ? manager.getWorkDir(deviceType) : null;
    }

    public static boolean isConnectedType(int deviceType) {
        DeviceManager manager = getDeviceManager();
        return manager != null && manager.isConnected(deviceType);
    }

    public static boolean isConnectedAddress(String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null && manager.isConnected(address);
    }

    public static boolean isConnecting(String address) {
        DeviceManager manager = getDeviceManager();
        return manager != null ? manager.isConnecting(address) : false;
    }

    public static boolean hasConnectedDevices() {
        DeviceManager manager = getDeviceManager();
        // Counts only devices of type 29, not every connected device.
        return manager != null && manager.getConnectedDevicesByType(29).size() > 0;
    }

    /**
     * Without an app the listener is dropped, not kept for later.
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

    /**
     * Only a weak reference is kept, so the caller must keep the app alive. A new call replaces
     * the previous app.
     */
    public static void setApp(DeviceApp app) {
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
}
