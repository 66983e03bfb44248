package co.qualano.sprint.storage.room.entity.routebook

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import co.qualano.sprint.storage.room.converter.RouteBookWayPointStateConvert
import java.io.Serializable
import java.util.Locale
import java.util.UUID

/**
 * A waypoint of a route book being built: its place, title and address, the distance from the
 * first waypoint, and how it shows in the builder (visible, selected, lookup state).
 */
@Entity(indices = [Index("route_id")])
@TypeConverters(RouteBookWayPointStateConvert::class)
data class RouteBookWayPoint(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var route_id: Long = 0,
    var original_index: Int = 0,
    var type: Int = RouteBookWayPointType.TYPE_NAVI.type,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var title: String = "",
    var content: String = "",
    var address: String = "",
    var distance: Double = 0.0,
    var visible: Boolean = true,
    var state: RouteBookWayPointState = RouteBookWayPointState.TYPE_INIT,
    var selected: Boolean = false,
    var uuid: String = UUID.randomUUID().toString()
) : Serializable {

    /**
     * Set once the user saved a title, which then is not replaced by the direction's titles.
     */
    @Ignore
    var userSavedTitle: Boolean = false

    /**
     * The title, or the coordinates when there is none.
     */
    val titleOrLocationString: String
        get() = title.ifEmpty { String.format(Locale.US, "%.6f, %.6f", latitude, longitude) }
}
