/*
 * Fetches the device memory usage, logging first and printing any exception instead of rethrowing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private suspend fun XossSGDeviceViewModel.initDeviceMemoryUsage() {
    try {
        d("initDevice: 获取设备 memory usage")
        getDeviceMemoryUsageSuspend()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
