/*
 * Handles the record-state reply. It stores the value only when the mode from the record-mode step
 * equals RECORDMODE_MANUAL, sets progress to 60, then requests the record step state with retries,
 * continuing in X2pRecordStepStateCallback.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import devices.DeviceEventListener
import devicestate.DeviceListener
import record.RecordState

internal class X2pRecordStateCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val mode: Int, private val state: DeviceListener, private val device: DeviceEventListener
) : (Int) -> Unit {
    override fun invoke(state_info: Int) {
        viewModel.apply {

            // An unknown state is only logged and still stored under manual mode.
            if (state_info == RecordState.UNKNOWN) {
                writeX2pLog("record state is unknown")
            }
            if (mode == RECORDMODE_MANUAL) {
                state.recordState = state_info
            }

            applyProgress(60.0f)

            getRecordStepStateWithCallback(
                RETRY_TIMES,
                X2pRecordStepStateCallback(viewModel, state, device)
            )
        }
    }
}
