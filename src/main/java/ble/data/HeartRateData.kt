/*
 * Mutable heart rate sample with a label, beats per minute and a sensor contact code that defaults
 * to 2, whose equality and hash depend only on the timestamp.
 */
package ble.data

import geo2.SensorData

class HeartRateData (val timestamp: Long) : SensorData {
    var label: String = ""
    var bpm = 0
    var sensorContact: Int = 2
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateData) return false

        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "HeartRateData(timestamp=$timestamp)"
    }
}
