/*
 * Reads the device's user profile settings JSON from a file and, unless it is already initialized
 * and not forced, overwrites its fields with the account's values in device units. The updated
 * JSON is then written back to the same file and sent to the device. doneCallBack runs on the main
 * thread in every branch, including a failed send. isInitProfile becomes true on both paths.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import app.units.SpeedConverter
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.kernel.account.UserProfile
import co.qualano.sprint.utils.SGSettingsConstants.UserGenderTypeDef
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.User
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import java.io.File
import java.util.TimeZone

internal fun XossSGDeviceViewModel.syncProfileFromFile(
    file: File,
    force: Boolean,
    doneCallBack: () -> Unit,
) {
    d("Init User profile, Got a file , path: ${file.absolutePath}")
    // A missing or unreadable file throws here, before any callback runs.
    val content = file.readText()
    val userProfileSettings = GsonUtils.getInstance().fromJson(content, UserProfileSettings::class.java)
    d("content: $userProfileSettings")

    // ------------>>>>>>>> 如果完成用户初始化，直接进入回调 ------------>>>>>>>>
    if (!force && userProfileSettings.isInit()) {
        executeMain { doneCallBack() }
    } else {
        d("Init User profile, 开始设置内容")
        val accountManager = AccountManager.getInstance()
        // The timestamp is in epoch seconds, not milliseconds.
        userProfileSettings.updated_at = System.currentTimeMillis() / 1000
        // Each field is replaced only when the file already holds a non-null value for it, so
        // fields the device does not report stay absent. Each toInt truncates, so an FTP of 250.9
        // is sent as 250.
        userProfileSettings.user_profile?.FTP?.let {
            userProfileSettings.user_profile?.FTP = accountManager.userProfile.ftp.toInt()
        }
        userProfileSettings.user_profile?.ALASPEED?.let {
            userProfileSettings.user_profile?.ALASPEED =
                SpeedConverter.toCentiSpeed(accountManager.userProfile.alaspeed).toInt()
        }
        userProfileSettings.user_profile?.ALAHR?.let {
            userProfileSettings.user_profile?.ALAHR = accountManager.userProfile.alahr.toInt()
        }
        userProfileSettings.user_profile?.LTHR?.let {
            userProfileSettings.user_profile?.LTHR = accountManager.userProfile.lthr.toInt()
        }
        userProfileSettings.user_profile?.MAXHR?.let {
            userProfileSettings.user_profile?.MAXHR = accountManager.userProfile.maxHeartRate.toInt()
        }
        userProfileSettings.user_profile?.gender?.let {
            // The SG computer reads its gender as SGSettingsConstants.UserGenderTypeDef (female 0,
            // male 1), not in deviceGenderInt's FG terms (female 1).
            userProfileSettings.user_profile?.gender =
                if (accountManager.userProfile.gender == UserProfile.GENDER_FEMALE) UserGenderTypeDef.TYPE_FEMALE.type
                else UserGenderTypeDef.TYPE_MALE.type
        }
        userProfileSettings.user_profile?.height?.let {
            // Height is sent at ten times the account value, so 175.5 becomes 1755.
            userProfileSettings.user_profile?.height = (accountManager.userProfile.height * 10).toInt()
        }
        userProfileSettings.user_profile?.weight?.let {
            // Weight is sent at a thousand times the account value, so 70.25 becomes 70250.
            userProfileSettings.user_profile?.weight = (accountManager.userProfile.weight * 1000).toInt()
        }
        userProfileSettings.user_profile?.time_zone?.let {
            // rawOffset is in milliseconds and leaves out daylight saving. For UTC+8 this gives
            // 28800 seconds.
            userProfileSettings.user_profile?.time_zone = TimeZone.getDefault().rawOffset / 1000
        }
        userProfileSettings.user_profile?.birthday?.let {
            userProfileSettings.user_profile?.setBirthdayInSecond(accountManager.userProfile.birthday)
        }
        userProfileSettings.user = User("XOSS", AccountManager.getInstance().userId, AccountManager.getInstance().userProfile.username)
        // 更新 user profile
        d("Init User profile, 修改后: $userProfileSettings")
        // The file is rewritten in place, so sendFile below transmits the updated content.
        file.writeText(GsonUtils.getInstance().toJson(userProfileSettings))
        // 发送到设备
        sendFile(
            object : XossSGDeviceViewModel.FileSendCallBack {
                override fun getFile(): File {
                    return file
                }

                override fun onFileSendFailed() {
                    // A failed send still completes normally, so the caller cannot tell failure
                    // from success.
                    executeMain { doneCallBack() }
                }

                override fun onFileSendSuccess() {
                    executeMain { doneCallBack() }
                }
            }
        )
    }
    // On the send path, this is set as soon as the send is started, before its callback has fired.
    isInitProfile = true
}
