/*
 * Reads 2A37 heart rate notifications and reports one beats-per-minute value for each
 * notification, together with the device type and address.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import report.DataReporter
import java.util.UUID

/**
 * 心率测量
 */
class HeartRateMeasurementCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        //解析心率
        val flags = characteristic.getIntValue(
            BluetoothGattCharacteristic.FORMAT_UINT8,
            0
        )
        // Flag bit 0 selects the width of the value at offset 1. When it is clear, the value is
        // one byte. When it is set, the value is 16 bits little-endian; for example, flags 0x01
        // followed by 0x48 0x00 gives 72. getIntValue returns null when the value is too short for
        // the chosen format, and the !! then throws.
        val value = (if (flags and 0x01 == 0) {
            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1)
        } else {
            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 1)
        })!!
        DataReporter.reportHeartRate(bleService.device.type, bleService.device.address, value)
    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    }
}
