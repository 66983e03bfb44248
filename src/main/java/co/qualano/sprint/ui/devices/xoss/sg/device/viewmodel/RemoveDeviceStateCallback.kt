/*
 * For state 4, resets the device and, after the reset callback, deletes the local record and posts
 * true; any other state posts a tip.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.viewmodel.TipAction

class RemoveDeviceStateCallback(private val viewModel: XossSGDeviceViewModel) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 4) {
            viewModel.resetDevice(2) {
                viewModel.execute({
                    viewModel.apply {
                        innerRemoveDeviceFromLocal()
                        removeDeviceStateFlow.postValue(true)
                    }
                })
            }
            // Starts immediately, without waiting for the reset callback.
            viewModel.removeDeviceFromServer()
        } else {
            viewModel.tipsMutableLiveData.postValue(TipAction("Device state not correct", false))
        }
    }
}
