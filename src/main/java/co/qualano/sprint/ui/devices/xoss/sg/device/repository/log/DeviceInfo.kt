/*
 * Identifies the app, phone and device that a crash log came from; every field may be null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.repository.log

data class DeviceInfo(
    var app_version: String?,
    var device_model: String?,
    var device_sn: String?,
    var phone_model: String?,
    var phone_os: String?
)
