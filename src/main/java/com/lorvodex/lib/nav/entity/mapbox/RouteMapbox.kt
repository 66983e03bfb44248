/*
 * Top-level holder tying a code and uuid to nullable routes and waypoints.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class RouteMapbox(
    var code: String?,
    var language: String?,
    var routes: List<Route>?,
    var uuid: String?,
    var waypoints: List<Waypoint>?
)
