/*
 * Pre-calculates cadence, wheel-derived speed and several sensor fields for each record by
 * comparing its CadenceData with the previous record's CadenceData from the pipeline.
 * updateCadenceData writes its results into the current CadenceData in place, then preCalculate
 * smooths the cadence onto the record. Stale-timeout timestamps and the AltitudeFilter live in the
 * companion object, so all instances share them, and release clears them for every instance. The
 * first record, with no previous CadenceData, passes through unchanged.
 */
package calculator

import android.util.Log
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import mathutil.MathHelper
import ble.data.CadenceData
import ble.data.RecordData
import util.AltitudeFilter
import kotlin.math.ceil

class CadenceDataCalculator(private val wheelCircumference: Float): BaseRecordCalculator(),
    PreCalculator {
    /**
     * Last smoothed cadence; without a previous record it is written unchanged, so after release
     * the first record gets 0.
     */
    private var cadence: Int = 0

    public override fun preCalculate(recordData: RecordData, pipeLine: DataPipeLine) {
        log("CadenceDataCalculator", "preCalc cadence")
        val cadenceData = recordData.cadenceData
        if (cadenceData != null) {
            updateCadenceData(
                this.wheelCircumference,
                cadenceData,
                if (pipeLine.currentRecord == null) null else pipeLine.currentRecord!!.cadenceData
            )
            if (pipeLine.currentRecord != null) {
                // Smooths against the previous record's cadence, not its CadenceData, and only
                // when a previous record exists.
                this.cadence = MathHelper.smoothInt(pipeLine.currentRecord!!.cadence, cadenceData.cadenceRpm)
            }

            recordData.cadence = this.cadence
        }

        return
    }

    public override fun release() {
        this.cadence = 0
        // Resets the shared companion state, which affects every CadenceDataCalculator.
        reset()
    }

    companion object {
        private var lastCadenceTimeMillis: Long = 0
        private var lastWheelTimeMillis: Long = 0
        private val altitudeFilter: AltitudeFilter = AltitudeFilter()
        fun updateCadenceData(
            wheelCircumference: Float,
            cadenceData: CadenceData,
            previousCadence: CadenceData?
        ) {
            // Nothing is computed or restored for the first sample, because every step below needs
            // previous values.
            if (previousCadence != null) {
                val prevFlags = previousCadence.sensorFlags
                val currFlags = cadenceData.sensorFlags
                val lastCrankRevolutions = previousCadence.crankRevolutions
                val lastCrankEventTime = previousCadence.lastCrankTime
                val crankRevolutions = cadenceData.crankRevolutions
                val revolutionDiff = delta(currFlags, prevFlags)
                // revolutionDiff is the wrapped increase of sensorFlags, and timeDiff the wrapped
                // increase of crankRevolutions divided by 1024; a rise of 1024 gives timeDiff 1.0.
                val timeDiff = (delta(crankRevolutions, lastCrankRevolutions).toFloat() / 1024.0f).toDouble()
                var cadence = 0
                if (lastCrankRevolutions > 0 && crankRevolutions > 0 && revolutionDiff > 0 && timeDiff > 0.0) {
                    lastCadenceTimeMillis = System.currentTimeMillis()
                    // Example: revolutionDiff 2, timeDiff 1.0 gives ceil(2 / 1.0 * 60) = 120; with
                    // a previous cadenceRpm of 60, dt is 60, so the result is capped to 110.
                    cadence = ceil(revolutionDiff.toDouble() / timeDiff * 60.0).toInt()
                    val lastCadence = previousCadence.cadenceRpm
                    // limit the change against the previous cadence to 50
                    if (lastCadence >= 0 && lastCadence < 257) {
                        val dt = cadence - lastCadence
                        if (dt > 50) {
                            cadence = lastCadence + 50
                        }

                        if (dt < -50) {
                            cadence = lastCadence - 50
                        }
                    }

                    // The final clamp keeps cadence within 0 to 256 even when the previous value
                    // was outside the range checked above.
                    if (cadence > 256) {
                        cadence = 256
                    }

                    if (cadence < 0) {
                        cadence = 0
                    }
                } else if (System.currentTimeMillis() - lastCadenceTimeMillis <= RecordEngine.instance.config.staleTimeoutMillis) {
                    cadence = previousCadence.cadenceRpm
                }

                var speed = 0.0
                var distance = 0.0
                Log.v("CadenceDataCalculator", "CadenceCalc, cadence = $cadence")
                cadenceData.cadenceRpm = cadence
                // A plain subtraction with no wrap handling, so a decrease in lastCrankTime makes
                // deltaWheel non-positive and sends this step to the stale branch.
                var deltaWheel = ((cadenceData.lastCrankTime - previousCadence.lastCrankTime).toFloat() * wheelCircumference).toDouble()
                val lastWheelRevs = previousCadence.wheelRevolutions
                val wheelRevs = cadenceData.wheelRevolutions
                val revTransitDiff = (delta(wheelRevs, lastWheelRevs).toFloat() / 1024.0f).toDouble()
                var wheelRpm = 0
                // Example: lastCrankTime up by 2 with circumference 2.1 gives deltaWheel 4.2;
                // wheelRevolutions up by 2048 gives revTransitDiff 2.0, so speed is 2.1 and
                // wheelRpm is ceil(126) = 126.
                if (lastWheelRevs > 0 && wheelRevs > 0 && deltaWheel > 0.0 && revTransitDiff > 0.0) {
                    lastWheelTimeMillis = System.currentTimeMillis()
                    speed = deltaWheel / revTransitDiff
                    wheelRpm = ceil(speed * 60.0).toInt()
                    distance = deltaWheel
                } else if (System.currentTimeMillis() - lastWheelTimeMillis <= RecordEngine.instance.config.staleTimeoutMillis) {
                    wheelRpm = previousCadence.speedKph
                    speed = previousCadence.speed
                    distance = previousCadence.cadence
                }

                Log.v(
                    "CadenceDataCalculator",
                    "CadenceCalc, wheelRpm = $wheelRpm, speed = $speed, distance = $distance"
                )
                cadenceData.speedKph = wheelRpm
                cadenceData.speed = speed
                cadenceData.cadence = distance
                // When pace is 0 or less, pace, elevation, distance and moving keep whatever the
                // incoming CadenceData already held.
                val pace = cadenceData.wheelEventTime
                val elevation = cadenceData.lastWheelTime
                if (pace > 0) {
                    val groundSpeed = pace.toFloat() / 4096.0f
                    val currAltitude = elevation.toFloat() / 100.0f
                    // The filter is shared across instances and keeps state between calls until
                    // reset.
                    val filteredAltitude = altitudeFilter.filter(1013.25f, groundSpeed, currAltitude)
                    val isAltitudeValid = altitudeFilter.isValid
                    cadenceData.pace = groundSpeed
                    cadenceData.elevation = currAltitude
                    cadenceData.distance = filteredAltitude.toDouble()
                    cadenceData.moving = isAltitudeValid
                }

                // missing sensor values (-1) keep the previous ones
                if (cadenceData.sensorFlags == -1) {
                    cadenceData.sensorFlags = prevFlags
                }

                // These restorations come after the calculation, so they only affect the values
                // stored for the next call's deltas; wheelEventTime and lastWheelTime are not
                // restored.
                if (cadenceData.crankRevolutions == -1) {
                    cadenceData.crankRevolutions = lastCrankRevolutions
                }

                if (cadenceData.lastCrankTime == -1) {
                    cadenceData.lastCrankTime = lastCrankEventTime
                }

                if (cadenceData.wheelRevolutions == -1) {
                    cadenceData.wheelRevolutions = lastWheelRevs
                }
            }

        }

        /**
         * The increase of a cumulative 16-bit sensor counter from previous to current, across its
         * wrap-around at 65536.
         */
        private fun delta(current: Int, previous: Int): Int {
            // Example: previous 65530 and current 5 give 5 + 65536 - 65530 = 11.
            return if (current >= previous) current - previous else current + 0x10000 - previous
        }

        /**
         * Clears the stale-timeout timestamps, so the next call without a fresh value reports 0
         * unless currentTimeMillis is within staleTimeoutMillis of zero.
         */
        fun reset() {
            lastCadenceTimeMillis = 0L
            lastWheelTimeMillis = 0L
            altitudeFilter.reset()
        }
    }
}
