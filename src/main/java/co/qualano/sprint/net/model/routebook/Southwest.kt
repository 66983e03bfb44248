/*
 * Holds one latitude and longitude pair, the south-west corner by name.
 */
package co.qualano.sprint.net.model.routebook

data class Southwest(
    val lat: Double,
    val lng: Double
)
