/*
 * Signals a fetched device log by emitting a true flag paired with that file.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

internal class DeviceLogFileGetSuccess(
    private val viewModel: XossSGDeviceViewModel,
    private val file: File
) {
    suspend fun run() {
        viewModel.errorLogSharedFlow.emit(Pair(true, file))
    }
}
