/*
 * One gear entry of a profile; fields are nullable since Gson leaves keys missing from the JSON
 * null.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile

data class Gear(
        var activated: Boolean?,
        var gid: Int?,
        var manufacturer: String?,
        var model: String?,
        var name: String?,
        var type: String?,
        var weight: Int?,
        var wheel_size: Int?,
        var brand: String?
)
