/*
 * Wraps the list of altitude points that belong to a route book.
 */
package co.qualano.sprint.net.model.routebook

import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint

data class RouteBookPointsBean(
    val points: List<RouteBookAltitudePoint>
)
