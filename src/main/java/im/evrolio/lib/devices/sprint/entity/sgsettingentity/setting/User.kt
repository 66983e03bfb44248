/*
 * Holds nullable platform, uid and user_name values; there are no defaults, so all three must be
 * passed.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting

data class User(

    var platform: String?,

    var uid: Int?,

    var user_name: String?
)
