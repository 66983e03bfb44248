/*
 * Chooses whether a second-generation sync fetches workouts: with auto-sync on for this address or
 * force set, getWorkoutList runs and SyncGen2Callback finishes; otherwise those finishing steps
 * run at once.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.storage.SharedManager

class SyncGen2Factory(val viewModel: XossFGDeviceViewModel,val force: Boolean) : () -> Unit {
    override fun invoke() {
        // Infix or does not short-circuit, so isThisDeviceAutoSync is always queried, even when
        // force is true.
        if(SharedManager.getInstance()
            .isThisDeviceAutoSync(viewModel.address,true)or force){
            viewModel.getWorkoutList(true, SyncGen2Callback(viewModel))
        }else{
            SharedManager.getInstance()
                .setThisDeviceFirstConnect(viewModel.address,false)
            viewModel.xossDeviceController?.syncFinished(true)
            viewModel.autoSyncDoneLiveData.postValue(true)
        }
    }

}
