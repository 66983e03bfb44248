/*
 * Wraps one file for the view model's send path and reports the result on sendPanelResultFlow as a
 * Boolean, false on failure and true on success.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

class PanelFileCallBack(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) : XossSGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        // The emit suspends, so it has to go through the block passed to execute.
        viewModel.execute({
            viewModel.let {
                it.sendPanelResultFlow.emit(false)
            }
        }, showLoading = false)
    }

    override fun onFileSendSuccess() {
        viewModel.execute({
            viewModel.let {
                it.sendPanelResultFlow.emit(true)
            }
        }, showLoading = false)
    }
}
