/*
 * Has the same header fields as MapListSettings but holds a Notification and this package's User
 * instead of maps.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.notification

data class NotificationSettings(
    var device_model: String?,
    var notification: Notification?,
    var sn: String?,
    var updated_at: Int?,
    var user: User?,
    var version: String?
)
