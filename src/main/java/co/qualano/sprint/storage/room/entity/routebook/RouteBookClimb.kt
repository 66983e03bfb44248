package co.qualano.sprint.storage.room.entity.routebook

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A climb found on a route book or a ride (source, source_id): where it starts and ends, its
 * category, grades and elevations, and the effort values of the ride over it.
 */
@Entity(indices = [Index("source_id")])
data class RouteBookClimb(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var create_at: Long = 0,
    var source: Int = 0,
    var source_id: Long = 0,
    var category: Int = 0,
    var distance: Double = 0.0,
    var avg_grade: Double = 0.0,
    var max_grade: Double = 0.0,
    var elevation_gain: Double = 0.0,
    var elevation_loss: Double = 0.0,
    var elevation_diff: Double = 0.0,
    var start_distance: Double = 0.0,
    var end_distance: Double = 0.0,
    var start_elevation: Double = 0.0,
    var end_elevation: Double = 0.0,
    var start_lat: Double = 0.0,
    var start_lon: Double = 0.0,
    var end_lat: Double = 0.0,
    var end_lon: Double = 0.0,
    var start_time: Long = 0,
    var end_time: Long = 0,
    var avg_speed: Double = 0.0,
    var avg_heartrate: Int = 0,
    var avg_cadence: Int = 0,
    var avg_power: Double = 0.0,
    var max_speed: Double = 0.0,
    var max_heartrate: Int = 0,
    var max_cadence: Int = 0,
    var max_power: Double = 0.0,
    var vam: Double = 0.0
) : Serializable
