/*
 * Holds the same two fields as Southwest, but as a separate type it is never equal to one.
 */
package co.qualano.sprint.net.model.routebook

data class SouthwestX(
    val lat: Double,
    val lng: Double
)
