/*
 * Binds a BaseBleCharacteristic to one fixed 128-bit UUID, which getTargetUuid returns, and
 * deliberately leaves value changes on that characteristic without any handling.
 */
package ble.transfer

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import app.ble.service.BleServiceHandler
import java.util.UUID

class TransferCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {
    override fun getTargetUuid(): UUID {
        return UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e")
    }

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Value changes on this characteristic are ignored
    }
}
