/*
 * Bundles one step's banner and voice instructions, intersections, maneuver and measures; every
 * field is nullable, so readers must check each before use.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Step(
    var bannerInstructions : List<BannerInstruction>?,
    var distance : Double?,
    var driving_side : String?,
    var duration : Double?,
    var geometry : String?,
    var intersections : List<Intersection>?,
    var maneuver : Maneuver?,
    var mode : String?,
    var name : String?,
    var voiceInstructions : List<VoiceInstruction>?,
    var weight : Double?
)
