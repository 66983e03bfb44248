/*
 * Requests the device's memory usage after a log line; any Exception is printed, not rethrown.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

// 获取 memory usage
internal suspend fun XossFGDeviceViewModel.initDeviceMemoryUsage() {
    try {
        d("initDevice: 获取设备 memory usage")
        getDeviceMemoryUsageSuspend()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
