/*
 * Holds one map entry as nullable, mutable fields; MapListSettings keeps a list of them.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.maplist

data class Map(
    var file_name: String?,
    var mid: String?,
    var name: String?,
    var size: Int?,
    var update_at: Int?,
    var update_time: Int?,
    var url: String?,
    var version: String?
)
