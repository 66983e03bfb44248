/*
 * Adapts a downloaded satellite GNSS data file at a fixed path into the view model's file-send
 * callback. Both outcomes first return the UI to the connected state.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel.FileSendCallBack
import java.io.File

class SatelliteGNSSDateDownloadCallback(
    private val path: String,
    private val viewModel: XossSGDeviceViewModel,
    private val doneCallBack: (Boolean) -> Unit,
) : FileSendCallBack {

    override fun getFile(): File {
        return File(path)
    }

    override fun onFileSendFailed() {
        viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
        doneCallBack(false)
    }

    override fun onFileSendSuccess() {
        viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
        // Success is reported only after the device's GNSS expiry time has been read back, so the
        // caller sees fresh data.
        viewModel.refreshGNSSExpiredTimeFromDevice {
            doneCallBack(true)
        }
    }
}
