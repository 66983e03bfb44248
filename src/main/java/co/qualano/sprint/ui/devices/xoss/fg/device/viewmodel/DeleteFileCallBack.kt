/*
 * Bridges the view model's delete callback to a suspended coroutine: the file name comes from the
 * deletable, and the outcome resumes the waiting call with true or false.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeleteFileCallBack(
    private val deletable: IDeletable,
    private val continuation: Continuation<Boolean>
) :
    XossFGDeviceViewModel.FileDeleteCallBack {
    override fun getFileName(): String {
        return deletable.fileNameForDelete
    }

    override fun onFileDeleteFailed() {
        continuation.resume(false)
    }

    override fun onFileDeleteSuccess() {
        continuation.resume(true)
    }
}
