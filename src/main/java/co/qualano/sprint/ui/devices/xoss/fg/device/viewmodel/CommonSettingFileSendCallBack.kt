/*
 * Callback given to the FG device view model for sending a settings file. It supplies the file and
 * turns the send outcome into true or false on sendCommonSettingLiveData, which the gear profile
 * screen watches to clear its edit state.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

internal class CommonSettingFileSendCallBack(
    private val file: File,
    private val viewModel: XossFGDeviceViewModel
) : XossFGDeviceViewModel.FileSendCallBack {
    override fun getFile(): File {
        return file
    }

    override fun onFileSendSuccess() {
        // Result is posted on success and failure alike, without a loading indicator, so observers
        // learn either outcome.
        viewModel.execute(block = {
            viewModel.sendCommonSettingLiveData.postValue(true)
        }, showLoading = false)
    }

    override fun onFileSendFailed() {
        // false tells observers the common setting file was not sent.
        viewModel.execute(block = {
            viewModel.sendCommonSettingLiveData.postValue(false)
        }, showLoading = false)
    }
}
