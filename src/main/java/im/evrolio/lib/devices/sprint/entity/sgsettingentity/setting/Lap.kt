/*
 * Holds four nullable Int fields, each defaulting to null, so Lap() needs no arguments.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting

data class Lap(
    var lat: Int? = null,
    var lon: Int? = null,
    var mode: Int? = null,
    var value: Int? = null
)
