/*
 * Holds two nullable lists, basic and extra, of per-app notification state.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.notification

data class Notification(
    var basic_notifications: List<BasicNotification>?,
    var extra_notifications: List<ExtraNotification>?
)
