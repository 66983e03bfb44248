/*
 * Fetches the device firmware detail, logging first and printing any exception instead of
 * rethrowing it.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private suspend fun XossSGDeviceViewModel.initDeviceFirmwareDetail() {
    try {
        d("initDevice: 获取设备 firmware update msg")
        getDeviceFirmwareDetailEntitySuspend()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
