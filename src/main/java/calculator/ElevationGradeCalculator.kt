/*
 * Derives per-step elevation change, running ascent and descent totals, maximum altitude and a
 * smoothed grade from a short window of recent records. calculate appends each record to
 * recentPoints, then updateElevation works on segments of accumulated distance and updateGrade
 * compares the newest point with an earlier one in the window. All segment, total and smoothing
 * state persists across calls until release. Records without GPS data count as altitude 0.
 */
package calculator

import android.util.Log
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.lorvodex.lib.core.utils.LimitedLinkedList
import com.evrolio.lib_record.utils.RecordConstants.EngineSportType
import mathutil.MathHelper
import ble.data.RecordData
import kotlin.math.abs

class ElevationGradeCalculator: BaseRecordCalculator() {
    private var elevation: Double
    private var smoothedGrade: Double
    private var totalAscent: Double
    private var totalDescent: Double
    private var segmentDistance: Double
    private var segmentAltitudeSum: Double
    private var segmentCount: Int
    /**
     * Created with a limit of 8; the newest record is always last, and updateElevation and
     * updateGrade write their results into it.
     */
    private val recentPoints: LimitedLinkedList<RecordData>
    private var segmentMinAltitude: Double
    private var segmentMaxAltitude: Double
    private var lastAvgAltitude: Double
    /**
     * Exponential smoothing weights: each new grade counts 0.2 and the running value 0.8.
     */
    private val newSampleWeight = 0.2f
    private val oldSampleWeight = 1.0f - newSampleWeight

    private fun updateElevation(pipeLine: DataPipeLine) {
        val preProcessData = recentPoints.last()
        val currentAltitude = if (preProcessData.gpsData == null) 0.0 else preProcessData.gpsData!!.altitude
        segmentDistance += preProcessData.distanceEach
        segmentAltitudeSum += currentAltitude
        // unsetValue marks an empty segment, so the first sample sets both min and max.
        segmentMinAltitude = if (segmentMinAltitude == RecordEngine.instance.config.unsetValue.toDouble()) currentAltitude else kotlin.math.min(
            segmentMinAltitude,
            currentAltitude
        )
        segmentMaxAltitude = if (segmentMaxAltitude != RecordEngine.instance.config.unsetValue.toDouble()) kotlin.math.max(
            segmentMaxAltitude,
            currentAltitude
        ) else currentAltitude
        ++segmentCount
        Log.d(
            "ElevationDataCalculator",
            "[ElevationGradeCalc] calcElevation, segDistanceSum = $segmentDistance"
        )
        val avgAltitude: Double
        // The segment length depends on sport type; until it is reached each step reports
        // elevation 0, and the altitudes keep accumulating.
        if (segmentDistance >= this.segmentLength()) {
            // with more than two samples the minimum and maximum are left out of the average
            avgAltitude = if (this.segmentCount <= 2) {
                this.segmentAltitudeSum / segmentCount.toDouble()
            } else {
                (segmentAltitudeSum - segmentMinAltitude - segmentMaxAltitude) / (this.segmentCount - 2)
                    .toDouble()
            }

            // The first closed segment only records its average, giving elevation 0; later ones
            // give the difference between segment averages, e.g. 101.5 - 100 = 1.5.
            elevation = if (lastAvgAltitude == RecordEngine.instance.config.unsetValue.toDouble()) 0.0 else avgAltitude - lastAvgAltitude
            Log.d(
                "ElevationDataCalculator",
                "[ElevationGradeCalc] #### calcElevation, elevation = " + this.elevation + ", avgAltitude = " + avgAltitude + ", lastAvgAltitude = " + this.lastAvgAltitude
            )
            lastAvgAltitude = avgAltitude
            segmentDistance = 0.0
            segmentAltitudeSum = 0.0
            segmentMinAltitude = RecordEngine.instance.config.unsetValue.toDouble()
            segmentMaxAltitude = RecordEngine.instance.config.unsetValue.toDouble()
            segmentCount = 0
        } else {
            elevation = 0.0
            Log.d(
                "ElevationDataCalculator",
                "[ElevationGradeCalc] calcElevation, segAltitudeSum = " + segmentAltitudeSum + ", segCount = " + this.segmentCount
            )
        }

        preProcessData.elevation = elevation.toFloat()
        if (this.elevation > 0.0) {
            // Truncation to whole metres means a change of 1.5 adds 1 and a change of 0.9 adds
            // nothing to the totals.
            totalAscent += this.elevation.toInt().toDouble()
        } else if (this.elevation < 0.0) {
            totalDescent += abs(this.elevation).toInt().toDouble()
        }

        preProcessData.elevationGain = totalAscent
        preProcessData.elevationLoss = totalDescent
        // The smoothDouble result replaces segmentMaxAltitude itself, so it also feeds the next
        // max comparisons in the current segment.
        if (pipeLine.currentRecord != null) {
            segmentMaxAltitude = MathHelper.smoothDouble(
                pipeLine.currentRecord!!.maxAltitude,
                segmentMaxAltitude
            )
        }

        preProcessData.maxAltitude = segmentMaxAltitude
    }

    /**
     * Fewer than two points leave the grade and smoothed value untouched.
     */
    private fun updateGrade(recordData: RecordData) {
        if (recentPoints.size < 2) {
            return
        }
        var distance: Double
        val lastRecord = recentPoints.last()
        val size: Int = recentPoints.size
        var first: RecordData? = null
        // counter 1 compares the newest point with itself; each step moves one point further back
        // until a point is farther than minSegmentDistance and the counted points reach
        // minSegmentCount.
        var counter = 1
        // walk back from the newest point until it is far enough away
        while (true) {
            if (counter >= size) {
                distance = 0.0
                break
            }

            distance = lastRecord.distanceTo(recentPoints[size - counter])
            val distanceCount = counter + 1
            if (distance > RecordEngine.instance.config.minSegmentDistance && distanceCount >= RecordEngine.instance.config.minSegmentCount) {
                first = recentPoints[size - counter]
                break
            }
            counter = distanceCount
        }

        // When no point qualifies, the grade is not written and the smoothed value decays toward 0
        // instead.
        if (!(distance == 0.0) && first != null) {
            Log.v(
                "ElevationDataCalculator",
                "[ElevationGradeCalc] calc, distance = $distance, size = $size, count = ${counter + 1}"
            )
            val lastAltitude = if (lastRecord.gpsData == null) 0.0 else lastRecord.gpsData!!.altitude
            val firstAltitude = if (first.gpsData == null) 0.0 else first.gpsData!!.altitude
            val offset = (lastAltitude - firstAltitude).toFloat()
            Log.v("ElevationDataCalculator", "[ElevationGradeCalc] calc, offset = $offset")
            var curGrade: Double
            // Example: a rise of 3 m over 60 m gives 5; an offset within minOffset counts as a
            // flat grade of 0.
            if (abs(offset.toDouble()) > RecordEngine.instance.config.minOffset && distance > RecordEngine.instance.config.minSegmentDistance) {
                curGrade = offset.toDouble() / distance * 100.0
                Log.v("ElevationDataCalculator", "[ElevationGradeCalc] calc, curGrade = $curGrade")
                // An implausible grade is replaced by the current smoothed value, so smoothing
                // leaves it unchanged.
                if (abs(curGrade) > RecordEngine.instance.config.maxGrade) {
                    curGrade = smoothedGrade
                }
            } else {
                curGrade = 0.0
            }

            updateSmoothedGrade(curGrade)
            lastRecord.grade = smoothedGrade.toFloat()
            return
        }
        updateSmoothedGrade(0.0)
    }

    private fun segmentLength(): Double {
        return when (RecordEngine.instance.config.sportType) {
            EngineSportType.SPORT_TYPE_RUNNING -> RecordEngine.instance.config.runningSegmentLength
            EngineSportType.SPORT_TYPE_WALKING -> RecordEngine.instance.config.walkingSegmentLength
            else -> RecordEngine.instance.config.defaultSegmentLength
        }
    }

    /**
     * Example: old 5 and new 10 give 0.8 * 5 + 0.2 * 10 = 6.
     */
    private fun smooth(old: Double, new: Double): Double {
        return oldSampleWeight.toDouble() * old + newSampleWeight.toDouble() * new
    }

    private fun updateSmoothedGrade(grade: Double) {
        smoothedGrade = smooth(smoothedGrade, grade)
    }

    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        // On the first call after construction or release, the totals continue from the previous
        // record so ascent and descent keep accumulating across a restart.
        if (recentPoints.size == 0 && pipeLine.currentRecord != null) {
            if (pipeLine.currentRecord != null) {
                totalAscent = pipeLine.currentRecord!!.elevationGain
                totalDescent = pipeLine.currentRecord!!.elevationLoss
            }
        }

        recentPoints.add(recordData)
        updateElevation(pipeLine)
        updateGrade(recordData)
    }

    public override fun release() {
        recentPoints.clear()
        // release() resets lastAvgAltitude to unsetValue and clears the ascent and
        // descent totals.
        lastAvgAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        totalAscent = 0.0
        totalDescent = 0.0
        segmentDistance = 0.0
        segmentAltitudeSum = 0.0
        segmentMinAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        segmentMaxAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        segmentCount = 0
        elevation = 0.0
        smoothedGrade = 0.0
    }

    init {
        elevation = 0.0
        smoothedGrade = 0.0
        totalAscent = 0.0
        totalDescent = 0.0
        segmentDistance = 0.0
        segmentAltitudeSum = 0.0
        segmentMinAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        segmentMaxAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        lastAvgAltitude = RecordEngine.instance.config.unsetValue.toDouble()
        segmentCount = 0
        // The window starts empty, which is the state calculate checks for to seed the totals.
        recentPoints = LimitedLinkedList(8)
    }
}
