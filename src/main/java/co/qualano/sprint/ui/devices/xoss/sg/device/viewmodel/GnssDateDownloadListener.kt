/*
 * Handles the GNSS file download. It supplies the download URL from the server bean and the target
 * file's absolute path. On success it hands the downloaded path to the view model's file send,
 * using the GNSS syncing UI state. On failure it reports false to the done callback and returns
 * the UI to the connected state.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.net.model.device.GNSSInfoBean
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.widget.DownloadUtil
import java.io.File

class GnssDateDownloadListener(
    private val gnssInfoServerBean: GNSSInfoBean,
    private val targetFile: File,
    private val viewModel: XossSGDeviceViewModel,
    private val doneCallBack: (Boolean) -> Unit
) : DownloadUtil.DownloadUtilListener {
    override fun onDownloadFailed() {
        doneCallBack.invoke(false)
        viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
    }

    override fun onDownloadProgressUpdate(progress: Int) {
        // Progress updates are ignored
    }

    override fun onDownloadSuccess(path: String) {
        // The done callback is not called here; it is passed on to the send callback together with
        // the downloaded path.
        viewModel.sendFile(SatelliteGNSSDateDownloadCallback(path, viewModel, doneCallBack), XossDeviceConstants.DeviceUIState.SYNCING_GNSS)
    }

    override fun onGetDownloadUrl(): String = gnssInfoServerBean.file_url

    override fun onGetTargetFilePath(): String = targetFile.absolutePath
}
