/*
 * Top-level upload reply, holding a numeric code, a message and a nullable Data payload.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.repository.log

data class SGUploadLogResponse(
    var code: Int?,
    var data: Data?,
    var msg: String?
)
