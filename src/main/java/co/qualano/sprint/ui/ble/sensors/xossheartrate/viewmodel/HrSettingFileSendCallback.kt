/*
 * Reports the outcome of sending a heart-rate settings file by posting true or false to the view
 * model's sendHrSettingLiveData, wrapped in the view model's execute with no loading indicator.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import java.io.File

class HrSettingFileSendCallback(
    private val file: File,
    private val viewModel: XossHeartrateX2ProViewModel
) : XossSGDeviceViewModel.FileSendCallBack {
    /**
     * Hands the sender the file given at construction.
     */
    override fun getFile(): File = file

    override fun onFileSendFailed() {
        viewModel.execute(
            {
                viewModel.sendHrSettingLiveData.postValue(false)
            },
            showLoading = false
        )
    }

    override fun onFileSendSuccess() {
        viewModel.execute(
            {
                viewModel.sendHrSettingLiveData.postValue(true)
            },
            showLoading = false
        )
    }
}
