/*
 * Has the same fields as BasicNotification but is a separate type, kept in its own list.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.notification

data class ExtraNotification(
    var app: String?,
    var state: Boolean?
)
