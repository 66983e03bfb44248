/*
 * A PeerDevice reached over BLE that exposes its GATT handle and state and lets callers mark it as
 * disconnecting.
 */
package ble;

import android.bluetooth.BluetoothGatt;

import peer.PeerDevice;

/**
 * A peer device reached over a GATT connection.
 */
public interface BlePeerDevice extends PeerDevice {
    BluetoothGatt getGatt();

    /**
     * The connection state of the GATT client (as BluetoothProfile states and the device layer's
     * own codes).
     */
    int getState();

    void setDisconnecting(boolean disconnecting);
}
