/*
 * Reports a failed gear-profile fetch by emitting null to the gear-profile flow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

internal class GearProfileSettingFileGetFailed(
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        viewModel.gearProfileSharedFlow.emit(null)
    }
}
