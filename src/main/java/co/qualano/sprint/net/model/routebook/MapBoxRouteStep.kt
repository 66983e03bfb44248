/*
 * Holds one step of a route as immutable data with no logic of its own; equality and copying come
 * from the data class.
 */
package co.qualano.sprint.net.model.routebook

/**
 * Only voiceInstructions and bannerInstructions may be null, so readers must check them before
 * use.
 */
data class MapBoxRouteStep(
    val distance: Double,
    val driving_side: String,
    val duration: Double,
    val geometry: String,
    val intersections: List<MapBoxIntersection>,
    val maneuver: MapBoxManeuver,
    val mode: String,
    val name: String,
    val weight: Double,
    val voiceInstructions:List<MapBoxVoiceIntersection>?,
    val bannerInstructions:List<MapBoxBannerInstructions>?
)
