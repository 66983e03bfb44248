/*
 * Holds one maneuver: bearings before and after, instruction text, location, modifier and type.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxManeuver(
        val bearing_after: Int,
        val bearing_before: Int,
        val instruction:String,
        val location: List<Double>,
        val modifier:String,
        val type:String
        )
