package co.qualano.sprint.net.model.routebook

/**
 * Has the same fields as Northeast but is a separate type, so a value of one cannot be passed as
 * the other without copying.
 */
data class NortheastX(
    val lat: Double,
    val lng: Double
)
