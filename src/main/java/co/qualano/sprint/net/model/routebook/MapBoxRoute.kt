/*
 * Holds one route: distance, duration, a geometry string, its legs, a named weight and a non-null
 * route options object.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxRoute(val distance: Double,
                       val duration: Double,
                       val geometry: String,
                       val legs: List<MapBoxRouteLeg>,
                       val weight: Double,

                       val weight_name: String,

                       val routeOptions:MapBoxRouteOptions


)
