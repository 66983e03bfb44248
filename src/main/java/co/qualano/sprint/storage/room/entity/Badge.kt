/*
 * Nullable position and type strings that describe an advertisement's badge.
 */
package co.qualano.sprint.storage.room.entity

data class Badge(
    val position: String?,
    val type: String?
)
