/*
 * Binds one fixed characteristic UUID through BaseBleCharacteristic. Incoming value changes for it
 * are accepted by onValueChanged, which is empty, so nothing is decoded or forwarded.
 */
package app.ble.power

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class CyclingPowerVectorCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a64-0000-1000-8000-00805f9b34fb")
    }

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }
}
