/*
 * Runs when the workout list fetch from SyncGen2Factory completes, clearing the first-connect
 * flag, calling syncFinished(true) and posting true, whatever result it receives.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.storage.SharedManager

class SyncGen2Callback(val viewModel: XossFGDeviceViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        SharedManager.getInstance()
            .setThisDeviceFirstConnect(viewModel.address, false)
        viewModel.xossDeviceController?.syncFinished(true)
        viewModel.autoSyncDoneLiveData.postValue(true)
    }
}
