/*
 * Reads a device user-profile JSON file and, when forced or when the device profile is not yet
 * initialised, overwrites the fields the file already carries with the signed-in account's values.
 * It then stamps the update time and user, writes the JSON back to the same file and sends that
 * file to the device. Otherwise, it only runs the completion callback through executeMain. In both
 * branches, the view model is marked as having initialised the profile.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.User
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import app.units.SpeedConverter
import java.io.File
import java.util.TimeZone

internal suspend fun XossFGDeviceViewModel.syncProfileFromFile(
    file: File,
    force: Boolean,
    doneCallBack: () -> Unit
) {
    d("Init User profile, Got a file , path: ${file.absolutePath}")
    // A read or parse exception propagates from here and leaves isInitProfile unchanged.
    val content = file.readText()
    val gson = GsonUtils.instance
    val userProfileSettings = gson.fromJson(content, UserProfileSettings::class.java)
    d("content: $userProfileSettings")
    if (force || !userProfileSettings.isInit()) {
        d("Init User profile, 开始设置内容")
        val accountManager = AccountManager.getInstance()
        // Milliseconds are turned into whole seconds, so 5500 ms becomes 5.
        userProfileSettings.updated_at = System.currentTimeMillis() / 1000

        // Each field is replaced only when the file already holds it, so fields the device does
        // not carry stay absent.
        if (userProfileSettings.user_profile?.FTP != null) {
            userProfileSettings.user_profile?.FTP = accountManager.userProfile.ftp.toInt()
        }
        if (userProfileSettings.user_profile?.ALASPEED != null) {
            userProfileSettings.user_profile?.ALASPEED =
                SpeedConverter.toCentiSpeed(accountManager.userProfile.alaspeed)
                    .toInt()
        }
        if (userProfileSettings.user_profile?.ALAHR != null) {
            userProfileSettings.user_profile?.ALAHR = accountManager.userProfile.alahr.toInt()
        }
        if (userProfileSettings.user_profile?.LTHR != null) {
            userProfileSettings.user_profile?.LTHR = accountManager.userProfile.lthr.toInt()
        }
        if (userProfileSettings.user_profile?.MAXHR != null) {
            userProfileSettings.user_profile?.MAXHR = accountManager.userProfile.maxHeartRate.toInt()
        }
        if (userProfileSettings.user_profile?.gender != null) {
            userProfileSettings.user_profile?.gender = accountManager.userProfile.deviceGenderInt
        }
        if (userProfileSettings.user_profile?.height != null) {
            // Height is scaled by 10 and truncated, so 175.56 becomes 1755.
            userProfileSettings.user_profile?.height = (accountManager.userProfile.height * 10).toInt()
        }
        if (userProfileSettings.user_profile?.weight != null) {
            // Weight is scaled by 1000 and truncated, so 70.25 becomes 70250.
            userProfileSettings.user_profile?.weight = (accountManager.userProfile.weight * 1000).toInt()
        }
        if (userProfileSettings.user_profile?.time_zone != null) {
            // The raw offset ignores daylight saving and is converted from milliseconds to
            // seconds, so UTC+8 gives 28800.
            userProfileSettings.user_profile?.time_zone = TimeZone.getDefault().rawOffset / 1000
        }
        if (userProfileSettings.user_profile?.birthday != null) {
            userProfileSettings.user_profile?.setBirthdayInSecond(accountManager.userProfile.birthday)
        }
        userProfileSettings.user = User(
            "NORTHWIND",
            AccountManager.getInstance().userId,
            AccountManager.getInstance().userProfile.username
        )
        d("Init User profile, 修改后: $userProfileSettings")
        file.writeText(gson.toJson(userProfileSettings))
        // The send reads the file just written, so the write must come first; doneCallBack is
        // handed to the send callback rather than called here.
        sendFile(SyncProfileFileCallBack(file, this, doneCallBack))
    } else {
        // 该设备已经设置了用户资料, 不需要重新设置
        executeMain {
            doneCallBack()
        }
    }
    // The flag is set as soon as the send starts or is skipped, not when the device confirms
    // receipt.
    isInitProfile = true
}
