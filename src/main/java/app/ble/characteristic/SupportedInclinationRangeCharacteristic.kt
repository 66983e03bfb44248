/*
 * Associates a BaseBleCharacteristic subclass, created with the shared BleServiceHandler, with one
 * fixed characteristic UUID for its range data.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class SupportedInclinationRangeCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    /**
     * Returns a newly parsed UUID each time; its first group is the 16-bit short value inside the
     * Bluetooth base UUID.
     */
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad5-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

    }
}
