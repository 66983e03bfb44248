/*
 * Abstracts a device the manager connects to: identity getters, connect and close, connection
 * status, and registration of listeners for connection and working-state changes. For a disconnect
 * the user asked for, call setDisconnecting(true) before close().
 */
package peer;

import connection.ConnectionStateListener;

/**
 * A device the phone talks to, as the device manager keeps it: its identity, its connection and
 * its listeners.
 */
public interface PeerDevice {
    String getAddress();

    int getType();

    int getProtocol();

    int getFlags();

    void connect();

    void close();

    boolean isConnected();

    boolean isConnecting();

    int getDeviceState();

    /**
     * Marks the next close as asked for by the user, so it is not taken for a lost link.
     */
    void setDisconnecting(boolean disconnecting);

    void registerConnectionStateListener(ConnectionStateListener connectionStateListener);

    void registerDeviceStateListener(DeviceStateListener deviceStateListener);
}
