/*
 * Holds one panel entry as nullable iid, index and type integers.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel

data class Item(
    var iid: Int?,
    var index: Int?,
    var type: Int?
)
