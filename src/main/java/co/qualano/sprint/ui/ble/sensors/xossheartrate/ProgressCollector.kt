/*
 * Forwards progress to updateProgress. Every value passes while the device state is available or a
 * workout is syncing; otherwise progress may only rise.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val hostActivity: XossHeartRateBBPActivity,
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        if (hostActivity.viewModel.isDeviceStateAvailble
            || hostActivity.binding?.deviceUIState === XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT
        ) {
            hostActivity.updateProgress(value)
        } else {
            // For example, with initProgress 0.4, a value of 0.3 is dropped, while 0.5 is shown
            // and becomes the new floor.
            if (value >= hostActivity.initProgress) {
                hostActivity.updateProgress(value)
                hostActivity.initProgress = value
            }
        }
    }
}
