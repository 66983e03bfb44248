/*
 * Fetches the user-profile file from the device and publishes the outcome. Both success and
 * failure run inside viewModel.execute and post a Pair to hrSettingLiveData. On success the pair
 * is the file and its parsed settings; on failure it is (null, null).
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import java.io.File
import kotlin.io.readText

class HRSettingFileGetCallBack(private val viewModel: XossHeartrateX2ProViewModel) :
    XossSGDeviceViewModel.FileGetCallBack {
    override fun getFileName(): String {
        return XOSSSGFileHelper.FILE.USERPROFILE.fileName
    }

    override fun onFileGetFailed() {
        viewModel.execute({
            // A (null, null) pair tells observers that no file or settings were loaded.
            viewModel.hrSettingLiveData.postValue(Pair(null, null))
        })
    }

    override fun onFileGetSuccess(file: File) {
        viewModel.execute({
            val hrSetting = file.readText()
            viewModel.d(hrSetting)
            // The whole file text is parsed as one JSON document, and the raw File is kept next to
            // the result.
            val hrUserProfileSettings = GsonUtils.getInstance().fromJson(hrSetting, HRUserProfileSettings::class.java);
            viewModel.hrSettingLiveData.postValue(Pair(file, hrUserProfileSettings))
        })
    }
}
