/*
 * Carries each new record forward from the one RecordEngine holds as current. preFix runs before
 * the calculators, so they can add this record's share onto totals copied from the previous
 * record. fix runs after them and flags the record as complete. The class is open so subclasses
 * can add steps, and release has nothing to free.
 */
package processor

import app.control.Releasable
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine

/**
 * Fixes up each record around the calculators: before them ([preFix]) it takes the running totals over
 * from the previous record and works out how long the record spans; after them ([fix]) it marks the record
 * finished.
 */
open class DataProcessor : Releasable {

    open fun preFix(recordData: RecordData) {
        recordData.started = true
        // With no current record yet, nothing is copied and the duration fields keep the values
        // they already had.
        val previous = RecordEngine.getInstance().currentRecord ?: return
        val seconds = (recordData.timestamp - previous.timestamp) / 1000
        // A repeated or earlier timestamp gives 0, so duration never goes down. For example,
        // timestamps 10000 and 15000 add 5 to the previous duration.
        recordData.durationEach = if (seconds > 0) seconds else 0
        recordData.duration = previous.duration + recordData.durationEach
        recordData.durationMoving = previous.durationMoving
        recordData.durationPausing = previous.durationPausing
        recordData.distance = previous.distance
        recordData.elevationGain = previous.elevationGain
        recordData.elevationLoss = previous.elevationLoss
        recordData.calories = previous.calories
        recordData.maxSpeed = previous.maxSpeed
        recordData.avgSpeedMoving = previous.avgSpeedMoving
        recordData.avgSpeedTotal = previous.avgSpeedTotal
        recordData.maxAltitude = previous.maxAltitude
        recordData.maxHeartRate = previous.maxHeartRate
        recordData.avgHeartRate = previous.avgHeartRate
        recordData.maxCadence = previous.maxCadence
        recordData.avgCadence = previous.avgCadence
        recordData.maxPower = previous.maxPower
        recordData.avgPower = previous.avgPower
        recordData.minLat = previous.minLat
        recordData.maxLat = previous.maxLat
        recordData.minLong = previous.minLong
        recordData.maxLong = previous.maxLong
    }

    open fun fix(recordData: RecordData) {
        recordData.isFinished = true
    }

    override fun release() {
    }
}
