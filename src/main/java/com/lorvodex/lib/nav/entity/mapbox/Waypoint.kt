/*
 * Mutable holder for a waypoint's name, distance and location list; every field is nullable.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Waypoint(
    var distance: Double?,
    var location: List<Double>?,
    var name: String?
)
