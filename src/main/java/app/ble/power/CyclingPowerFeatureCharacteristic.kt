/*
 * Declares a handler for a single hard-coded characteristic UUID through BaseBleCharacteristic.
 * Changes to that characteristic reach onValueChanged, which has an empty body and does nothing
 * with them.
 */
package app.ble.power

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class CyclingPowerFeatureCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID = UUID.fromString("00002a65-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }

}
