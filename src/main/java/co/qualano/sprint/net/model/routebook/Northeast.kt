/*
 * Holds a latitude and longitude pair as plain immutable doubles.
 */
package co.qualano.sprint.net.model.routebook

data class Northeast(
    val lat: Double,
    val lng: Double
)
