/*
 * Reads a fetched file as JSON, parses it into common settings, then emits the settings and
 * afterwards the file to the view model's flows.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings
import java.io.File

internal class CommonSettingFileGetSuccess(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        val text = file.readText()

        // A read or parse failure throws out of run, so neither flow receives a value.
        val commonSettings = GsonUtils.getInstance()
            .fromJson(text, CommonSettings::class.java)
        viewModel.commonSettingSharedFlow.emit(commonSettings)
        viewModel.fileSharedFlow.emit(file)
    }
}
