/*
 * One routebook route; fields may be null except checked, source and gain, which default to false,
 * 1 and 0.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable

data class Route(
    var gpx_url: String?,
    var json_url: String?,
    var name: String?,
    var rid: String?,
    var size: Int?,
    var type: String?,
    var version: String?,
    var checked: Boolean = false,
    var source: Int = 1,
    var gain: Int = 0
):IDeletable {
    override fun getFileNameForDelete(): String {
        // A null rid gives the file name "null.ro".
        return "$rid.ro"
    }
}
