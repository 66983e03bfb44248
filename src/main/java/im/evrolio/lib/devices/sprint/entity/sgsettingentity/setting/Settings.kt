/*
 * Holds preference values, mostly Int codes plus keytone, language_i18n and a nested Lap; with no
 * defaults, all eleven nullable arguments must be passed.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting

data class Settings(
    var auto_pause: Int?,

    var backlight: Int?,

    var keytone: Boolean?,

    var language_i18n: String?,

    var overwrite: Int?,

    var temperature_unit: Int?,

    var time_formatter: Int?,

    var unit: Int?,

    var gps_model: Int?,

    var sport_model: Int?,

    var lap: Lap?
)
