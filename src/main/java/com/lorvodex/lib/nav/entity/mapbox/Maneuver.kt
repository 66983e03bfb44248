/*
 * Holds a maneuver's bearings, instruction, location and type; any field may be null.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Maneuver(
    var bearing_after : Int?,
    var bearing_before : Int?,
    var instruction : String?,
    var location : List<Double>?,
    var modifier : String?,
    var type : String?
)
