/*
 * Parses a route book JSON file with Gson into Routebooks and emits the result on
 * routeBookListFlow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Routebooks
import java.io.File

internal suspend fun XossSGDeviceViewModel.onRouteBookFileGetSuccess(file: File) {
    val json = file.readText()
    val routeBookSettings = GsonUtils.getInstance().fromJson(json, Routebooks::class.java)
    // Nothing here catches exceptions, so read or parse errors reach the caller.
    routeBookListFlow.emit(routeBookSettings)
}
