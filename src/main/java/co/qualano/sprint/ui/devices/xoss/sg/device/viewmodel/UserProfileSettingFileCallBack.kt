/*
 * Gives the view model a user profile file to send and reports the outcome on
 * sendUserProfileSharedFlow as a Boolean: false when the send fails, true when it succeeds.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

class UserProfileSettingFileCallBack(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) : XossSGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        // emit suspends, so the call runs in the block handed to execute.
        viewModel.execute({
            viewModel.let {
                it.sendUserProfileSharedFlow.emit(false)
            }
        }, showLoading = false)
    }

    override fun onFileSendSuccess() {
        viewModel.execute({
            viewModel.let {
                it.sendUserProfileSharedFlow.emit(true)
            }
        }, showLoading = false)
    }
}
