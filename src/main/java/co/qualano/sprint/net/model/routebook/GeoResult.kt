package co.qualano.sprint.net.model.routebook

/**
 * One result of a geocode lookup; formatted_address is the full address line.
 */
data class GeoResult(
    val formatted_address: String,
    val place_id: String,
    val types: List<String>
)
