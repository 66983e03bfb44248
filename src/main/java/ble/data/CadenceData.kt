/*
 * Mutable cycling sample that holds raw crank and wheel counters alongside speed, cadence,
 * distance and movement values, all set after construction. Identity rests on the timestamp alone,
 * while sameCadenceAs compares only the raw counters to tell whether two samples carry identical
 * counter values.
 */
package ble.data

import geo2.SensorData

class CadenceData (val timestamp: Long) : SensorData {

    companion object Flags {
        fun hasFlag(flags: Int): Boolean {
            // True when bit 0x02 is set: flags 3 gives 3 and 2 = 2, so true, while flags 1 gives
            // 0, so false.
            return (flags and 0x02) >= 1
        }
    }

    var sensorFlags = 0
    var crankRevolutions = 0
    var lastCrankTime = 0

    var wheelRevolutions = 0
    var lastWheelTime = 0
    var wheelEventTime = 0

    var cadenceRpm = 0
    var speedKph = 0

    override var speed = 0.0
    var cadence = 0.0
    var pace = 0.0f
    var elevation = 0.0f
    override var distance = 0.0
    var moving = false
    var sensorType = 2

    var label: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CadenceData) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "CadenceData(timestamp=$timestamp)"
    }

    /**
     * Ignores timestamp, label and the speed, cadence and distance fields, so samples taken at
     * different times can still match.
     */
    fun sameCadenceAs(cadenceData: CadenceData) : Boolean {
        return sensorFlags == cadenceData.sensorFlags &&
                crankRevolutions == cadenceData.crankRevolutions &&
                lastCrankTime == cadenceData.lastCrankTime &&
                wheelRevolutions == cadenceData.wheelRevolutions &&
                lastWheelTime == cadenceData.lastWheelTime &&
                wheelEventTime == cadenceData.wheelEventTime
    }

}
