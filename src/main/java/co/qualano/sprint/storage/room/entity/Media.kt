/*
 * Name, path and type strings for one advertisement media file.
 */
package co.qualano.sprint.storage.room.entity

data class Media(
    val file_name: String,
    val file_path: String,
    val file_type: String
)
