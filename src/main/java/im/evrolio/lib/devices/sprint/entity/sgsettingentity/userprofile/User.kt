/*
 * Holds a platform, uid and name, and counts as set up only when both strings are non-empty and
 * uid is positive.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile

data class User(
        var platform: String?,
        var uid: Long?,
        var user_name: String?
) {

    fun isSetUp() = !platform.isNullOrEmpty() && (uid ?: -1L) > 0 && !user_name.isNullOrEmpty()
}
