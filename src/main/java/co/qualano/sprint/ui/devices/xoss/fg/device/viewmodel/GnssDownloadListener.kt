/*
 * Carries a GNSS file update from download through to the device. The download utility asks this
 * listener for the server file URL and the local target path, then reports either failure or
 * success. On failure, the caller gets false and the UI returns to CONNECTED. On success, the
 * downloaded path is sent to the device under the SYNCING_GNSS state.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.net.model.device.GNSSInfoBean
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState
import co.qualano.sprint.widget.DownloadUtil
import java.io.File

class GnssDownloadListener(
    private val gnssInfoServerBean: GNSSInfoBean,
    private val targetFile: File,
    private val viewModel: XossFGDeviceViewModel,
    private val doneCallBack: (Boolean) -> Unit
) : DownloadUtil.DownloadUtilListener {
    override fun onGetDownloadUrl(): String {
        return gnssInfoServerBean.file_url
    }

    override fun onGetTargetFilePath(): String {
        return targetFile.absolutePath
    }

    override fun onDownloadFailed() {
        doneCallBack(false)
        viewModel.applyUIState(DeviceUIState.CONNECTED)
    }

    override fun onDownloadProgressUpdate(progress: Int) {
    }

    override fun onDownloadSuccess(path: String) {
        viewModel.sendFile(object : XossFGDeviceViewModel.FileSendCallBack {
            override fun getFile(): File {
                return File(path)
            }

            override fun onFileSendSuccess() {
                viewModel.applyUIState(DeviceUIState.CONNECTED)
                // True is reported only inside the refresh callback, so the caller's completion
                // waits until the expiry time has been re-read from the device.
                viewModel.refreshGNSSExpiredTimeFromDevice {
                    doneCallBack(true)
                }
            }

            override fun onFileSendFailed() {
                viewModel.applyUIState(DeviceUIState.CONNECTED)
                doneCallBack(false)
            }

        }, DeviceUIState.SYNCING_GNSS)
    }
}
