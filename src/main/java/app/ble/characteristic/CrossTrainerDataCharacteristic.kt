/*
 * Binds a BaseBleCharacteristic subclass, built with the shared BleServiceHandler, to one fixed
 * characteristic UUID.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class CrossTrainerDataCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    /**
     * Parses a new UUID on every call; the 16-bit short value sits in the first group of the
     * Bluetooth base UUID layout.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad0-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

    }
}
