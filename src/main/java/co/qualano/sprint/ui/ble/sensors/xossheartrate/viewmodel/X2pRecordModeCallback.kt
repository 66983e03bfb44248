/*
 * Handles the record-mode reply. It stores the mode on the shared state, then asks for the record
 * state with retries and forwards the raw reply as the mode.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import devices.DeviceEventListener
import devicestate.DeviceListener

internal class X2pRecordModeCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val state: DeviceListener, private val device: DeviceEventListener
) : (Int) -> Unit {
    override fun invoke(state_info: Int) {
        viewModel.apply {
            // A negative reply is logged as unknown and stored as manual, but
            // X2pRecordStateCallback still receives the raw negative value as its mode.
            if (state_info < 0) {
                state.recordMode = RECORDMODE_MANUAL
                writeX2pLog("record mode is unknown")
            } else {
                state.recordMode = state_info
            }

            getRecordStateWithCallback(
                RETRY_TIMES,
                X2pRecordStateCallback(viewModel, state_info, state, device)
            )
        }
    }
}
