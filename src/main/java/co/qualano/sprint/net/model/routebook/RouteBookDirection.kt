/*
 * Wraps a directions reply, a list of routes plus a status that defaults to "ZERO_RESULTS". Almost
 * every reader looks only at routes[0] and catches the exception thrown when a list is empty,
 * returning "", an empty list or null instead. getPoints decodes the first route's overview
 * polyline, and getRouteBookPoints turns those points into RouteBookPoint rows. addLegs changes
 * the first route's leg list in place, which changes what the leg, step, distance and duration
 * readers return afterwards.
 */
package co.qualano.sprint.net.model.routebook

import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.utils.GsonUtils
import com.lorvodex.lib.core.api.geo.Coordinate
import com.lorvodex.lib.core.api.geo.IGeoPoint
import geo.PolylineUtils

data class RouteBookDirection(
    val routes: MutableList<RouteGoogle> = mutableListOf(),
    val status: String = "ZERO_RESULTS"
) {
    /**
     * An "OK" status alone is not enough, since an empty routes list would send every routes[0]
     * reader to its fallback.
     */
    fun hasResult(): Boolean = status == "OK" && routes.isNotEmpty()

    /**
     * Returns the first route's own leg list, not a copy, so adding to the result also changes
     * this object.
     */
    fun getLegs(): MutableList<Leg> {
        try {
            return routes[0].legs
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    fun getOverViewPath(): String? {
        return try {
            routes[0].overview_polyline.points
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Gives null, not an empty list, when there is no route or decoding throws; getRouteBookPoints
     * passes that null on.
     */
    fun getPoints(): MutableList<IGeoPoint>? {
        return try {
            PolylineUtils.decodePolyline(routes[0].overview_polyline.points)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Joins the steps of all legs in leg order; legs with 2 and 3 steps give 5 steps. If anything
     * throws, the partial list is dropped and an empty list returned.
     */
    fun getAllSteps(): MutableList<Step> {
        return try {
            val steps = mutableListOf<Step>()
            routes[0].legs.forEach {
                steps.addAll(it.steps)
            }
            steps
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * No try here; the isNotEmpty check alone guards routes[0]. Legs of 1200 and 800 sum to
     * 2000.0, and no routes gives 0.0.
     */
    fun getDistance(): Double {
        var distance = 0.0
        if (routes.isNotEmpty()) {
            val legs = routes[0].legs
            legs.forEach {
                distance += it.distance.value
            }
        }
        return distance
    }

    fun getDuration(): Double {
        var duration = 0.0
        if (routes.isNotEmpty()) {
            val legs = routes[0].legs
            legs.forEach {
                duration += it.duration.value
            }
        }
        return duration
    }

    /**
     * Returns "" rather than null when there is no route.
     */
    fun getCopyrights(): String? {
        var copyrights: String? = ""
        try {
            copyrights = routes[0].copyrights
        } catch (e: Exception) {
        }
        return copyrights
    }

    fun getSummary(): String? {
        var summary: String? = ""
        try {
            summary = routes[0].summary
        } catch (e: Exception) {
        }
        return summary
    }

    fun getEncodePath(): String {
        return try {
            routes[0].overview_polyline.points
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses only the given points, not this object's routes; returns "" if encoding throws.
     */
    fun calculateOverviewPath(waypoints: List<IGeoPoint>): String {
        try {
            return PolylineUtils.encodePolyline(waypoints)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Start of the first step of the first leg; null when any of the three lists is empty.
     */
    fun getStartPosition(): StartLocation? {
        var startLocation: StartLocation? = null
        try {
            startLocation = routes[0].legs[0].steps[0].start_location
        } catch (e: Exception) {
        }
        return startLocation
    }

    /**
     * Reads the end of the last step of the last leg, the end of the whole route.
     */
    fun getEndPosition(): EndLocation? {
        return try {
            routes[0].legs.last().steps.last().end_location
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Keeps the first two comma-separated parts: "12 Main St, Springfield, IL" becomes "12 Main
     * St, Springfield". An address with no comma comes back unchanged.
     */
    fun getStartAddress(): String? {
        var startAddress: String? = null
        try {
            startAddress = routes[0].legs[0].start_address

            val cutOutArray = startAddress.split(",");
            if (cutOutArray.isNotEmpty() && cutOutArray.size > 1) {
                startAddress = cutOutArray[0] + "," + cutOutArray[1];
            }
        } catch (e: Exception) {
        }

        return startAddress
    }

    /**
     * Trims the last leg's end address the same way getStartAddress trims the start.
     */
    fun getEndAddress(): String? {
        var endAddress: String? = null
        try {
            endAddress = routes[0].legs.last().end_address
            val cutOutArray = endAddress.split(",");
            if (cutOutArray.isNotEmpty() && cutOutArray.size > 1) {
                endAddress = cutOutArray[0] + "," + cutOutArray[1];
            }
        } catch (e: Exception) {
        }
        return endAddress
    }

    /**
     * Only logs, and adds nothing, when there is no route.
     */
    fun addLegs(leg: Leg) {
        try {
            routes[0].legs.add(leg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Indexes run from 0 in decoded polyline order; every row gets 0L first and 0.0 for the last
     * three values.
     */
    fun getRouteBookPoints(routeBookStartId: Long, lastPointIndex: Long): MutableList<RouteBookPoint>? {
        val points = getPoints()
        points?.let {
            return it.mapIndexed { index, iGeoPoint ->
                val coordinate: Coordinate = iGeoPoint
                RouteBookPoint(
                    0L,
                    routeBookStartId,
                    index,
                    coordinate.latitude,
                    coordinate.longitude,
                    0.0,
                    0.0,
                    0.0
                )
            }.toMutableList()
        }
        return null
    }

    /**
     * Serializes the whole object, including any legs added through addLegs.
     */
    fun getRawDirectionSource(): String {
        return GsonUtils.getInstance().toJson(this)
    }
}
