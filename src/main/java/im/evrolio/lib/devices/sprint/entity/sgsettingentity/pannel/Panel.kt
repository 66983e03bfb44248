/*
 * Describes one page: its index, count, pid and a list of Int items, all nullable.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel

data class Panel(
    var index: Int?,
    var count: Int?,
    var items: List<Int>?,
    var pid: Int?
)
