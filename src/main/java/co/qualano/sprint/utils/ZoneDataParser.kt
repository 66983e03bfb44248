/*
 * Builds heart-rate and power zone breakdowns for a workout, and checks whether a workout's stored
 * zone JSON matches the threshold currently in use. The validity checks parse the stored segment
 * JSON with Gson. They compare its threshold value with the workout's own threshold, or with the
 * profile value (with a default) when the workout has none. The parser methods choose a threshold
 * the same way and let the zone data class compute the zone bounds. They then ask WorkoutDao for
 * the time spent in each zone over the given track points and convert those times into percentages
 * of the total.
 */
package co.qualano.sprint.utils

import app.workout.db.WorkoutDao
import co.qualano.sprint.kernel.account.AccountManager
import com.google.gson.Gson
import com.lorvodex.lib.chart.beans.HeartRateZoneData
import com.lorvodex.lib.chart.beans.PowerZoneData
import com.lorvodex.lib.chart.beans.ZoneData
import com.lorvodex.lib.core.api.entity.IWorkout
import com.lorvodex.lib.core.entity.TrackPoint

class ZoneDataParser {

    companion object {

        /**
         * Returns true only when the workout has a positive max heart rate and non-empty segment
         * JSON, and the threshold parsed from that JSON equals the chosen max heart rate in string
         * form; otherwise false.
         */
        fun isHrZoneDataValid(workout: IWorkout, gson: Gson): Boolean {
            if (workout.maxHeartRate > 0 && workout.segmentHr != null && workout.segmentHr.isNotEmpty()) {
                val zoneData = gson.fromJson(workout.segmentHr, ZoneData::class.java)
                // A positive workout value wins, so a workout zone max of 185 is compared as
                // "185"; otherwise the profile value is used, with "0.0" replaced by "200".
                val maxHeartRateZones = if (workout.maxHeartRateZones > 0) {
                    zoneData.zoneThresholdValue to workout.maxHeartRateZones.toString()
                } else {
                    var maxHeartRate = AccountManager.getInstance().userProfile.maxHeartRate
                    if (maxHeartRate == "0.0") {
                        maxHeartRate = "200"
                    }
                    zoneData.zoneThresholdValue to maxHeartRate
                }
                return maxHeartRateZones.first == maxHeartRateZones.second
            }
            return false
        }

        /**
         * Mirrors the heart-rate check for power: it needs a positive average power and non-empty
         * power segment JSON, and it falls back to the profile FTP, replacing "0.0" with "120".
         */
        fun isPowerZoneDataValid(workout: IWorkout, gson: Gson): Boolean {
            if (workout.avgPower > 0 && workout.segmentPw != null && workout.segmentPw.isNotEmpty()) {
                val zoneData = gson.fromJson(workout.segmentPw, ZoneData::class.java)
                val powerFTP = if (workout.powerFTP > 0) {
                    zoneData.zoneThresholdValue to workout.powerFTP.toString()

                } else {
                    var powerFTP = AccountManager.getInstance().userProfile.ftp
                    if (powerFTP == "0.0") {
                        powerFTP = "120"
                    }
                    zoneData.zoneThresholdValue to powerFTP
                }
                return powerFTP.first == powerFTP.second
            }
            return false
        }

        fun parserHeartRateZoneData(workout: IWorkout, trackPoints: List<TrackPoint>): HeartRateZoneData {
            // Any nonzero workout value is used. Otherwise the profile value is used, and the
            // unset strings "0" and "0.0" are replaced by 200.
            val userMaxHeartRate = if (workout.maxHeartRateZones != 0) {
                workout.maxHeartRateZones.toString()
            } else {
                var heartRate = AccountManager.getInstance().userProfile.maxHeartRate
                if (heartRate == "0" || heartRate == "0.0") {
                    heartRate = "200"
                }
                heartRate
            }

            // Five zones are computed from the current user id, the workout and the threshold
            // string.
            val hr = HeartRateZoneData(5).calculate(AccountManager.getInstance().userId, workout, userMaxHeartRate)
            var totalDuration = 0L
            // The first pass fills each zone's duration from the track points and sums the
            // durations, because the percentages below need the total.
            hr.zones.forEach {
                it.duration = WorkoutDao.getDurationInHeartRateZone(hr.workoutId.toLong(), it.min.toInt(), it.max.toInt(), trackPoints)
                totalDuration += it.duration
            }

            // With durations 30 and 90 the percentages are 25 and 75; a total of zero sets every
            // percentage to 0 instead of dividing by zero.
            hr.zones.forEach {
                it.percent = if (totalDuration > 0) (it.duration.toFloat() / totalDuration * 100) else 0f
            }
            return hr
        }

        fun parserPowerZoneData(workout: IWorkout, trackPoints: List<TrackPoint>): PowerZoneData {

            // A positive workout FTP is truncated to a whole number, so 250.7 becomes "250". If
            // reading the profile throws, the value becomes "0.0", which then becomes "120" like
            // an unset profile value.
            val userFTP = if (workout.powerFTP > 0) {
                workout.powerFTP.toInt().toString()
            } else {
                (try {
                    AccountManager.getInstance().userProfile.ftp
                } catch (e: Exception) {
                    "0.0"
                }).let {
                    if (it == "0.0")
                        "120"
                    else
                        it
                }

            }
            // Seven power zones are computed; durations and percentages then follow the same two
            // passes as the heart-rate path.
            val pw = PowerZoneData(7).calculate(AccountManager.getInstance().userId, workout, userFTP)
            var totalDuration = 0L
            pw.zones.forEach {
                it.duration = WorkoutDao.getDurationInPowerZone(pw.workoutId.toLong(), it.min.toInt(), it.max.toInt(), trackPoints)
                totalDuration += it.duration
            }

            pw.zones.forEach {
                it.percent = if (totalDuration > 0) (it.duration.toFloat() / totalDuration * 100) else 0f
            }
            return pw
        }

    }

}
