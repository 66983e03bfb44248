package co.qualano.sprint.storage.room.entity.routebook

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One point of a route book's track, in track order (original_index), with the distance from the
 * start, the elevation and the grade there.
 */
@Entity(indices = [Index("route_id")])
data class RouteBookPoint(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var route_id: Long = 0,
    var original_index: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var distance: Double = 0.0,
    var elevation: Double = 0.0,
    var grade: Double = 0.0
) : Serializable
