package ble.heartrate

import parser.ByteReader

/**
 * 2A5F PLX Continuous Measurement 内部类型
 */
class ContinuousMeasurementData(byteArray: ByteArray) {

    /**
     * Every property reads from this single cursor in declaration order, so reordering properties
     * changes which bytes each one gets.
     */
    private val reader = ByteReader(byteArray)

    /**
     * Flag bits 0–4 gate, in order, the FAST pair, the SLOW pair, measurement status, device
     * status and pulse amplitude index. An absent field stays null and consumes no bytes.
     */
    val flags: PlxContinuousMeasurementFlags = PlxContinuousMeasurementFlags(reader.readUInt8())

    /**
     *  SpO2 [%]
     */
    val spO2 = reader.readSfloat()

    /**
     *  Pulse rate [bpm]
     */
    val pulseRate = reader.readSfloat()

    /**
     *  SpO2-FAST [%]
     */
    val spO2Fast: Float? = if (flags.bit0) reader.readSfloat() else null


    /**
     *  Pulse rate-FAST [bpm]
     */
    val pulseRateFast = if (flags.bit0) reader.readSfloat() else null

    /**
     *  SpO2-SLOW [%]
     */
    val spO2Slow = if (flags.bit1) reader.readSfloat() else null

    /**
     *  Pulse rate-SLOW [bpm]
     */
    val pulseRateSlow = if (flags.bit1) reader.readSfloat() else null

    /**
     *  Measurement Status
     */
    val measurementStatus: PlxSpotCheckMeasurementStatus? = if (flags.bit2) PlxSpotCheckMeasurementStatus(reader.readUInt16()) else null

    /**
     *  Device and Sensor Status
     */
    val deviceAndSensorStatus: PlxSpotCheckDeviceAndSensorStatus? = if (flags.bit3) PlxSpotCheckDeviceAndSensorStatus(reader.readUInt16() or (reader.readUInt8() shl 16)) else null

    /**
     *  Pulse Amplitude Index [%]
     */
    val pulseAmplitudeIndex = if (flags.bit4) reader.readSfloat() else null

}
