/*
 * Adapts the device's file-fetch callback to a suspended coroutine. The requested file name is the
 * workout's name. A successful fetch resumes the continuation with the file, and a failed fetch
 * resumes it with a FileNotFoundException, so the awaiting caller throws.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FitFileGetCallback(
    private val workoutStruct: WorkoutStruct,
    private val continuation: Continuation<File>
) : XossSGDeviceViewModel.FileGetCallBack {
    override fun getFileName(): String = workoutStruct.name
    override fun onFileGetFailed() {
        continuation.resumeWithException(FileNotFoundException("Sync ${workoutStruct.name} failed"))
    }

    override fun onFileGetSuccess(file: File) {
        continuation.resume(file)
    }
}
