package co.qualano.sprint.net.model.routebook

/**
 * The bounding box of a Google directions route.
 */
data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
