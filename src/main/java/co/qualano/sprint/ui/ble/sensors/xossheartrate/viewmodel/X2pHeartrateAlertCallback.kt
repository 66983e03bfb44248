/*
 * Handles the heart-rate alert reply at 80 percent progress. It saves the alert settings to the
 * shared device state, then starts the time-zone step with the stored first-connect flag, which
 * goes on to the workout list step.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.storage.SharedManager
import devices.DeviceEventListener
import devicestate.DeviceListener

internal class X2pHeartrateAlertCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val state: DeviceListener,
    private val device: DeviceEventListener
) : (Pair<Boolean, Int>) -> Unit {

    override fun invoke(alertPair: Pair<Boolean, Int>) {
        viewModel.apply {

            applyProgress(80.0f)

            // The threshold is only overwritten when alerts are enabled, so a disabled reply keeps
            // the previous value.
            if (alertPair.first) {
                state.alertValue = alertPair.second
            }
            state.alertEnabled = alertPair.first

            val isFirstConnect =
                SharedManager.getInstance().isThisDeviceFirstConnect(device.address)

            syncSettingFileTimeZone(
                isFirstConnect,
                X2pSyncWorkoutListStep(viewModel, state)
            )
        }
    }
}
