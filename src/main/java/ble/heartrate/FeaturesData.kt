package ble.heartrate

import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt24
import im.evrolio.lib.kt.readUInt8

/**
 * 2A60 PLX Features 内部类型
 */
class FeaturesData(byteArray: ByteArray) {

    /**
     *  Supported Features 1~2 Bytes
     */
    val supportedFeatures = PlxSupportedFeatures(byteArray.readUInt8())

    /**
     *  Measurement Status Support  2~4 Bytes
     */
    val measurementStatusSupport: PlxMeasurementStatusSupport? = if (supportedFeatures.bit0) PlxMeasurementStatusSupport(byteArray.readUInt16(2)) else null

    /**
     *  Device and Sensor Status Support   4/2~8/4 Bytes
     */
    val deviceAndSensorStatusSupport: PlxDeviceAndSensorStatusSupport? = if (supportedFeatures.bit1) PlxDeviceAndSensorStatusSupport(byteArray.readUInt24(if (supportedFeatures.bit0) 4 else 2)) else null

}
