/*
 * Holds nullable user fields; the constructor has no defaults, so pass all three.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.maplist

data class User(
    var platform: String?,
    var uid: Int?,
    var user_name: String?
)
