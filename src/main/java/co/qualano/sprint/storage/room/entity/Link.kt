/*
 * Dynamic and web link strings attached to an advertisement.
 */
package co.qualano.sprint.storage.room.entity

data class Link(
    val dynamic: String,
    val web: String
) {
    fun hasDynamic(): Boolean {
        return dynamic != null
    }
}
