/*
 * Reads the file's text, parses it as Panels JSON with Gson, logs the raw text and posts the file
 * with the panels to panelsLiveData.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel.Panels
import java.io.File

internal fun XossFGDeviceViewModel.loadPanelsSetting(file: File) {
    val json = file.readText()
    // Gson returns null for empty text, so panels may be null.
    val panels = GsonUtils.instance.fromJson(json, Panels::class.java)
    d("get Panel json: $json")
    panelsLiveData.postValue(file to panels)
}
