/*
 * Reports the outcome of sending one route book file by emitting rid paired with true or false on
 * sendRouteBookSharedFlow, so collectors can tell which route book finished.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

class SendRouteBookFileCallBack(private val file: File, val viewModel: XossFGDeviceViewModel, val rid: Long): XossFGDeviceViewModel.FileSendCallBack {

    override fun onFileSendSuccess() {
        viewModel.execute({
            // The emit runs inside viewModel.execute with showLoading false.
            viewModel.sendRouteBookSharedFlow.emit(Pair(rid,true))
        }, showLoading = false)
    }

    override fun onFileSendFailed() {
        viewModel.execute({
            viewModel.sendRouteBookSharedFlow.emit(Pair(rid,false))
        }, showLoading = false)
    }

    override fun getFile(): File {
        return file
    }
}
