/*
 * Ends a sync by clearing the first-connect flag for viewModel.address, calling syncFinished(true)
 * if a controller exists, and posting true; result is ignored.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.storage.SharedManager

class SyncGen1Callback(val viewModel: XossFGDeviceViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        SharedManager.getInstance()
            .setThisDeviceFirstConnect(viewModel.address, false)
        viewModel.xossDeviceController?.syncFinished(true)
        viewModel.autoSyncDoneLiveData.postValue(true)
    }
}
