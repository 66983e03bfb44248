/*
 * Turns a parsed Gpx into point lists for drawing, and checks whether it holds any routes or
 * tracks.
 */
@file:JvmName("GPXextKt")

package co.qualano.sprint.ui.routebooks.thirdpart.gpx

import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import io.ticofab.androidgpxparser.parser.domain.Gpx

/**
 * 目前用于绘制在地图上的点位统一用java.util.List
 */
fun Gpx.getLinePoints(): List<List<IGeoPoint>> {
    // Routes take priority, and tracks are read only when there are no routes. For example, tracks
    // with 2 and 1 segments flatten to 3 lists, one per segment.
    when {
        !this.routes.isNullOrEmpty() -> {
            return this.routes.map { route ->
                route.routePoints.map {
                    GeoPoint(0, it.latitude.toDouble(), it.longitude.toDouble()).convertToType(0)
                }
            }
        }
        !this.tracks.isNullOrEmpty() -> {
            return this.tracks.map { track ->
                track.trackSegments.map { trackPoint ->
                    trackPoint.trackPoints.map { geopoint ->
                        GeoPoint(0, geopoint.latitude.toDouble(), geopoint.longitude.toDouble()).convertToType(0)
                    }
                }
            }.flatten()
        }
        else -> return emptyList()
    }
}

/**
 * Waypoints alone do not make a Gpx valid.
 */
fun Gpx.isValid() = (!routes.isNullOrEmpty() || !tracks.isNullOrEmpty())
