/*
 * Describes one route step: its distance, duration, start and end locations, instruction text,
 * maneuver, polyline and travel mode.
 */
package co.qualano.sprint.net.model.routebook

data class Step(
    val distance: Distance,
    val duration: Duration,
    val end_location: EndLocation,
    val html_instructions: String,
    val maneuver: String,
    val polyline: Polyline,
    val start_location: StartLocation,
    val travel_mode: String
)
