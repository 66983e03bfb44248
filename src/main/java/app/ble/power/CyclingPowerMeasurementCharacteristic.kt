/*
 * Registers a fixed characteristic UUID with the base BLE characteristic class. The value-change
 * callback is present but empty, so no data from that characteristic is parsed, stored or reported
 * here.
 */
package app.ble.power

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class CyclingPowerMeasurementCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID = UUID.fromString("00002a63-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }

}
