/*
 * Converts between live recording snapshots (RecordData) and stored entities (TrackPoint, Workout,
 * GeoPoint), and connects BLE sensor callbacks to a BLESensorDataSource. toTrackPoint and
 * toRecordData are inverses that carry cadence values in TrackPoint fields with unrelated names,
 * so the two mappings must be edited together or round trips lose data. Each register function
 * adds one listener both to the data source's listeners list and to a CallbackHub sink. The
 * matching unregister function later finds those listeners in that list by interface type.
 * toWorkout also reads the start time and sport from the RecordEngine singleton and the user from
 * BaseApplication.
 */
package co.qualano.sprint.ui.record.ext

import app.callback.CadenceMonitor
import app.callback.IndoorBikeDataSource
import app.callback.RawCadenceSource
import app.workout.SportTextUtil
import ble.BLESensorDataSource
import ble.callback.CallbackHub
import ble.data.CadenceData
import ble.data.HeartRateData
import ble.data.LocationData
import ble.data.PowerData
import ble.data.RecordData
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.core.api.entity.ITrackPoint
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.entity.TrackPoint
import com.lorvodex.lib.core.entity.Workout
import com.lorvodex.lib.core.utils.Enums
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants

/**
 * Copies the snapshot's totals into a new point tied to the workout's id, then overlays each
 * sensor block that is present. A null block leaves the TrackPoint's own defaults in its fields.
 */
fun RecordData.toTrackPoint(workout: Workout): TrackPoint {
    val trackPoint = TrackPoint()
    trackPoint.source = 1
    trackPoint.workoutId = workout.id.toLong()
    trackPoint.time = this.timestamp
    trackPoint.speed = this.speed
    trackPoint.elevation = this.elevation.toDouble()
    trackPoint.grade = this.grade.toDouble()
    trackPoint.powerExt = this.powerExt
    trackPoint.distanceEach = this.distanceEach
    trackPoint.durationEach = this.durationEach
    trackPoint.calories = this.calories
    trackPoint.distance = this.distance
    trackPoint.duration = this.duration
    trackPoint.durationMoving = this.durationMoving
    trackPoint.durationPausing = this.durationPausing
    trackPoint.elevationGain = this.elevationGain
    trackPoint.elevationLoss = this.elevationLoss
    val power = this.powerData
    power?.let {
        trackPoint.power = it.power
    }
    val loc = this.gpsData
    loc?.let {
        trackPoint.latitude = it.latitude
        trackPoint.longitude = it.longitude
        trackPoint.altitude = it.altitude
        trackPoint.altitudeGps = it.altitude
        trackPoint.accuracy = it.accuracy.toDouble()
        trackPoint.speedGps = it.speed
        // When a location exists, its timestamp replaces the snapshot timestamp set above, so the
        // point's time follows the GPS fix.
        trackPoint.time = it.timestamp
        // bearing carries speedAccuracy here, and toRecordData restores speedAccuracy from
        // bearing.
        trackPoint.bearing = it.speedAccuracy.toDouble()
    }
    val cadenceData = this.cadenceData
    cadenceData?.let {
        // The cadence pairs are lastCrankTime to sumWheel, sensorFlags to sumCadence, pace to
        // pressure, elevation to temperature, speed to speedCa and distance to altitudeCa;
        // toRecordData reads them back from the same fields.
        trackPoint.sumWheel = it.lastCrankTime
        trackPoint.sumCadence = it.sensorFlags
        trackPoint.pressure = it.pace.toDouble()
        trackPoint.temperature = it.elevation.toDouble()
        trackPoint.wheelRpm = it.speedKph
        trackPoint.cadence = it.cadenceRpm
        trackPoint.speedCa = it.speed
        trackPoint.altitudeCa = it.distance
    }
    val heartRate = this.heartRateData
    heartRate?.let {
        trackPoint.heartRate = it.bpm
    }
    // This runs only after every field has been read; moving it earlier would copy whatever state
    // clear leaves behind.
    this.clear()
    return trackPoint
}
/**
 * Duration and average speed come from durationMoving and avgSpeedMoving, not from duration and
 * speed. Start time, sport and subSport are read from RecordEngine.instance, so the engine must
 * still hold the session being saved.
 */
fun RecordData.toWorkout(workoutUUID: String, workoutId: Long? = null): Workout {
    val workout = Workout()
    workout.uuid = workoutUUID
    workout.id = workoutId
    workout.locSource = 1
    workout.startTime = RecordEngine.instance.startTime
    workout.distance = this.distance
    workout.duration = this.durationMoving
    workout.avgSpeed = this.avgSpeedMoving
    workout.maxSpeed = this.maxSpeed
    workout.elevationGain = this.elevationGain.toFloat()
    workout.elevationLoss = this.elevationLoss.toFloat()
    workout.endTime = this.timestamp
    workout.calorie = this.calories.toInt()
    workout.maxAltitude = this.maxAltitude
    workout.avgHeartRate = this.avgHeartRate
    workout.maxCadence = this.maxCadence
    workout.avgCadence = this.avgCadence
    workout.maxPower = this.maxPower
    workout.avgPower = this.avgPower
    workout.minLat = minLat
    workout.maxLat = maxLat
    workout.minLong = minLong
    workout.maxLong = maxLong
    workout.workStatus = 0x11;
    workout.sport = RecordEngine.instance.config.sport
    workout.subSport = RecordEngine.instance.config.subSport
    workout.setUploadStatus(Enums.UploadStatus.NotUpload)
    workout.userId = BaseApplication.get().currentUserId
    // The title is built last because workoutTitle receives this workout; moving the line up would
    // hand it a partly filled object.
    workout.title = SportTextUtil.workoutTitle(BaseApplication.get(), workout)
    return workout
}
/**
 * A snapshot without gpsData yields a point at 0.0, 0.0, and the first constructor argument is
 * always 0.
 */
fun RecordData.toGeoPoint(): GeoPoint {
    return GeoPoint(0, this.gpsData?.latitude ?: 0.0, this.gpsData?.longitude ?: 0.0)
}

/**
 * Builds a snapshot in the searching and initial states, copies the totals, and rebuilds each
 * sensor block only when the point's values show it was present. A power or heart rate of 0 comes
 * back as no block at all.
 */
fun ITrackPoint.toRecordData() :RecordData{
    val recordData = RecordData(this.time).apply {
        gpsState = RecordConstants.GPSState.GPS_STATE_SEARCHING
        recordState = RecordConstants.RecordState.RECORD_STATE_INITIAL

        timestamp = this@toRecordData.time
        speed = this@toRecordData.speed
        elevation = this@toRecordData.elevation.toFloat()
        grade = this@toRecordData.grade.toFloat()
        powerExt = this@toRecordData.powerExt
        distanceEach = this@toRecordData.distanceEach
        durationEach = this@toRecordData.durationEach
        durationMoving = this@toRecordData.durationMoving
        durationPausing = this@toRecordData.durationPausing
        distance = this@toRecordData.distance
        duration = this@toRecordData.duration
        elevationGain = this@toRecordData.elevationGain
        elevationLoss = this@toRecordData.elevationLoss
        elevation = this@toRecordData.elevation.toFloat()
        grade = this@toRecordData.grade.toFloat()
        calories = this@toRecordData.calories
        if (this@toRecordData.power > 0) {
            val power = PowerData(time)
            power.power = this@toRecordData.power
            this.powerData = power
        }
        // A location is only rebuilt when at least one coordinate is nonzero. A point at 0.0, 0.0
        // comes back without a location.
        if (latitude != 0.0 || longitude != 0.0) {
            val loc = LocationData(time)
            loc.speed = this@toRecordData.speed
            loc.latitude = latitude
            loc.longitude = longitude
            loc.altitude = altitude
            // This overwrites the speed set two lines above, so the rebuilt location ends up with
            // speedGps.
            loc.speed = speedGps
            loc.speedAccuracy = bearing.toFloat()
            loc.timestamp = time!!
            this.gpsData = loc
        }
        // A cadence block whose sensorFlags and lastCrankTime were both 0 is not rebuilt, even if
        // its rpm or speed was nonzero.
        if (sumCadence > 0 || sumWheel > 0) {
            val cadenceData = CadenceData(time)
            cadenceData.sensorFlags = sumCadence
            cadenceData.lastCrankTime = sumWheel
            // pressure and temperature each feed two fields. For example, a pressure of 12.7 gives
            // lastWheelTime 12 (truncated by toInt) and pace 12.7.
            cadenceData.lastWheelTime = this@toRecordData.pressure.toInt()
            cadenceData.wheelEventTime =this@toRecordData.temperature.toInt()
            cadenceData.pace = this@toRecordData.pressure.toFloat()
            cadenceData.elevation =this@toRecordData.temperature.toFloat()
            cadenceData.speedKph = this@toRecordData.wheelRpm
            cadenceData.cadenceRpm = this@toRecordData.cadence
            // The record speed is used only when speedCa is zero. Any nonzero speedCa is restored
            // as is.
            cadenceData.speed = if (this@toRecordData.speedCa == 0.0) this@toRecordData.speed else this@toRecordData.speedCa
            cadenceData.distance = this@toRecordData.altitudeCa
            this.cadenceData =cadenceData
        }
        if (this@toRecordData.heartRate > 0) {
             this.heartRateData = HeartRateData(time)
            this.heartRateData?.bpm =  this@toRecordData.heartRate
        }

    }
    return recordData


}
/**
 * Every indoor bike callback argument is passed unchanged to emitIndoorBike. The listener is kept
 * in the data source's list so unregisterIndoorBikeDataListener can find it, and each call adds
 * another listener.
 */
fun registerIndoorBikeDataListener(bleSensorDataSource : BLESensorDataSource){
    val indoorSensor = CallbackHub.indoorBikeSink()
    var listener = object :IndoorBikeDataSource.IndoorBikeDataListener {
        override fun onIndoorBikeData(hasMore_speed: Boolean, hasAvg_speed: Boolean, hasInst_cadence: Boolean, hasAvg_cadence: Boolean, hasTotal_distance: Boolean,
                hasStep_count: Boolean, hasStride_count: Boolean, hasElapsed_time: Boolean, hasRemain_time: Boolean, hasTarget_power: Boolean, hasHeart_rate: Boolean,
                hasMet: Boolean, hasMore_data: Boolean,
                address: String, flag: Double, avgSpeed: Double, instCadence: Double, avgCadence: Double, totalDistance: Int, stepCount: Int, strideCount: Int,
                elapsedTime: Int, remainTime: Int, targetPower: Int, heartRate: Int, met: Int,
                exercise: Double, reconnectCount: Int, interval: Int
        ) {
            bleSensorDataSource.emitIndoorBike(hasMore_speed, hasAvg_speed, hasInst_cadence, hasAvg_cadence, hasTotal_distance, hasStep_count, hasStride_count,
                    hasElapsed_time, hasRemain_time, hasTarget_power, hasHeart_rate, hasMet, hasMore_data, address, flag, avgSpeed, instCadence, avgCadence,
                    totalDistance, stepCount, strideCount, elapsedTime, remainTime, targetPower, heartRate, met, exercise, reconnectCount, interval)

        }
    }
    bleSensorDataSource.listeners.add(listener)
    indoorSensor.register(listener)
}
fun registerHeartRateDataListener(bleSensorDataSource : BLESensorDataSource){
    var heartRateSensor = CallbackHub.heartRateSink()
    // Translate the reported sensor type into the data source's own type code
    var compatListener = CadenceMonitor.CadenceObserver  { type, address, bpm ->  bleSensorDataSource.emitHeartRate(
        when (type) {
            1 -> 1
            11 -> 3
            12 -> 4
            else -> 2
        }, address, bpm)  }
    bleSensorDataSource.listeners.add(compatListener)
    heartRateSensor.register(compatListener)
}
/**
 * Follows the same register pattern as the other two functions. Only onRawCadenceData forwards
 * values to the data source.
 */
fun registerCadenceDataListener(bleSensorDataSource : BLESensorDataSource){
    var cadenceSensor  = CallbackHub.cadenceSink()
    var listener = object :RawCadenceSource.RawCadenceListener {
        override fun onRawCadenceData(sensorType: Int, address: String?, rpm: Int, pwm: Int, wheelCount: Int, wheelDeltaTime: Int, crankCount: Int, crankDeltaTime: Int) {
            // Translate the reported sensor type into the data source's own type code
            bleSensorDataSource.emitRawCadence(
                when (sensorType) {
                    1 -> 1
                    6 -> 4
                    11 -> 3
                    12 -> 5
                    else -> 2
                }, address, rpm, pwm, wheelCount, wheelDeltaTime, crankCount, crankDeltaTime)
        }
        override fun onCalculatedCadenceData(sensorType: Int, address: String?, int: Int) {
        }
    }
    bleSensorDataSource.listeners.add(listener)
    cadenceSensor.register(listener)
}

/**
 * Works on a snapshot of the list, so removing entries does not disturb the iteration. It removes
 * every IndoorBikeDataListener in the list, including ones added by repeated registration, and
 * unregisters each from the sink.
 */
fun unregisterIndoorBikeDataListener(bleSensorDataSource : BLESensorDataSource){
    val clonelist = ArrayList(bleSensorDataSource.listeners).filterIsInstance<IndoorBikeDataSource.IndoorBikeDataListener>()
    clonelist.forEach {
        CallbackHub.indoorBikeSink().unregister(it)
    }
    bleSensorDataSource.listeners.removeAll(clonelist)
}
/**
 * Matches by CadenceObserver, the type registerHeartRateDataListener adds, so every listener of
 * that type in the list is unregistered and removed.
 */
fun unregisterHeartRateDataListener(bleSensorDataSource : BLESensorDataSource){
    val clonelist = ArrayList(bleSensorDataSource.listeners).filterIsInstance<CadenceMonitor.CadenceObserver>()
    clonelist.forEach {
        CallbackHub.heartRateSink().unregister(it)
    }
    bleSensorDataSource.listeners.removeAll(clonelist)
}
/**
 * Same snapshot, unregister and remove sequence for every RawCadenceListener held in the list.
 */
fun unregisterCadenceDataListener(bleSensorDataSource : BLESensorDataSource){
    val clonelist = ArrayList(bleSensorDataSource.listeners).filterIsInstance<RawCadenceSource.RawCadenceListener>()
    clonelist.forEach {
        CallbackHub.cadenceSink().unregister(it)
    }
    bleSensorDataSource.listeners.removeAll(clonelist)
}
