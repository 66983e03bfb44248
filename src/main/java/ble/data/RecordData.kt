/*
 * Holds one sample of a recording session: optional sensor payloads, running totals, averages and
 * maxima, and state flags. Identity rests only on recordId, which defaults to the creation time in
 * milliseconds and doubles as timestamp, so equality and hashing follow it. The has… helpers
 * report whether a payload is present or carries a positive value, and distanceTo measures from an
 * earlier record. The sport type is read from the shared RecordEngine instance on every access
 * rather than stored here.
 */
package ble.data

import geo.GeoDistance
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants

class RecordData(
    var recordId: Long = System.currentTimeMillis()
) {
    var gpsData: LocationData? = null
    var satelliteData: SatelliteData? = null
    var cadenceData: CadenceData? = null
    var heartRateData: HeartRateData? = null
    var indoorBikeData: IndoorBikeData2? = null
    var powerData: PowerData? = null

    var paused: Boolean = false
    var moving: Boolean = false
    var started: Boolean = false

    var speed: Double = 0.0

    var speedEach: Double = 0.0
    var avgSpeedMoving: Double = 0.0
    var avgSpeedTotal: Double = 0.0
    var maxSpeed: Double = 0.0
    var elevation: Float = 0f
    var grade: Float = 0f
    var estPower: Float = 0f
    var powerExt: String? = null

    var distanceEach: Double = 0.0
    var distance: Double = 0.0

    var duration: Long = 0
    var durationPausing: Long = 0
    var durationMoving: Long = 0
    var durationEach: Long = 0

    var elevationGain: Double = 0.0
    var elevationLoss: Double = 0.0
    var calories: Double = 0.0
    var maxAltitude: Double = 0.0

    var maxHeartRate: Int = 0
    var avgHeartRate: Int = 0
    var maxCadence: Int = 0
    var avgCadence: Int = 0
    var maxPower: Double = 0.0
    var avgPower: Double = 0.0

    var minLat: Double = 0.0
    var maxLat: Double = 0.0
    var minLong: Double = 0.0
    var maxLong: Double = 0.0

    /** The record time in milliseconds: the time it was created with. */
    var timestamp: Long
        get() = recordId
        set(value) {
            // Writing timestamp rewrites recordId, which changes equals and hashCode, so a record
            // already used as a key in a hash-based set or map cannot be found again afterwards.
            recordId = value
        }
    /** The current cadence (rpm) after smoothing. */
    var cadence: Int = 0
    /** The current pace in seconds per kilometer, 0 when not moving. */
    var pace: Double = 0.0
    /** Set by the pipeline's filters: the record is not calculated or kept. */
    var isAbandoned: Boolean = false
    /** Set once the record has been through the whole pipeline. */
    var isFinished: Boolean = false

    var gpsState: RecordConstants.GPSState = RecordConstants.GPSState.GPS_STATE_SEARCHING
    var recordState: RecordConstants.RecordState = RecordConstants.RecordState.RECORD_STATE_INITIAL
    var speedSource: RecordConstants.SpeedSource = RecordConstants.SpeedSource.SPEED_SOURCE_PHONE
    /**
     * Insertion-ordered store that accepts null keys and values.
     */
    private val extras: MutableMap<Any?, Any?> = LinkedHashMap()

    /**
     * Always null, so toString prints null for its activityRecognitionData entry.
     */
    val legacyData: FlagSetBase?
        get() = null

    /**
     * Looked up through the engine singleton's config on each read, so the value follows the
     * current configuration rather than the one in force when this record was created.
     */
    val engineSportType: RecordConstants.EngineSportType
        get() = RecordEngine.Companion.getInstance().config.sportType

    /** An abandoned record is ignored by those that keep records. */
    fun isIgnored(): Boolean = isAbandoned

    /**
     * Exact negation of isIgnored, since both depend only on isAbandoned.
     */
    fun isValid(): Boolean = !isAbandoned

    /** Whether the recording stood paused, by the user or automatically, when this record was made. */
    fun isPaused(): Boolean = recordState == RecordConstants.RecordState.RECORD_STATE_PAUSED
            || recordState == RecordConstants.RecordState.RECORD_STATE_AUTO_PAUSE

    /** Drops what was attached to this record once it has been stored; the measured values stay. */
    fun clear() {
        extras.clear()
    }

    fun hasCadence(): Boolean {
        // Parses as (sensorFlags ?: 0) > 0 because the elvis operator binds tighter than the
        // comparison; a missing payload counts as 0, so the result is false, while flags of 2 give
        // true.
        return cadenceData?.sensorFlags ?: 0 > 0
    }

    fun hasCadenceValue(): Boolean {
        // No payload gives false, but a payload whose cadence is null throws a
        // NullPointerException through the non-null assertion instead of returning false.
        return cadenceData?.let { it.cadence!! > 0.0 } ?: false
    }

    fun hasGpsData(): Boolean {
        return gpsData != null
    }

    fun hasHeartRateData(): Boolean {
        return heartRateData != null
    }

    fun hasPowerData(): Boolean {
        return powerData != null
    }

    fun hasPowerValue(): Boolean {
        // A missing payload or null power falls back to -1.0, and a power of exactly 0.0 also
        // gives false; only strictly positive values count.
        return (powerData?.power ?: -1.0) > 0.0
    }

    fun hasSatelliteFix(): Boolean {
        // A missing satellite payload or a null isFixed counts as no fix.
        return satelliteData?.isFixed ?: false
    }

    fun isIndoorBike(): Boolean {
        return engineSportType == RecordConstants.EngineSportType.SPORT_TYPE_INDOOR_BIKE
    }

    /**
     * When both records have a location, that location's own distanceTo is used. Otherwise, if the
     * earlier record has gpsData, GeoDistance.distanceMeters works on the two payloads. In every
     * other case, including when this record has no gpsData, the result is 0.0.
     */
    fun distanceTo(lastRecordData: RecordData): Double {
        val location = lastRecordData.gpsData?.location
        return if (location != null && gpsData?.location != null) {
            gpsData?.location!!.distanceTo(location).toDouble()
        } else if (lastRecordData.gpsData != null) {
            gpsData?.let { GeoDistance.distanceMeters(it, lastRecordData.gpsData!!) } ?: 0.0
        } else {
            0.0
        }
    }

    /**
     * Two records created in the same millisecond compare equal, because only recordId is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordData) {
            return false
        } else {
            return recordId == other.recordId
        }
    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return recordId.hashCode()
    }

    override fun toString(): String {
        val kSep = "\n "
        // Each entry is prefixed by a newline and a space, so the text starts with a line break.
        // Fields such as cadence, pace and the abandoned or finished flags are left out.
        return kSep + "speed " + this.speed + kSep + "speedEach " + this.speedEach + kSep + "avgSpeedMoving " + this.avgSpeedMoving + kSep + "avgSpeedTotal " + this.avgSpeedTotal + kSep + "maxSpeed " + this.maxSpeed + kSep + "elevation " + this.elevation + kSep + "grade " + this.grade + kSep + "estPower " + this.estPower + kSep + "powerExt " + this.powerExt + kSep + "distanceEach " + this.distanceEach + kSep + "distance " + this.distance + kSep + "duration " + this.duration + kSep + "durationPausing " + this.durationPausing + kSep + "durationMoving " + this.durationMoving + kSep + "durationEach " + this.durationEach + kSep + "elevationGain " + this.elevationGain + kSep + "elevationLoss " + this.elevationLoss + kSep + "calories " + this.calories + kSep + "maxAltitude " + this.maxAltitude + kSep + "maxHeartRate " + this.maxHeartRate + kSep + "avgHeartRate " + this.avgHeartRate + kSep + "maxCadence " + this.maxCadence + kSep + "avgCadence " + this.avgCadence + kSep + "maxPower " + this.maxPower + kSep + "avgPower " + this.avgPower + kSep + "minLat " + this.minLat + kSep + "maxLat " + this.maxLat + kSep + "minLong " + this.minLong + kSep + "maxLong " + this.maxLong + kSep + "gpsState " + this.gpsState + kSep + "recordState " + this.recordState + kSep + "gpsData " + this.gpsData + kSep + "satelliteData " + this.satelliteData + kSep + "cadenceData " + this.cadenceData + kSep + "heartRateData " + this.heartRateData + kSep + "powerData " + this.powerData + kSep + "speedSource " + this.speedSource + kSep + "activityRecognitionData " + this.legacyData
    }
}
