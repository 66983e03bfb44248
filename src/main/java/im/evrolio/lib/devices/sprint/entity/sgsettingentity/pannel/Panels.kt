/*
 * Groups Panel pages with device_model, sn, version and update_at values.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel

data class Panels(
    var device_model: String?,
    var pages_count: Int?,
    var pages: List<Panel>?,
    var sn: String?,
    var update_at: Int?,
    var version: String?

)
