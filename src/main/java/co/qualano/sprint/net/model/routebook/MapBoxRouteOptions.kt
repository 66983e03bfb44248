/*
 * Immutable holder of routing request settings, such as profile, language, geometry format and
 * coordinates; it has no logic, and every value is set through the constructor.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxRouteOptions(
    val alternatives: Boolean,
    val annotations: String,
    val banner_instructions: Boolean,
    val baseUrl: String,
    val bearings: String,
    val continue_straight: Boolean,
    val coordinates: String,
    val enable_refresh: Boolean,
    val geometries: String,
    val language: String,
    val overview: String,
    val profile: String,
    val roundabout_exits: Boolean,
    val steps: Boolean,
    val user: String,
    val voice_instructions: Boolean,
    val voice_units: String
)
