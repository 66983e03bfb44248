/*
 * Ties a BaseBleCharacteristic subclass, created around the shared BleServiceHandler, to a single
 * fixed characteristic UUID.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class FitnessControlPointCharacteristic(
    bleService: BleServiceHandler
): BaseBleCharacteristic(bleService){
    /**
     * A new UUID is parsed on each call; the short 16-bit value fills the first group of the
     * Bluetooth base UUID.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad9-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
    }
}
