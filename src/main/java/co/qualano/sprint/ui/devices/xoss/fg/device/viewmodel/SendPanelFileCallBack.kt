/*
 * Reports the outcome of sending a panel file by emitting true or false on sendPanelResultFlow
 * inside viewModel.execute with showLoading false; getFile returns the constructor's file.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

class SendPanelFileCallBack(private val file: File, val viewModel: XossFGDeviceViewModel): XossFGDeviceViewModel.FileSendCallBack {

    override fun onFileSendSuccess(){
        viewModel.execute({
            viewModel.sendPanelResultFlow.emit(true)
        }, showLoading = false)
    }

    override fun onFileSendFailed() {
        viewModel.execute({
            viewModel.sendPanelResultFlow.emit(false)
        }, showLoading = false)
    }

    override fun getFile(): File {
        return file
    }
}
