/*
 * Carries a feature's name, extent, osm identifiers and optional address parts.
 */
package co.qualano.sprint.net.model.routebook

/**
 * Address fields default to empty strings when not passed, and every one except housenumber also
 * accepts null.
 */
data class XZProperties(
    val extent: List<Double>,
    val name: String,
    val osm_id: Long,
    val osm_key: String,
    val osm_type: String,
    val osm_value: String,
    val housenumber: String = "",
    val countrycode: String? = "",
    val country: String? = "",
    val postcode: String? = "",
    val city: String? = "",
    val state: String? = "",
    val street: String? = "",
)
