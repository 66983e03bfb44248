/*
 * Binds a BaseBleCharacteristic subclass, created from the shared BleServiceHandler, to one fixed
 * characteristic UUID.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class SupportedResistanceRangeCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    /**
     * Parses a new UUID on each call; the Bluetooth base UUID layout puts the 16-bit short value
     * in its first group.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ace-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

    }
}
