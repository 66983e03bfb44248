/*
 * Carries the list of encoded polyline strings used to request a route preview.
 */
package co.qualano.sprint.net.model.routebook

data class RouteBookPreviewParam(
    val polylines: List<String>
)
