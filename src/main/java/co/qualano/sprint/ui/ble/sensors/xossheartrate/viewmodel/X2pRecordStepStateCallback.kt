/*
 * Handles the record step state reply. It logs an unknown value but stores it as deviceStep either
 * way, sets progress to 70, then requests the heart-rate alert state with retries, passing the
 * same state and device on.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import devices.DeviceEventListener
import devicestate.DeviceListener
import record.RecordState

internal class X2pRecordStepStateCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val state: DeviceListener,
    private val device: DeviceEventListener
) : (Int) -> Unit {
    override fun invoke(state_info: Int) {
        viewModel.apply {
            if (state_info == RecordState.UNKNOWN) {
                writeX2pLog("record step state is unknown")
            }
            applyProgress(70.0f)
            state.deviceStep = state_info
            getHeartrateAlertStateWithCallback(
                RETRY_TIMES,
                X2pHeartrateAlertCallback(viewModel, state, device)
            )
        }
    }
}
