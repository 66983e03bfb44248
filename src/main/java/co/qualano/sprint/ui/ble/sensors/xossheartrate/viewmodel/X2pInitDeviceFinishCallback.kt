/*
 * Ends the init chain. It sets progress to 100, marks the controller as syncing and posts (true,
 * state) to observers. It then stores the device state, tells the controller init has finished and
 * returns the UI to CONNECTED. The insertedOrReplaced argument is not read.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import devicestate.DeviceListener

internal class X2pInitDeviceFinishCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val state: DeviceListener
) : (Boolean) -> Unit {
    override fun invoke(insertedOrReplaced: Boolean) {
        viewModel.apply {
            applyProgress(100.0f)

            getDeviceControllerAsX2pController()?.setSyncing(true)
            initDevcieFinishLiveData.postValue(Pair(true, state))
            setX2pDeviceState(state)
            getDeviceControllerAsX2pController()?.notifyInitFinished()
            isInitAll = true
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
        }
    }

}
