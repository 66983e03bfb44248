/*
 * Handles a device reset result. On success it clears the X2 Pro state, marks the address as a
 * first connection again, clears isInitAll and posts true; on failure it only posts false.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.storage.SharedManager

class ResetCallback(private val viewModel: XossHeartrateX2ProViewModel) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            viewModel.resetX2pDeviceState()
            SharedManager.getInstance().setThisDeviceFirstConnect(viewModel.address, true)
            viewModel.isInitAll = false
            viewModel.resetLiveData.postValue(true)
        } else {
            viewModel.resetLiveData.postValue(false)
        }
    }
}
