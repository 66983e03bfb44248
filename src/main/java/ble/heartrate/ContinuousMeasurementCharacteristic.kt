/*
 * Handles 2A5F PLX continuous measurement notifications. Each value is parsed once into a
 * ContinuousMeasurementData, logged field by field, and then passed to DataReporter with the
 * device address. The flags byte decides which optional fields the parser reads. Groups that are
 * absent reach the report as null numbers or as false status bits.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import report.DataReporter
import java.util.UUID

/**
 *     - 2A5F 个人血氧数据共享 连续测量
 */
class ContinuousMeasurementCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val byteArray = characteristic.value
        // Parsing reads fields in order through one ByteReader: flags (1 byte), then SpO2 and
        // pulse rate as SFLOATs. The fast pair follows if flag bit0 is set and the slow pair if
        // bit1 is set. Measurement status (16 bits) is read if bit2 is set, and device/sensor
        // status (16 bits plus 8 high bits) if bit3 is set. The pulse amplitude index is read last
        // if bit4 is set. With flags 0x00 only five bytes are read, and every optional field stays
        // null.
        val continuousMeasurementData = ContinuousMeasurementData(byteArray)

        // String templates call toString on each field, so an optional field whose flag bit is
        // clear appears as "null" in the log.
        log(
            "HeartRatePLXContinuousMeasurement: " +
                    "\nflags: ${continuousMeasurementData.flags}" +
                    "\nspO2: ${continuousMeasurementData.spO2}" +
                    "\npulseRate: ${continuousMeasurementData.pulseRate}" +
                    "\nspO2_fast: ${continuousMeasurementData.spO2Fast}" +
                    "\npulseRate_fast: ${continuousMeasurementData.pulseRateFast}" +
                    "\nspO2_slow: ${continuousMeasurementData.spO2Slow}" +
                    "\npulseRate_slow: ${continuousMeasurementData.pulseRateSlow}" +
                    "\nmeasurementStatus: ${continuousMeasurementData.measurementStatus}" +
                    "\ndeviceAndSensorStatus: ${continuousMeasurementData.deviceAndSensorStatus}" +
                    "\npulseAmplitudeIndex: ${continuousMeasurementData.pulseAmplitudeIndex}" +
                    "\n"
        )


        // Only flag bits 0 to 4 are forwarded, one for each optional group. Measurement status is
        // sent from bit 5 upward, and device/sensor status as bits 0 to 15. The third byte read
        // into device/sensor status (bits 16 to 23) is not forwarded. A missing status group
        // becomes all false; for example, flags 0x03 give false for every status argument.
        DataReporter.reportPlxContinuous(
            bleService.device.address,
            continuousMeasurementData.flags.bit0,
            continuousMeasurementData.flags.bit1,
            continuousMeasurementData.flags.bit2,
            continuousMeasurementData.flags.bit3,
            continuousMeasurementData.flags.bit4,
            continuousMeasurementData.spO2,
            continuousMeasurementData.pulseRate,
            continuousMeasurementData.spO2Fast,
            continuousMeasurementData.pulseRateFast,
            continuousMeasurementData.spO2Slow,
            continuousMeasurementData.pulseRateSlow,
            continuousMeasurementData.pulseAmplitudeIndex,

            continuousMeasurementData.measurementStatus?.bit5 ?: false,
            continuousMeasurementData.measurementStatus?.bit6 ?: false,
            continuousMeasurementData.measurementStatus?.bit7 ?: false,
            continuousMeasurementData.measurementStatus?.bit8 ?: false,
            continuousMeasurementData.measurementStatus?.bit9 ?: false,
            continuousMeasurementData.measurementStatus?.bit10 ?: false,
            continuousMeasurementData.measurementStatus?.bit11 ?: false,
            continuousMeasurementData.measurementStatus?.bit12 ?: false,
            continuousMeasurementData.measurementStatus?.bit13 ?: false,
            continuousMeasurementData.measurementStatus?.bit14 ?: false,
            continuousMeasurementData.measurementStatus?.bit15 ?: false,

            continuousMeasurementData.deviceAndSensorStatus?.bit0 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit1 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit2 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit3 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit4 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit5 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit6 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit7 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit8 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit9 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit10 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit11 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit12 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit13 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit14 ?: false,
            continuousMeasurementData.deviceAndSensorStatus?.bit15 ?: false
        )
    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a5f-0000-1000-8000-00805f9b34fb")
    }
}
