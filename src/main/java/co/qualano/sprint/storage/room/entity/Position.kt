/*
 * Holds one nullable path string and carries no Room annotations itself.
 */
package co.qualano.sprint.storage.room.entity

data class Position(
    val path: String?
)
