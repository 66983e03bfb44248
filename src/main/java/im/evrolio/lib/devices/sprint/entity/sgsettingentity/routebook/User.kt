/*
 * Routebook owner: platform, uid and user name, each nullable.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook

data class User(
    var platform: String?,
    var uid: Int?,
    var user_name: String?
)
