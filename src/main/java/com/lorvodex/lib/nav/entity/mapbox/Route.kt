/*
 * Holds a route's distance, duration, weight, geometry string and legs, all nullable.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Route(
    var distance : Double?,
    var duration : Double?,
    var geometry : String?,
    var legs : List<Leg>?,
    var weight : Double?,
    var weight_name : String?
)
