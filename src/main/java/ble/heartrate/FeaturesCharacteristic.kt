/*
 * Handles 2A60 PLX Features values. Each value is parsed into FeaturesData, logged, and reported
 * to DataReporter with the device address, as one boolean per feature bit. The supported-features
 * bits decide whether the two support masks are present, and a missing mask is reported as all
 * false.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import report.DataReporter
import java.util.UUID

/**
 *     - 2A60 个人血氧数据共享 PLX Features
 */
class FeaturesCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {
    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val byteArray = characteristic.value
        // FeaturesData reads supported features with readUInt8(). When bit0 is set, it reads a
        // 16-bit measurement status mask at offset 2. When bit1 is set, it reads a 24-bit
        // device/sensor mask at offset 4, or at offset 2 if bit0 is clear. For example, supported
        // features 0x02 puts the device/sensor mask at offset 2 and leaves the measurement mask
        // null.
        val plxFeatures = FeaturesData(byteArray)
        log(
            "HeartRatePLXFeatures: " +
                    "\nSupportedFeatures: ${plxFeatures.supportedFeatures}" +
                    "\nMeasurementStatusSupport: ${plxFeatures.measurementStatusSupport}" +
                    "\nDeviceAndSensorStatusSupport: ${plxFeatures.deviceAndSensorStatusSupport}"
        )


        // All eight supported-feature bits are sent first. Then come measurement status support
        // bits 5 to 15 and device/sensor support bits 0 to 15. Bits 16 to 23 of the 24-bit
        // device/sensor mask are not sent.
        DataReporter.reportPlxFeatures(
            bleService.device.address,
            plxFeatures.supportedFeatures.bit0,
            plxFeatures.supportedFeatures.bit1,
            plxFeatures.supportedFeatures.bit2,
            plxFeatures.supportedFeatures.bit3,
            plxFeatures.supportedFeatures.bit4,
            plxFeatures.supportedFeatures.bit5,
            plxFeatures.supportedFeatures.bit6,
            plxFeatures.supportedFeatures.bit7,
            plxFeatures.measurementStatusSupport?.bit5 ?: false,
            plxFeatures.measurementStatusSupport?.bit6 ?: false,
            plxFeatures.measurementStatusSupport?.bit7 ?: false,
            plxFeatures.measurementStatusSupport?.bit8 ?: false,
            plxFeatures.measurementStatusSupport?.bit9 ?: false,
            plxFeatures.measurementStatusSupport?.bit10 ?: false,
            plxFeatures.measurementStatusSupport?.bit11 ?: false,
            plxFeatures.measurementStatusSupport?.bit12 ?: false,
            plxFeatures.measurementStatusSupport?.bit13 ?: false,
            plxFeatures.measurementStatusSupport?.bit14 ?: false,
            plxFeatures.measurementStatusSupport?.bit15 ?: false,

            plxFeatures.deviceAndSensorStatusSupport?.bit0 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit1 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit2 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit3 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit4 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit5 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit6 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit7 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit8 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit9 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit10 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit11 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit12 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit13 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit14 ?: false,
            plxFeatures.deviceAndSensorStatusSupport?.bit15 ?: false
        )


    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a60-0000-1000-8000-00805f9b34fb")
    }
}
