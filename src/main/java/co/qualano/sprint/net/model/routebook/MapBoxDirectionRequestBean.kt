/*
 * Holds a route request's coordinates, travel mode, language and overview level, defaulting to
 * cycling, English and full; the companion supplies mode constants and builds the coordinate
 * string.
 */
package co.qualano.sprint.net.model.routebook

import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint

/**
 *获取路线
 */
@Suppress("PropertyName")
class MapBoxDirectionRequestBean(
        /**
         * 格式：coordinates= 经度,纬度;经度,纬度;经度,纬度...
         *
         * coordinates( longitude,latitude)
         */
        var coordinates: String = "",
        /*路线计算的模式*/

        var mode: String = "cycling",
        //默认英文
        var language: String = "en",
        var overview: String = OVERVIEW_FULL
) {
    companion object{

        const val MODE_UNACCESSIBLE="unaccessible"

        const val MODE_walking="walking"
        /**
         * Same value as MODE_walking.
         */
        const val MODE_WALKING = "walking"
        const val MODE_ferry = "ferry"

        const val MODE_CYCLING = "cycling"
        const val MODE_DRIVING = "driving"
        const val MODE_TRAIN = "train"
        const val OVERVIEW_FULL = "full"
        const val OVERVIEW_SIMPLIFIED = "simplified"

        fun generateCoordinatesString(waypoints: List<RouteBookWayPoint>): String {
            // Emits longitude before latitude for each waypoint, joined by semicolons, so two
            // points give "lon1,lat1;lon2,lat2".
            return waypoints.joinToString(";") {wayPoint->

                "${wayPoint.longitude},${wayPoint.latitude}"
            }
        }
    }
}
