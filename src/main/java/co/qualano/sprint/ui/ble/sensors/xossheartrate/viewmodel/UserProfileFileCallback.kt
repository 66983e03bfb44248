/*
 * Handles the device's user-profile file during initialisation. Once fetched, the file is parsed
 * and its time-zone offset is compared with the phone's. If they differ, the offset is rewritten
 * and the file is sent back to the device. All work runs inside viewModel.execute without a
 * loading indicator. Each outcome (fetch failure, matching zone, send result or caught exception)
 * ends by invoking doneCallBack.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import kotlinx.coroutines.delay
import logging.Logger
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class UserProfileFileCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val doneCallBack: () -> Unit
) : XossSGDeviceViewModel.FileGetCallBack {
    override fun getFileName(): String = XOSSSGFileHelper.FILE.USERPROFILE.fileName

    /**
     * A fetch failure skips the time-zone check entirely and only signals completion.
     */
    override fun onFileGetFailed() {
        doneCallBack.invoke()
    }

    override fun onFileGetSuccess(file: File) {
        viewModel.execute({
            try {
                viewModel.d("Init User profile, Got a file , path: ${file.absolutePath}")
                val contentStr = file.readText()
                val userProfileSetting =
                    GsonUtils.instance.fromJson(contentStr, HRUserProfileSettings::class.java)
                viewModel.d("content: $contentStr")
                // 本地的时区偏移(s)
                val time_zone = TimeUnit.MILLISECONDS.toSeconds(
                    TimeZone.getDefault().rawOffset.toLong()
                ).toInt()
                // 设备端的时区偏移(s)
                val device_time_zone = userProfileSetting.user_profile?.time_zone
                // Both offsets are whole seconds from TimeZone.rawOffset, which ignores daylight
                // saving, e.g. UTC+8 gives 28800. A null user_profile makes device_time_zone null,
                // so it never matches and the code falls through to the rewrite.
                if (device_time_zone == time_zone) {
                    SharedManager.getInstance().setThisDeviceFirstConnect(viewModel.address, false)
                    viewModel.d("Init TimeZone, TimeZone is same to local phone's")
                    viewModel.writeX2pLog(message = "No need to sync time zone")
                    doneCallBack.invoke()
                    return@execute
                }
                // With a null user_profile, the safe call changes nothing, yet the file is still
                // written and sent.
                userProfileSetting.user_profile?.time_zone = time_zone
                viewModel.d("Init TimeZone, 修改后: $userProfileSetting")
                // The file is overwritten before sending because the send callback's getFile
                // returns this same File object.
                file.writeText(GsonUtils.instance.toJson(userProfileSetting))
                delay(viewModel.delayInPeerShort)

                viewModel.sendFile(object : XossSGDeviceViewModel.FileSendCallBack {
                    override fun getFile() = file

                    // On send failure, the first-connect flag is left as it was, and only the
                    // pause and doneCallBack run.
                    override fun onFileSendFailed() {
                        viewModel.execute({
                            delay(viewModel.delayInPeer)
                            doneCallBack.invoke()
                        }, showLoading = false)
                    }

                    override fun onFileSendSuccess() {
                        viewModel.execute({
                            //标记设备不是首次连接
                            SharedManager.getInstance()
                                .setThisDeviceFirstConnect(viewModel.address, false)
                            delay(viewModel.delayInPeer)
                            doneCallBack.invoke()
                        }, showLoading = false)
                    }
                }, XossDeviceConstants.DeviceUIState.INITIALZING)

            } catch (e: Exception) {
                // Read, parse and write errors land here and still release the caller through
                // doneCallBack.
                viewModel.writeX2pLog(e.message)
                Logger.d("initTimeZone", "err == ${e.message}")
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }
}
