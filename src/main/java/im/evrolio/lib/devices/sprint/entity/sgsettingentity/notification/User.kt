/*
 * Has the same fields as the maplist User but is a separate class in this package.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.notification

data class User(
    var platform: String?,
    var uid: Int?,
    var user_name: String?
)
