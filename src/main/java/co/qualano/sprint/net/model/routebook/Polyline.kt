package co.qualano.sprint.net.model.routebook

/**
 * The encoded polyline of one route step.
 */
data class Polyline(
    val points: String
)
