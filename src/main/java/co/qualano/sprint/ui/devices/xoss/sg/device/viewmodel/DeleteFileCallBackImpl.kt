/*
 * Bridges the view model's file-delete callback to a suspended coroutine: it supplies the
 * deletable's file name and resumes the waiting caller with true or false.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import kotlin.coroutines.Continuation

class DeleteFileCallBackImpl(
    private val deleteAble: IDeletable,
    private val continuation: Continuation<Boolean>
) : XossSGDeviceViewModel.FileDeleteCallBack {
    override fun getFileName(): String = deleteAble.fileNameForDelete

    override fun onFileDeleteFailed() {
        // Failure resumes normally with false rather than with an exception, so the caller never
        // throws here.
        continuation.resumeWith(Result.success(false))
    }

    override fun onFileDeleteSuccess() {
        continuation.resumeWith(Result.success(true))
    }
}
