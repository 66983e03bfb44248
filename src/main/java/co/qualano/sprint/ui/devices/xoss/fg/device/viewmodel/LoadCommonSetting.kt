/*
 * Builds settings from the file through SprintSettingsHelper and posts the file paired with the
 * result to settingLiveData.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import im.evrolio.lib.devices.sprint.entity.SprintSettingsHelper
import java.io.File

internal fun XossFGDeviceViewModel.loadCommonSetting(file: File) {
    SprintSettingsHelper.createSettingsFromFile(file.absolutePath).apply {
        // Inside apply, this refers to the created settings object.
        settingLiveData.postValue(file to this)
    }
}
