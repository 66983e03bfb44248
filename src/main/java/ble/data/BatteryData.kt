/*
 * Mutable battery reading whose level, status, label and type are filled in after construction,
 * while the timestamp alone fixes its identity.
 */
package ble.data

import geo2.SensorData

class BatteryData (val timestamp: Long) : SensorData {
    var level = 0
    var status: Int = 0
    var label: String = ""
    /** The sensor type the level was reported for. */
    var type: Int = 0
    /**
     * Equality and hash use only the timestamp, so two readings at the same instant match even
     * with different levels.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatteryData) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "BatteryData(timestamp=$timestamp)"
    }
}
