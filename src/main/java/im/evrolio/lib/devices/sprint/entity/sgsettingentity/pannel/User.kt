/*
 * Holds a user's platform, uid and user_name, each nullable.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel

data class User(
    var platform: String?,
    var uid: Int?,
    var user_name: String?
)
