/*
 * Registers a characteristic with the shared BLE handling by naming the 128-bit UUID it matches,
 * built from the standard Bluetooth base UUID with the 16-bit id 0x2A52.
 */
package app.ble.characteristic2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class RecordAccessPointCharacteristic(bleService: BleServiceHandler) :
    BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID = UUID.fromString("00002a52-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }

}
