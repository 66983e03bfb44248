package co.qualano.sprint.net.model.routebook

/**
 * A distance as the directions API gives it: value in metres and text for display.
 */
data class Distance(
    val text: String,
    val value: Int
)
