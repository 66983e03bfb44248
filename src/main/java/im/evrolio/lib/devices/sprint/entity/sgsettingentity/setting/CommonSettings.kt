/*
 * Groups device_model, sn, version, updated_at and a nested Settings; every field is nullable and
 * mutable.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting

data class CommonSettings(

    var device_model: String?,

    var settings: Settings?,

    var sn: String?,

    var updated_at: Long?,

    var version: String?
)
