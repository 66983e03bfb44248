/*
 * Fetches the device's firmware detail in a suspend step after logging, printing any Exception
 * instead of rethrowing.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal suspend fun XossFGDeviceViewModel.initDeviceFirmwareUpdateMsg() {
    // 获取 firmware 信息
    try {
        d("initDevice: 获取设备 firmware update msg")
        getDeviceFirmwareDetailEntitySuspend()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
