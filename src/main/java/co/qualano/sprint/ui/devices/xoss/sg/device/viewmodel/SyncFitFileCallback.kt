/*
 * Turns a callback-based FIT file download for one workout into a coroutine result. The
 * continuation resumes with the received file on success, or throws a FileNotFoundException into
 * the waiting coroutine on failure.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel.FileGetCallBack
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncFitFileCallback(
    private val workout: Workout,
    private val continuation: Continuation<File>
) : FileGetCallBack {
    /**
     * 获取下载的 FIT 文件名
     */
    override fun getFileName(): String {
        // The device file is named by the workout timestamp plus the FIT suffix from
        // XOSSSGFileHelper.
        return "${workout.timestampInYHDHMS}.${XOSSSGFileHelper.FILETYPE.FIT.suffix}"
    }

    override fun onFileGetFailed() {
        val exception = FileNotFoundException("Sync ${workout.timestampInYHDHMS}.fit failed")
        // A continuation may be resumed only once, so only one of the two outcomes may fire per
        // instance.
        continuation.resumeWithException(exception)
    }

    override fun onFileGetSuccess(file: File) {
        continuation.resume(file)
    }
}
