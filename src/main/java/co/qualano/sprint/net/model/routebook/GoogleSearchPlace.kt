package co.qualano.sprint.net.model.routebook

import com.google.gson.JsonObject

/**
 * The places a text search found near a point, as the map provider's search returns them.
 */
data class GoogleSearchPlace(
    val status: String?,
    val results: List<JsonObject>?
)
