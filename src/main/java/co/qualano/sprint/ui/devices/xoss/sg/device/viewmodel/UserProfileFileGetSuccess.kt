/*
 * Parses the user profile JSON file with Gson into UserProfileSettings, then emits the settings
 * and the file on two flows.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import java.io.File

internal suspend fun XossSGDeviceViewModel.onUserProfileFileGetSuccess(file: File) {
    val userProfileJson = file.readText()
    val userProfileSettings = GsonUtils.getInstance().fromJson(userProfileJson, UserProfileSettings::class.java)
    userProfileSharedFlow.emit(userProfileSettings)
    // Runs only after the settings emit returns; a read or parse exception skips both emits.
    fileSharedFlow.emit(file)
}
