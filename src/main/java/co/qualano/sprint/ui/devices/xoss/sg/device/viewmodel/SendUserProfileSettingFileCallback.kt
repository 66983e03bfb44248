/*
 * Reports the outcome of sending a user profile settings file to the device by emitting true or
 * false on the view model's shared flow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel.FileSendCallBack
import java.io.File

class SendUserProfileSettingFileCallback(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) : FileSendCallBack {

    override fun getFile(): File {
        return this.file
    }

    override fun onFileSendFailed() {
        // The flow's emit is a suspending call, so it runs inside the view model's execute, with
        // the loading indicator off.
        viewModel.execute({ viewModel.sendUserProfileSharedFlow.emit(false) }, showLoading = false)
    }

    override fun onFileSendSuccess() {
        viewModel.execute({ viewModel.sendUserProfileSharedFlow.emit(true) }, showLoading = false)
    }
}
