/*
 * Whole gear profile as stored in JSON, tying a gear list to a device and user.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile

data class GearProfileSettings(
        var device_model: String?,
        var updated_at: Long?,
        var gears: List<Gear>?,
        var sn: String?,
        var user: User?,
        var version: String?
)
