/*
 * Reports a failed panels fetch by posting null to the panels file LiveData.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

internal class PanelsSettingFileGetFailed(
    private val viewModel: XossSGDeviceViewModel
) {
    fun run() {
        viewModel.panelsFileLiveData.postValue(null)
    }
}
