/*
 * Collector that stores each non-null emitted file on the fragment; a null emission leaves the
 * previous file in place.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class SettingFileCollector(private val fragment: SGUserProfileSettingFragment) : FlowCollector<File?> {

    override suspend fun emit(value: File?) {
        value?.let { fragment.settingFile = it }
    }
}
