/*
 * Handles 2A5E PLX spot-check notifications by parsing each value into SpotCheckMeasurementData
 * and writing every field to the log. Nothing is reported anywhere else.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 *     - 2A5E 个人血氧数据共享 PLX Spot Check Measurement（PLX 点测量）
 */
class SpotCheckMeasurementCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val byteArray = characteristic.value
        // The parser reads flags, SpO2 and pulse rate first. A timestamp follows if bit0 is set,
        // measurement status if bit1 is set, three-byte device/sensor status if bit2 is set, and
        // the pulse amplitude index if bit3 is set. Bit4 reads no bytes and only supplies the
        // clock-set flag.
        val spotCheckData = SpotCheckMeasurementData(byteArray)
        log(
            "HeartRatePLXSpotCheckMeasurement: " +
                    "\nflags: ${spotCheckData.flags}" +
                    "\nspO2: ${spotCheckData.spO2}" +
                    "\npulseRate: ${spotCheckData.pulseRate}" +
                    "\ntimestamp: ${spotCheckData.timestamp}" +
                    "\nmeasurementStatus: ${spotCheckData.measurementStatus}" +
                    "\ndeviceAndSensorStatus: ${spotCheckData.deviceAndSensorStatus}" +
                    "\npulseAmplitudeIndex: ${spotCheckData.pulseAmplitudeIndex}" +
                    "\ndeviceClockIsSet: ${spotCheckData.deviceClockSet}" +
                    "\n"
        )

    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a5e-0000-1000-8000-00805f9b34fb")
    }
}
