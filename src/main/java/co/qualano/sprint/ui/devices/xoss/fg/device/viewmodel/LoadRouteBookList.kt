/*
 * Parses each line of the file into a RoutebookStruct, marks it Broken if its size is 0 and Synced
 * otherwise, then emits the list on routeBookListFlow.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStructState
import java.io.File

internal suspend fun XossFGDeviceViewModel.loadRouteBookList(file: File) {
    // An empty file yields an empty list, which is still emitted.
    val routeBookList = file.readLines().map {
        RoutebookStruct.from(it).also { r ->
            r.state = if (r.size == 0L) RoutebookStructState.Broken else RoutebookStructState.Synced
        }
    }
    routeBookListFlow.emit(routeBookList)

}
