/*
 * Chooses how to switch the record mode from the device's current record status. While recording,
 * it queries the status again with RETRY_TIMES retries and then switches with the second argument
 * set to true. When stopped, or in any other status, it switches at once with false, and it logs a
 * warning in the other-status case.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import app.ble.gatt.RecordStatusValues
import logging.Logger

class SwitchModeCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val isManualMode: Boolean
) : Function1<Int, Unit> {
    override fun invoke(recordStatus: Int) {
        when (recordStatus) {
            RecordStatusValues.RECORDING -> {
                // A running record is stopped before the mode is switched
                viewModel.getDeviceControllerAsX2pController()?.queryRecordStatus(
                    viewModel.RETRY_TIMES,
                    {
                        if (it != RecordStatusValues.STOPPED) {
                            Logger.warn(
                                "x2pVM",
                                "switch mode when stopRecordWithCallback failed"
                            )
                        }
                        // The switch runs whatever status comes back; a status other than STOPPED
                        // is only logged as a warning.
                        viewModel.switchRecordMode(isManualMode, true)
                    }
                )
            }

            RecordStatusValues.STOPPED -> {
                viewModel.switchRecordMode(isManualMode, false)
            }

            else -> {
                Logger.warn("x2pVM", "switch mode when not free")
                viewModel.switchRecordMode(isManualMode, false)
            }
        }
    }
}
