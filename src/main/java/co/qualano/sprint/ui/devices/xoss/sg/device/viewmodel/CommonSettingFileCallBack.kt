/*
 * Supplies the file to send and reports the transfer result as true or false on
 * sendCommonSettingSharedFlow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

class CommonSettingFileCallBack(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) : XossSGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        // emit suspends, so each result is wrapped in viewModel.execute.
        viewModel.execute({
            viewModel.sendCommonSettingSharedFlow.emit(false)
        })
    }

    override fun onFileSendSuccess() {
        viewModel.execute({
            viewModel.sendCommonSettingSharedFlow.emit(true)
        })
    }
}
