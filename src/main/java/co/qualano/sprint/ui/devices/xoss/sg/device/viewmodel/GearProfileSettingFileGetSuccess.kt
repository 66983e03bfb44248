/*
 * Reads a fetched file as JSON, parses it into gear profile settings, then emits the settings and
 * afterwards the file to the view model's flows.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.GearProfileSettings
import java.io.File

internal class GearProfileSettingFileGetSuccess(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        // Read and parse errors propagate out of run, so neither flow receives a value then.
        val text = file.readText()

        val commonSettings = GsonUtils.getInstance()
            .fromJson(text, GearProfileSettings::class.java)

        viewModel.gearProfileSharedFlow.emit(commonSettings)
        viewModel.fileSharedFlow.emit(file)
    }
}
