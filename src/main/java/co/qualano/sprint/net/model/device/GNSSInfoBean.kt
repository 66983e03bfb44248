/*
 * Immutable record of a GNSS file's URL, manufacturer and expire value.
 */
package co.qualano.sprint.net.model.device

data class GNSSInfoBean(
    val expire: Long,
    val file_url: String,
    val manufacturer: String,
)
