/*
 * Ties a BaseBleCharacteristic subclass, constructed with the shared BleServiceHandler, to one
 * fixed characteristic UUID.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class SupportedSpeedRangeCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    /**
     * Each call yields a newly parsed UUID, with the 16-bit short value placed in the Bluetooth
     * base UUID's first group.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad4-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

    }
}
