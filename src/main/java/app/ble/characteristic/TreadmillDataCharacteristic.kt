/*
 * Associates a BaseBleCharacteristic subclass, created around the shared BleServiceHandler, with
 * one fixed characteristic UUID.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class TreadmillDataCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    /**
     * Parses a fresh UUID every time; the 16-bit short value occupies the first group of the
     * Bluetooth base UUID layout.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002acd-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

    }
}
