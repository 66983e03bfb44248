/*
 * Banner instruction with distance along geometry and primary, secondary parts.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class BannerInstruction (
        var distanceAlongGeometry: Double?,
        var primary: Primary?,
        var secondary: Secondary?
)
