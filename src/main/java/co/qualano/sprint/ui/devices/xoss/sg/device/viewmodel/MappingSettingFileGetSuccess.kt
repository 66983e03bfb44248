/*
 * Logs a fetched file's text, then posts that file to the xKey file LiveData.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

internal class MappingSettingFileGetSuccess(
    private val file: File,
    private val viewModel: XossSGDeviceViewModel
) {
    fun run() {
        // A read failure is only printed, and the file is not posted.
        try {
            val text = file.readText()
            viewModel.d("get Panel json: $text")
            viewModel.xKeyFileLiveData.postValue(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
