/*
 * Exposes the GATT characteristic that command frames, such as the DFU command, are written to.
 */
package app.transport;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A device with a characteristic that takes command frames (the DFU command among them).
 */
public interface CharacteristicDevice {
    BluetoothGattCharacteristic getWriteCharacteristic();
}
