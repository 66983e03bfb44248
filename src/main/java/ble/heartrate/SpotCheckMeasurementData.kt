package ble.heartrate

import parser.ByteReader
import java.util.Date

/**
 * 2A5E PLX Spot Check Measurement 内部类型
 */
class SpotCheckMeasurementData(byteArray: ByteArray) {
    /**
     * Fields are read in declaration order from this cursor. The timestamp sits between pulse rate
     * and status, so moving a property shifts every later field.
     */
    private val reader = ByteReader(byteArray)

    /**
     * Bits 0–3 gate the optional fields. Bit 4 only sets deviceClockSet and consumes no bytes.
     */
    val flags: PlxSpotCheckFlags = PlxSpotCheckFlags(reader.readUInt8())

    /**
     *  SpO2 [%]
     */
    val spO2 = reader.readSfloat()

    /**
     *  Pulse rate [bpm]
     */
    val pulseRate = reader.readSfloat()

    /**
     *  时间戳
     */
    val timestamp: Date? = if (flags.bit0) reader.readDateTime() else null

    /**
     *  Measurement Status
     */
    val measurementStatus: PlxSpotCheckMeasurementStatus? = if (flags.bit1) PlxSpotCheckMeasurementStatus(reader.readUInt16()) else null

    /**
     *  Device and Sensor Status
     */
    val deviceAndSensorStatus: PlxSpotCheckDeviceAndSensorStatus? = if (flags.bit2) PlxSpotCheckDeviceAndSensorStatus(reader.readUInt16() or (reader.readUInt8() shl 16)) else null

    /**
     *  Pulse Amplitude Index [%]
     */
    val pulseAmplitudeIndex = if (flags.bit3) reader.readSfloat() else null

    /**
     *  Device Clock Is Set
     */
    val deviceClockSet = flags.bit4

}
