/*
 * Payload of an upload reply, holding crash logs, device details and feedback state; every field
 * may be null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.repository.log

data class Data(
    var crash_log: String?,
    var device_info: DeviceInfo?,
    var feedback_state: String?,
    var id: Int?,
    var phone_crash_log: String?,
    var remark: String?
)
