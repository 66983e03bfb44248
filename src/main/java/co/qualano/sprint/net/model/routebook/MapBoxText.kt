/*
 * Pairs a text string with a type string, both required and non-null.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxText(
    val text: String,
    val type: String
)
