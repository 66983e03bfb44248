/*
 * Signals a failed device-log fetch by emitting a false flag with no file.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

internal class DeviceLogFileGetFailed(
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        viewModel.errorLogSharedFlow.emit(Pair(false, null))
    }
}
