/*
 * Intersection data, all fields nullable; `in` is backticked since it is a Kotlin keyword.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Intersection (
        var admin_index: Int?,
        var bearings: List<Int>?,
        var entry: List<Boolean>?,
        var geometry_index: Int?,
        var `in`: Int?,
        var is_urban: Boolean?,
        var location: List<Double>?,
        var out: Int?
)
