/*
 * Lets the view model send one file and turns the outcome into a Boolean on
 * sendGearProfileSharedFlow: false when the send fails, true when it succeeds.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

class GearSettingFileCallBack(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) : XossSGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        // emit is a suspend call, so it runs inside the block handed to execute instead of
        // directly in this callback.
        viewModel.execute({
            viewModel.let {
                it.sendGearProfileSharedFlow.emit(false)
            }
        }, showLoading = false)
    }

    override fun onFileSendSuccess() {
        viewModel.execute({
            viewModel.let {
                it.sendGearProfileSharedFlow.emit(true)
            }
        }, showLoading = false)
    }
}
