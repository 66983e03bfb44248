/*
 * Runs after the time-zone step. It sets progress to 90, then fetches the workout list with
 * autoSync on while the UI shows initializing, and finishes init through
 * X2pInitDeviceFinishCallback with the same state.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import devicestate.DeviceListener

internal class X2pSyncWorkoutListStep(private val viewModel: XossHeartrateX2ProViewModel, private val state:DeviceListener) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            applyProgress(90.0f)
            getWorkoutListWithState(
                autoSync = true,
                doneCallBack = X2pInitDeviceFinishCallback(viewModel, state),
                deviceUIState = XossDeviceConstants.DeviceUIState.INITIALZING
            )
        }
    }
}
