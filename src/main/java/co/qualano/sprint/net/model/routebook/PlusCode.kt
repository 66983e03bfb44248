package co.qualano.sprint.net.model.routebook

/**
 * The plus code of a geocoded place: the global code and the compound code with its locality.
 */
data class PlusCode(
    val compound_code: String,
    val global_code: String
)
