/*
 * Bridges the file-fetch callback to a suspended coroutine, resuming it with the file on success
 * or a FileNotFoundException on failure.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FileSuspendCallback internal constructor(
    private val fileName: String,
    private val continuation: Continuation<File>
) : XossSGDeviceViewModel.FileGetCallBack {
    override fun getFileName(): String {
        return fileName
    }

    /**
     * A continuation resumes only once, so only one of these callbacks may fire per instance.
     */
    override fun onFileGetSuccess(file: File) {
        continuation.resume(file)
    }

    override fun onFileGetFailed() {
        continuation.resumeWithException(FileNotFoundException("Sync $fileName failed"))
    }
}
