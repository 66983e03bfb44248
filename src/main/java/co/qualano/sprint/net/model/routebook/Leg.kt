package co.qualano.sprint.net.model.routebook

/**
 * One leg of a Google directions route, from one waypoint to the next; snake_case fields mirror
 * the JSON keys.
 */
data class Leg(
    val distance: Distance,
    val duration: Duration,
    val end_address: String,
    val end_location: EndLocation,
    val start_address: String,
    val start_location: StartLocation,
    val steps: List<Step>
)
