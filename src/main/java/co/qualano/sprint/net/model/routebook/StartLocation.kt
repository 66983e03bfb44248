/*
 * Holds the latitude and longitude of a start point as a plain pair.
 */
package co.qualano.sprint.net.model.routebook

data class StartLocation(
    val lat: Double,
    val lng: Double
)
