/*
 * Fetches the device firmware detail, and logs and prints any exception so that a failure never
 * reaches the caller.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

suspend fun XossHeartrateX2ProViewModel.initDeviceFirmwareDetail() {
    try {
        d("initDevice: 获取设备 firmware update msg")
        getDeviceFirmwareDetailEntitySuspend()
    } catch (e: Exception) {
        writeX2pLog(e.message)
        e.printStackTrace()
    }
}
