/*
 * Adapts the view model's FileGetCallBack to a coroutine by resuming the held Continuation with
 * the fetched File or with an exception.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FileGetSuspendCallback(private val fileName: String, private val continuation: Continuation<File>) : XossFGDeviceViewModel.FileGetCallBack {
    override fun getFileName(): String = fileName

    override fun onFileGetFailed() {
        // A Continuation resumes only once, so each instance should see only one of the two
        // callbacks fire.
        continuation.resumeWithException(FileNotFoundException("Sync $fileName failed"))
    }

    override fun onFileGetSuccess(file: File) {
        continuation.resume(file)
    }
}
