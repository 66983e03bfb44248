/*
 * Holds one route entry as plain immutable values with no logic of its own; timestamps are Int,
 * slopes is typed Any so it accepts whatever value it is given, and waypoints is kept as one
 * String.
 */
package co.qualano.sprint.net.model.routebook

data class Result(
    val athlete: Int,
    val athlete_avatar: String,
    val athlete_username: String,
    val avg_altitude: Double,
    val avg_grade: Double,
    val desc: String,
    val distance: Double,
    val download_number: Int,
    val elevation_gain: Double,
    val elevation_loss: Double,
    val id: Int,
    val max_altitude: Double,
    val max_grade: Double,
    val min_altitude: Double,
    val min_grade: Double,
    val modify_timestamp: Int,
    val slopes: Any,
    val sport: Int,
    val sport_type: Int,
    val star_number: Int,
    val start_lat: Double,
    val start_lon: Double,
    val thumbnail_url: String,
    val title: String,
    val upload_timestamp: Int,
    val uuid: String,
    val waypoints: String
)
