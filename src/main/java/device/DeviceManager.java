/*
 * Holds the live connection side of devices, apart from the stored devices of DeviceProvider.
 * connect takes a device object, while disconnect and the checks take an address or a device type.
 * Two listener pairs report connection changes and device state changes separately, and each
 * register should be matched by an unregister.
 */
package device;

import android.app.Application;

import connection.ConnectionStateListener;
import im.evrolio.lib.devices.api.SmartDevice;
import peer.DeviceStateListener;
import peer.PeerDevice;

import java.util.List;

/**
 * Keeps the peer devices of the app, connects and disconnects them and tells listeners of their
 * state changes.
 */
public interface DeviceManager {
    void init(Application application);

    void connect(SmartDevice smartDevice);

    void disconnect(String address);

    void disconnectAll();

    boolean isConnected(int deviceType);

    boolean isConnected(String address);

    boolean isConnecting(String address);

    List<PeerDevice> getConnectedDevicesByType(int deviceType);

    /**
     * The folder where files of devices of this type are kept.
     */
    String getWorkDir(int deviceType);

    void registerConnectionStateListener(ConnectionStateListener connectionStateListener);

    void unregisterConnectionStateListener(ConnectionStateListener connectionStateListener);

    void registerDeviceStateListener(DeviceStateListener deviceStateListener);

    void unregisterDeviceStateListener(DeviceStateListener deviceStateListener);
}
