/*
 * Bundles a nullable HRUserProfile with device strings, a version and an update time.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile

data class HRUserProfileSettings (
        var device_model: String?,
        var sn: String?,
        var updated_at: Long?,
        var user_profile: HRUserProfile?,
        var version: String?)
