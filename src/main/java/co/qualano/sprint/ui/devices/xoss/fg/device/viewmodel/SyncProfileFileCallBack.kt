/*
 * Whether sending the profile file succeeds or fails, doneCallBack runs through
 * viewModel.executeMain, so the following step proceeds either way; getFile returns the given
 * file.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

class SyncProfileFileCallBack(private val file: File, val viewModel: XossFGDeviceViewModel, val doneCallBack: () -> Unit):
    XossFGDeviceViewModel.FileSendCallBack {
    override fun onFileSendSuccess() {
        viewModel.executeMain {
            doneCallBack.invoke()
        }
    }

    override fun onFileSendFailed() {
        viewModel.executeMain {
            doneCallBack.invoke()
        }
    }

    override fun getFile(): File {
        return file
    }
}
