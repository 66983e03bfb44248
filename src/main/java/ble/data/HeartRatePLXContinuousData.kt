/*
 * Holds one continuous pulse oximetry reading as a data class. Its measurement fields are nullable
 * and default to zero, while the flag and status objects default to null. Equals, hashCode and
 * toString are written out by hand over every constructor property. Unlike the timestamp-only
 * sample classes, two readings match only when all their values agree.
 */
package ble.data

import geo2.SensorData

data class HeartRatePLXContinuousData (
    val timestamp: Long,
    var source: Int = 2,
    var deviceAddress: String = "",
    var flags: HeartRatePLXContinuousMeasurementFlags? = null,
    var spO2: Float? = 0.0f,
    var pulseRate: Float? = 0.0f,
    var spO2Fast: Float? = 0.0f,
    var pulseRateFast: Float? = 0.0f,
    var spO2Slow: Float? = 0.0f,
    var pulseRateSlow: Float? = 0.0f,
    var measurementStatus: HeartRatePLXSpotCheckMeasurementStatus? = null,
    var deviceAndSensorStatus: HeartRatePLXSpotCheckDeviceAndSensorStatus? = null,
    var pulseAmplitudeIndex: Float? = 0.0f
) : SensorData {

    /**
     * Checks properties in declaration order and returns false at the first mismatch, so any new
     * property must be added here and in hashCode to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRatePLXContinuousData) return false

        if (timestamp != other.timestamp) return false
        if (source != other.source) return false
        if (deviceAddress != other.deviceAddress) return false
        if (flags != other.flags) return false
        if (spO2 != other.spO2) return false
        if (pulseRate != other.pulseRate) return false
        if (spO2Fast != other.spO2Fast) return false
        if (pulseRateFast != other.pulseRateFast) return false
        if (spO2Slow != other.spO2Slow) return false
        if (pulseRateSlow != other.pulseRateSlow) return false
        if (measurementStatus != other.measurementStatus) return false
        if (deviceAndSensorStatus != other.deviceAndSensorStatus) return false
        if (pulseAmplitudeIndex != other.pulseAmplitudeIndex) return false

        return true
    }

    /**
     * Folds each property into the result with the multiplier 31, in the same order equals
     * compares them, and a null field contributes 0 to the fold.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + source
        result = 31 * result + deviceAddress.hashCode()
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + (spO2?.hashCode() ?: 0)
        result = 31 * result + (pulseRate?.hashCode() ?: 0)
        result = 31 * result + (spO2Fast?.hashCode() ?: 0)
        result = 31 * result + (pulseRateFast?.hashCode() ?: 0)
        result = 31 * result + (spO2Slow?.hashCode() ?: 0)
        result = 31 * result + (pulseRateSlow?.hashCode() ?: 0)
        result = 31 * result + (measurementStatus?.hashCode() ?: 0)
        result = 31 * result + (deviceAndSensorStatus?.hashCode() ?: 0)
        result = 31 * result + (pulseAmplitudeIndex?.hashCode() ?: 0)
        return result
    }

    /**
     * Log output shows the name HeartRatePLXContinuousMeasurementData and underscored names for
     * the fast and slow fields, which matters when searching logs.
     */
    override fun toString(): String {
        return "HeartRatePLXContinuousMeasurementData(timestamp=$timestamp, source=$source, deviceAddress=$deviceAddress, flags=$flags, spO2=$spO2, pulseRate=$pulseRate, spO2_fast=$spO2Fast, pulseRate_fast=$pulseRateFast, spO2_slow=$spO2Slow, pulseRate_slow=$pulseRateSlow, measurementStatus=$measurementStatus, deviceAndSensorStatus=$deviceAndSensorStatus, pulseAmplitudeIndex=$pulseAmplitudeIndex)"
    }

}
