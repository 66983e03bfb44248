/*
 * Groups a device's routes with its model, sn, user, version and update time.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook

data class Routebooks(
    var device_model: String?,
    var routes: List<Route>?,
    var sn: String?,
    var updated_at: Int?,
    var user: User?,
    var version: String?,
    var checked:Boolean=false
)
