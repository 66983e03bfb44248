/*
 * Names a point and gives it a distance and a location list.
 */
package co.qualano.sprint.net.model.routebook

/**
 * Nothing here checks the size or order of location.
 */
data class MapBoxWaypoint(
    val distance: Double,
    val location: List<Double>,
    val name: String
)
