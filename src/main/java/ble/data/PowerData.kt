/*
 * Power reading whose equality and hash use the timestamp alone, so two readings from the same
 * millisecond count as equal whatever their power or label.
 */
package ble.data

import geo2.SensorData

/**
 * A power reading in watts, from a power meter or a smart trainer.
 */
class PowerData(val timestamp: Long) : SensorData {
    var power: Double = 0.0
    var label: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerData) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "PowerData(timestamp=$timestamp, power=$power)"
    }
}
