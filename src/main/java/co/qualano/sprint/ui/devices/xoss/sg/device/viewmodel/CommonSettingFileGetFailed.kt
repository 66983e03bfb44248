/*
 * Reports a failed common-settings fetch by emitting null to the common-settings flow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

internal class CommonSettingFileGetFailed(
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        viewModel.commonSettingSharedFlow.emit(null)
    }
}
