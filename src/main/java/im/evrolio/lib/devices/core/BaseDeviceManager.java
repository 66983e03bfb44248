/*
 * Keeps the PeerDevice objects it manages in a map keyed by address and answers connection, state
 * and lookup queries by scanning that map. connect asks the subclass's createDeviceIfNeed for a
 * device and starts its connection. disconnect by address closes the device and drops its entry.
 * disconnect by type and disconnectAll only close devices, while release closes every device and
 * clears the map. Manager-level notifiers let subclasses rebroadcast connection and device-state
 * events to the listeners registered here, and checkBluetooth is a static check of permissions and
 * adapter state.
 */
package im.evrolio.lib.devices.core;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import connection.ConnectionStateListener;
import device.DeviceManager;
import peer.DeviceStateListener;
import peer.PeerDevice;

import app.ble.ConnectionStateNotifier;
import app.ble.DeviceStateNotifier;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseDeviceManager implements DeviceManager, ConnectionStateListener, DeviceStateListener {

    public static boolean checkBluetooth(Context context) {
        // On API 31 and above, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are checked; below that,
        // BLUETOOTH and BLUETOOTH_ADMIN. OR-ing the two works because PERMISSION_GRANTED is 0 and
        // PERMISSION_DENIED is -1: 0 | 0 = 0, while 0 | -1 = -1, so the result is granted only
        // when both checks pass.
        int result = Build.VERSION.SDK_INT >= 31 ?
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) |
                        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) :
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) |
                        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);

        if (result == PackageManager.PERMISSION_GRANTED) {
            // Returns true only when the permissions are granted, the BluetoothManager service
            // exists, it has an adapter, and that adapter is enabled.
            BluetoothManager ma = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

            if (ma != null) {
                BluetoothAdapter adapter = ma.getAdapter();
                return adapter != null && adapter.isEnabled();
            }
        }
        return false;
    }

    /**
     * Keys come from getAddress at insertion time, but lookups scan the values and compare each
     * device's current address instead of using the key.
     */
    private final Map<String, PeerDevice> mDevices = new HashMap<>();

    private final ConnectionStateNotifier mConnectionStateNotifier = new ConnectionStateNotifier();
    private final DeviceStateNotifier mDeviceStateNotifier = new DeviceStateNotifier();

    protected BaseDeviceManager() {
    }

    @Override
    public void init(Application application) {
    }

    public void addPeerDevice(PeerDevice device) {
        // A device with an address already present replaces the earlier entry, and the earlier
        // device is not closed.
        mDevices.put(device.getAddress(), device);
    }

    @Override
    public void connect(SmartDevice smartDevice) {
        // createDeviceIfNeed may return null, in which case no connection is attempted.
        PeerDevice peerDevice = createDeviceIfNeed(smartDevice);
        if (peerDevice != null) {
            peerDevice.connect();
        }
    }

    /**
     * 根据蓝牙设备获取对应的外设设备，如果不存在，则创建
     */
    public abstract PeerDevice createDeviceIfNeed(SmartDevice smartDevice);

    @Override
    public boolean isConnecting(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        return peerDevice != null && peerDevice.isConnecting();
    }

    protected void log(String message) {

    }

    /*
     * 断开连接
     */
    @Override
    public void disconnect(String address) {
        PeerDevice device = getDeviceByAddress(address);
        if (device != null) {
            // The device is marked as disconnecting before it is closed, then removed, so later
            // lookups by this address return null until a device is added again.
            device.setDisconnecting(true);
            device.close();
            removeDeviceByAddress(address);
        }
    }

    public void disconnect(int deviceType) {
        // Uses the grouped type matching of getMultiDevicesByType; closed devices stay in the map.
        List<PeerDevice> devices = getMultiDevicesByType(deviceType);
        if (!devices.isEmpty()) {
            for (PeerDevice device : devices) {
                device.close();
            }
        }
    }

    /**
     * 获取指定类型中已连接的设备。
     */
    @Override
    public List<PeerDevice> getConnectedDevicesByType(int deviceType) {
        // Matches the exact type only, without the group codes that getMultiDevicesByType accepts.
        List<PeerDevice> devices = new ArrayList<>();
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        PeerDevice iDevice;
        while (iterator.hasNext()) {
            entry = iterator.next();
            iDevice = entry.getValue();
            if (iDevice.getType() == deviceType && iDevice.isConnected()) {
                devices.add(iDevice);
            }
        }
        return devices;
    }

    /**
     * 当前是否有已连接的设备
     */
    @Override
    public boolean isConnected(int deviceType) {
        // True if any device in the type group, grouped codes included, reports itself connected.
        List<PeerDevice> devices = getMultiDevicesByType(deviceType);
        if (!devices.isEmpty()) {
            for (PeerDevice device : devices) {
                if (device.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isConnected(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        return peerDevice != null && peerDevice.isConnected();
    }

    public int getDeviceState(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        // Returns 17 when no device with this address is held, which includes a null or empty
        // address.
        return peerDevice != null ? peerDevice.getDeviceState() : 17;
    }

    /*
     * 关闭所有设备
     */
    @Override
    public void disconnectAll() {
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Every device is closed but its entry is kept; only release also clears the map.
            entry.getValue().close();
        }
    }

    public PeerDevice getDevice(String address) {
        return getDeviceByAddress(address);
    }

    public PeerDevice getDevice(int protocol, int type) {
        return getDeviceByType(protocol, type);
    }

    /**
     * 获取所有同类型的设备(可以查询多个)。
     */
    @NonNull
    public List<PeerDevice> getMultiDevicesByType(int deviceType) {
        // Group code 1000 matches types 23, 31, 30, 3, 20, 2 and 6; 1005 matches 32; 31 matches 3,
        // 20, 30 and 31; any other code matches its own type. The 1000 check sits outside the
        // if/else chain, so for 1000 the final else also runs, but it only adds type 1000. The two
        // sets are disjoint, so each device is added at most once. For example, a device of type 3
        // queried with 1000 is added by the first check only.
        List<PeerDevice> deviceList = new ArrayList<>();
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        PeerDevice peerDevice;
        while (iterator.hasNext()) {
            entry = iterator.next();
            peerDevice = entry.getValue();
            if (deviceType == 1000 &&
                    (peerDevice.getType() == 23
                            || peerDevice.getType() == 31
                            || peerDevice.getType() == 30
                            || peerDevice.getType() == 3
                            || peerDevice.getType() == 20
                            || peerDevice.getType() == 2
                            || peerDevice.getType() == 6)) {
                deviceList.add(peerDevice);
            }
            if (deviceType == 1005) {
                if (peerDevice.getType() == 32) {
                    deviceList.add(peerDevice);
                }
            } else if (deviceType == 31) {
                if (peerDevice.getType() == 3
                        || peerDevice.getType() == 20
                        || peerDevice.getType() == 30
                        || peerDevice.getType() == 31) {
                    deviceList.add(peerDevice);
                }
            } else {
                if (peerDevice.getType() == deviceType) {
                    deviceList.add(peerDevice);
                }
            }
        }
        return deviceList;
    }

    /**
     * Returns the first device matching both protocol and type in HashMap iteration order, which
     * is not defined, so with several matches any one of them may come back.
     */
    public PeerDevice getDeviceByType(int protocol, int type) {
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        PeerDevice peerDevice;
        while (iterator.hasNext()) {
            entry = iterator.next();
            peerDevice = entry.getValue();
            if (peerDevice.getProtocol() == protocol && peerDevice.getType() == type) {
                return peerDevice;
            }
        }
        return null;
    }

    public PeerDevice getDeviceByAddress(String address) {
        // A null or empty address returns null without scanning.
        if (TextUtils.isEmpty(address)) return null;
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        PeerDevice peerDevice;
        while (iterator.hasNext()) {
            entry = iterator.next();
            peerDevice = entry.getValue();
            String addressTemp = peerDevice.getAddress();

            // The comparison uses each device's current getAddress rather than its map key.
            if (address.equals(addressTemp)) {
                return peerDevice;
            }
        }

        return null;
    }

    /**
     * A live iterator over the map; removing entries while iterating must go through it, as
     * removeDeviceByAddress does.
     */
    protected Iterator<Map.Entry<String, PeerDevice>> iterator() {
        return mDevices.entrySet().iterator();
    }

    /**
     * These reach the listeners registered on the manager, which are separate from each device's
     * own notifiers.
     */
    protected void notifyConnectionStateChanged(SmartDevice device, int state, int errorCode) {
        mConnectionStateNotifier.notifyConnectionStateChanged(device, state, errorCode);
    }

    protected void notifyDeviceStateChanged(SmartDevice device, int state) {
        mDeviceStateNotifier.notifyDeviceStateChanged(device, state);
    }

    protected ConnectionStateNotifier getConnectionStateNotifier() {
        return mConnectionStateNotifier;
    }

    protected DeviceStateNotifier getDeviceStateNotifier() {
        return mDeviceStateNotifier;
    }

    @Override
    public void registerConnectionStateListener(ConnectionStateListener connectionStateListener) {
        mConnectionStateNotifier.addListener(connectionStateListener);
    }

    @Override
    public void unregisterConnectionStateListener(ConnectionStateListener connectionStateListener) {
        mConnectionStateNotifier.removeListener(connectionStateListener);
    }

    @Override
    public void registerDeviceStateListener(DeviceStateListener deviceStateListener) {
        mDeviceStateNotifier.addListener(deviceStateListener);
    }

    @Override
    public void unregisterDeviceStateListener(DeviceStateListener deviceStateListener) {
        mDeviceStateNotifier.removeListener(deviceStateListener);
    }

    public void release() {
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        Map.Entry<String, PeerDevice> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            PeerDevice device = entry.getValue();
            // Every device is closed before the map is cleared, so none is dropped without a close
            // call.
            device.close();
        }
        mDevices.clear();
    }

    /**
     * 根据地址删除对应的设备对象
     */
    public void removeDeviceByAddress(String deviceAddress) {
        // Removes only the first device whose current address equals deviceAddress and does not
        // close it; deviceAddress must be non-null because equals is called on it.
        Iterator<Map.Entry<String, PeerDevice>> iterator = iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PeerDevice> next = iterator.next();
            PeerDevice device = next.getValue();
            String address = device.getAddress();
            if (deviceAddress.equals(address)) {
                iterator.remove();
                break;
            }
        }
    }
}
