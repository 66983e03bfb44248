package co.qualano.sprint.net.model.routebook

/**
 * A duration as the directions API gives it: value in seconds and text for display.
 */
data class Duration(
    val text: String,
    val value: Int
)
