/*
 * One leg of a route, with its distance, duration, steps and annotation.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxRouteLeg(
    val distance: Double,
    val duration: Double,
    val steps: List<MapBoxRouteStep>,
    val summary: String,
    val weight: Double,
    val annotation: MapBoxAnnotation
)
