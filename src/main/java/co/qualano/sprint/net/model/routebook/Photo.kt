/*
 * Describes a photo by pixel size, attribution strings and a reference string.
 */
package co.qualano.sprint.net.model.routebook

data class Photo(
    val height: Int,
    val html_attributions: List<String>,
    val photo_reference: String,
    val width: Int
)
