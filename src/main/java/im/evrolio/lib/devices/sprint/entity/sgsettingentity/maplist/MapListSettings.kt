/*
 * Bundles a nullable list of Map entries with a User and header fields.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.maplist

data class MapListSettings(
    var device_model: String?,
    var maps: List<Map>?,
    var sn: String?,
    var updated_at: Int?,
    var user: User?,
    var version: String?
)
