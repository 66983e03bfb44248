/*
 * Holds a pulse oximeter feature report: source, device address and three optional support
 * descriptors. Source defaults to 2, the address to empty, and each descriptor to null. Equality
 * covers every property, so two reports at the same timestamp still differ if any descriptor
 * differs.
 */
package ble.data

import geo2.SensorData

data class HeartRatePLXFeaturesData (
    val timestamp: Long,
    var source: Int = 2,
    var deviceAddress: String = "",
    var supportedFeatures: HeartRatePLXSupportedFeatures? = null,
    var measurementStatusSupport: HeartRatePLXMeasurementStatusSupport? = null,
    var deviceAndSensorStatusSupport: HeartRatePLXDeviceAndSensorStatusSupport? = null
) : SensorData {

    /**
     * Matches every constructor property, so adding one means updating hashCode and toString as
     * well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRatePLXFeaturesData) return false

        if (timestamp != other.timestamp) return false
        if (source != other.source) return false
        if (deviceAddress != other.deviceAddress) return false
        if (supportedFeatures != other.supportedFeatures) return false
        if (measurementStatusSupport != other.measurementStatusSupport) return false
        if (deviceAndSensorStatusSupport != other.deviceAndSensorStatusSupport) return false

        return true
    }

    /**
     * Combines the six properties with the multiplier 31 in the same order equals compares them,
     * and a null descriptor adds 0.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + source
        result = 31 * result + deviceAddress.hashCode()
        result = 31 * result + (supportedFeatures?.hashCode() ?: 0)
        result = 31 * result + (measurementStatusSupport?.hashCode() ?: 0)
        result = 31 * result + (deviceAndSensorStatusSupport?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeartRatePLXFeaturesData(timestamp=$timestamp, source=$source, deviceAddress=$deviceAddress, supportedFeatures=$supportedFeatures, measurementStatusSupport=$measurementStatusSupport, deviceAndSensorStatusSupport=$deviceAndSensorStatusSupport)"
    }

}
