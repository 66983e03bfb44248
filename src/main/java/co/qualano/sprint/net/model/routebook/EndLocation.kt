package co.qualano.sprint.net.model.routebook

/**
 * Latitude and longitude where a route step ends, in degrees.
 */
data class EndLocation(
    val lat: Double,
    val lng: Double
)
