/*
 * Holds a MapBox directions response and answers IRouteBookDirection queries from it. Distance,
 * duration, geometry, points and leg distances come only from the first route, routes[0], while
 * waypoint titles come from the waypoints list.
 */
package co.qualano.sprint.net.model.routebook

import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.utils.kt.round

import com.lorvodex.lib.core.api.geo.IGeoPoint

import geo.PolylineUtils

data class MapBoxRouteBookDirection(
    val code: String,
    val routes: List<MapBoxRoute>,
    val uuid: String,
    val waypoints: List<MapBoxWaypoint>,
    var language: String = "en"
) : IRouteBookDirection{
     override fun convertToRouteBookPoints(): List<RouteBookPoint>? {
         return points?.mapIndexed{ index, it ->
              RouteBookPoint(0L, 0L, index, it.latitude, it.longitude, 0.0, 0.0, 0.0)
         }
    }

     override fun getDistance(): Double {
        if (routes.isNotEmpty()) {
            // Rounds to two decimal places with the round helper; an empty route list gives 0.0.
            return routes[0].distance.round(2).toDouble()
        }
        return 0.0
    }

     override fun getDuration(): Double {
        if (routes.isNotEmpty()) {
            return routes[0].duration
        }
        return 0.0
    }

     /**
      * With no routes, routes[0] throws, so this returns an empty string rather than null.
      */
     override fun getEncodePath(): String? {
        return try {
            routes[0].geometry
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

     /**
      * Decodes the first route's encoded polyline; any failure, including an empty route list,
      * yields null.
      */
     override fun getPoints(): List<IGeoPoint>? {
        return try {
            PolylineUtils.decodePolyline(routes[0].geometry)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

     override fun getWayPointDistance(at: Int): Double {
        if (routes.isNotEmpty()) {
            // at counts from 1, so waypoint at reads leg at-1 and at must be at least 1.
            return routes[0].legs[at - 1].distance
        }
        return 0.0
    }

     override fun getWayPointTitle(at: Int): String? {
        return ((waypoints.takeIf { at < waypoints.size } ?: null)?.get(at))?.name
    }
}
