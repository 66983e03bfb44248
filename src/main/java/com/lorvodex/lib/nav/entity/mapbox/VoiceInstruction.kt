/*
 * Mutable holder for an announcement, its SSML form and a distance; every field is nullable.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class VoiceInstruction(
    var announcement: String?,
    var distanceAlongGeometry: Double?,
    var ssmlAnnouncement: String?
)
