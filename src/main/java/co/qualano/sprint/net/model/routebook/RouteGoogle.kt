package co.qualano.sprint.net.model.routebook

/**
 * Mirrors one route object from a Google directions response, keeping its field names.
 */
data class RouteGoogle(
    val bounds: Bounds,
    val copyrights: String,
    val legs: MutableList<Leg>,
    val overview_polyline: OverviewPolyline,
    val summary: String
)
