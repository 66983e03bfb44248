/*
 * Saves a recording to the workout database as one of the record engine's controllers. On engine
 * start it either reuses a workout passed in through restoreWorkout, pushing its sport codes into
 * the engine config, or creates and saves a fresh workout row. Each valid record that arrives
 * becomes a track point. Points are written one by one until savedCount reaches a config limit,
 * and after that they are buffered and written in batches. On stop it flushes the buffer, rebuilds
 * the workout from the last valid record, then either saves it with database stats and broadcasts
 * the outcome or deletes it, and finally clears the workout.
 */
package co.qualano.sprint.ui.record.components

import android.content.Intent
import co.qualano.sprint.ui.record.ext.toTrackPoint
import co.qualano.sprint.ui.record.ext.toWorkout
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.core.entity.TrackPoint
import com.lorvodex.lib.core.entity.Workout
import com.evrolio.lib_record.RecordEngine
import app.workout.db.WorkoutDao
import engine.RecordController
import ble.data.RecordData
import app.geo.LazyValue
import app.util.ToastUtil
import java.util.UUID
import kotlin.jvm.Volatile

class RecordEngineDBConsumer : RecordController {
    /**
     * The companion provides the shared instance that RecordEngineInitializer adds to the engine's
     * controllers.
     */
    companion object : LazyValue<RecordEngineDBConsumer>({ RecordEngineDBConsumer() })

    /**
     * Holds the latest record that passed the isIgnored and isValid checks in arrival.
     * onEngineStopped builds the final workout summary from it.
     */
    var lastValidRecordData: RecordData? = null
    var workout: Workout? = null
    /**
     * A running total of what saveTrackPoints returns. arrival compares it with the config limit
     * to switch from single writes to buffered writes.
     */
    var savedCount = 0
    /**
     * The reference is volatile, while changes to the list's contents in arrival go through
     * synchronized blocks on the list.
     */
    @Volatile
    var trackPointBuffer: MutableList<TrackPoint> = mutableListOf()

    override fun onEngineStart(recordEngine: RecordEngine) {
        // For a restored workout, its existing database row is kept and only its sport and
        // sub-sport are applied to the engine config.
        workout?.let {
            RecordEngine.instance.config.setSportCodes(
                it.sport,
                it.subSport
            )
        } ?: let {
            // A new workout is built from an empty RecordData with a random UUID. The row id
            // returned by saveWorkout is kept so that track points and the final save refer to
            // this row.
            val workout = RecordData().toWorkout(UUID.randomUUID().toString())
            workout.startTime = System.currentTimeMillis()
            val workoutId: Long = WorkoutDao.saveWorkout(workout)
            workout.id = workoutId
            this.workout = workout
        }
    }

    override fun onEngineStopped(recordEngine: RecordEngine) {
        try {
            // The stop broadcast is limited to this app's package and is sent before any saving,
            // so receivers hear of the stop even if saving fails.
            val intent = Intent("ACTION_RECORD_ON_ENGINE_STOP")
            intent.setPackage(BaseApplication.get().packageName)
            BaseApplication.get().sendBroadcast(intent)
            if (trackPointBuffer.isNotEmpty()) {
                WorkoutDao.saveTrackPoints(trackPointBuffer)
                trackPointBuffer.clear()
            }

            val currentWorkout = workout
            if (currentWorkout != null) {
                // The current uuid (or "" when null) and id are passed so the rebuilt workout
                // refers to the row created at start.
                val workoutUpdate = lastValidRecordData?.toWorkout(
                    currentWorkout.uuid ?: "",
                    workout?.id
                )
                if (workoutUpdate != null) {
                    val workout = workoutUpdate
                    workout.workStatus = 32
                    // Sport 2 / sub-sport 0 must exceed a distance, sport 2 / sub-sport 6 a duration
                    val shouldSave = if (workout.sport == 2 && workout.subSport == 0) {
                        // The comparison is strict: with sport 2 and sub-sport 0, a distance
                        // exactly equal to firstThreshold is not saved and goes to the delete
                        // branch.
                        workout.distance > RecordEngine.instance.config.firstThreshold
                    } else {
                        // Any sport other than 2, or sport 2 with a sub-sport other than 0 or 6,
                        // is always saved. Sport 2 with sub-sport 6 and a duration equal to
                        // secondThreshold is deleted.
                        workout.sport != 2 || workout.subSport != 6 || workout.duration > RecordEngine.instance.config.secondThreshold
                    }
                    if (shouldSave) {

                        try {
                            // If getWorkoutStats returns null or throws, the stat fields keep the
                            // values toWorkout gave them and the save still goes ahead.
                            WorkoutDao.getWorkoutStats(workout.id)?.apply {
                                workout.maxAltitude = ascent
                                workout.avgHeartRate = steps
                                workout.avgCadence = count
                                workout.avgPower = heartRate
                                workout.maxPower = power

                                workout.maxCadence = duration
                                workout.maxHeartRate = laps
                                workout.minLat = temperature
                                workout.maxLat = maxSpeed
                                workout.minLong = pace
                                workout.maxLong = weight
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }

                        // saveWorkout reuses the existing id; a result of 0 or less counts as a
                        // failure.
                        if (WorkoutDao.saveWorkout(workout) > 0) {
                            ToastUtil.showShortText(
                                BaseApplication.get(),
                                "Workout save success!"
                            )

                            val savedIntent = Intent("ACTION_RECORD_ON_WORKOUT_SAVED")
                            savedIntent.setPackage(BaseApplication.get().packageName)
                            BaseApplication.get().sendBroadcast(savedIntent)


                        } else {
                            val failedIntent =
                                Intent("ACTION_RECORD_ON_WORKOUT_SAVE_FAILED")
                            failedIntent.setPackage(BaseApplication.get().packageName)
                            BaseApplication.get().sendBroadcast(failedIntent)
                            ToastUtil.showShortText(
                                BaseApplication.get(),
                                "Workout save failed! Getting error from Database"
                            )

                        }
                    } else {
                        // A workout below its threshold is removed from the database after a toast
                        // showing getBasicStrings(3). Failures are only logged.
                        try {

                            ToastUtil.showShortText(
                                BaseApplication.get(),
                                BaseApplication.get().getBasicStrings(3)
                            )
                            WorkoutDao.deleteWorkout(workout)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {

                    // No valid record ever arrived, so the placeholder row created in
                    // onEngineStart is deleted.
                    try {
                        ToastUtil.showShortText(
                            BaseApplication.get(),
                            "Skip save, There are no valid points for this Workout"
                        )
                        WorkoutDao.deleteWorkout(currentWorkout)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                ToastUtil.showShortText(BaseApplication.get(), "Save failed! No Workout found")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                ToastUtil.showShortText(
                    BaseApplication.get(),
                    "Save Workout failed! Something wrong :${e.message}"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared whatever the outcome, so the next onEngineStart creates a new workout unless
        // restoreWorkout is called before it.
        workout = null
    }

    /**
     * Drops the last record and any buffered points without writing them to the database.
     */
    override fun release() {
        lastValidRecordData = null
        trackPointBuffer.clear()
    }


    /**
     * Takes effect only if called before onEngineStart, which is where a non-null workout is
     * reused instead of creating a new one.
     */
    fun restoreWorkout(workout: Workout) {
        this.workout = workout
    }

    override fun arrival(recordData: RecordData) {

        // lastValidRecordData is updated even when no workout is set. In that case trackPoint
        // stays null and nothing is written.
        val trackPoint: TrackPoint? = if (recordData.isIgnored() || !recordData.isValid()) {
            null
        } else {
            try {
                lastValidRecordData = recordData
                workout?.let {
                    recordData.toTrackPoint(
                        it
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (trackPoint != null) {
            // With a limit of 100, points are written one at a time until savedCount reaches 100.
            // After that, each point goes into the buffer.
            if (savedCount < RecordEngine.instance.config.gpsTimeoutMs) {
                this.savedCount += WorkoutDao.saveTrackPoints(listOf(trackPoint))
            } else {
                synchronized(trackPointBuffer) {
                    workout?.let {
                        // Builds a new track point from the same record for the buffer rather than
                        // adding the one created above.
                        trackPointBuffer.add(
                            recordData.toTrackPoint(
                                it
                            )
                        )
                    }
                }
            }

            // With gpsUpdateCount set to 10, every tenth buffered point triggers a batch write of
            // all ten, which is added to savedCount before the buffer is cleared.
            if (trackPointBuffer.size >= RecordEngine.instance.config.gpsUpdateCount) {
                synchronized(trackPointBuffer) {
                    this.savedCount += WorkoutDao.saveTrackPoints(trackPointBuffer)
                    trackPointBuffer.clear()
                }
            }
        }
    }

}
