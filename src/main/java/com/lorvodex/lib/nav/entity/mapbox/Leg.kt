/*
 * One route leg: totals for distance, duration, weight, plus its steps.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Leg (
        var distance: Double?,
        var duration: Double?,
        var steps: List<Step>?,
        var summary: String?,
        var weight: Double?
)
