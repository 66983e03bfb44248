/*
 * Reads the panel file's text only to log it, then posts the File itself.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File

internal fun XossSGDeviceViewModel.onPanelsFileGetSuccess(file: File) {
    val panelJson = file.readText()
    d("get Panel json: $panelJson")
    panelsFileLiveData.postValue(file)
}
