/*
 * Owner of a gear profile; property names double as JSON keys for Gson.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile

data class User(
        var platform: String?,
        var uid: Int?,
        var user_name: String?
)
