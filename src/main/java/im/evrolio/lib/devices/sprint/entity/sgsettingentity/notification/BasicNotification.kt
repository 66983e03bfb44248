/*
 * Pairs an app string with a nullable Boolean state; Notification keeps a list of these.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.notification

data class BasicNotification(
    var app: String?,
    var state: Boolean?
)
