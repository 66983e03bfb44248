/*
 * Supplies a route book file to the view model's send path and reports each outcome on
 * sendRouteBookSharedFlow, tagged with the rid given at construction.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

class RoutebookFileCallBack(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel,
    private val rid: Long
) : XossSGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        viewModel.execute({
            viewModel.let {
                // The pair holds rid first and the success flag second, here false.
                it.sendRouteBookSharedFlow.emit(Pair(rid, false))
            }
        }, showLoading = false)
    }

    override fun onFileSendSuccess() {
        viewModel.execute({
            viewModel.let {
                it.sendRouteBookSharedFlow.emit(Pair(rid, true))
            }
        }, showLoading = false)
    }
}
