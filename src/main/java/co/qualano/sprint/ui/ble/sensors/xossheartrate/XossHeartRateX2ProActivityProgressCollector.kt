/*
 * Decides which progress values reach the activity's updateProgress. Its inputs are the activity's
 * isDeviceStateAvailble flag, the binding's UI state and the initProgress field kept on the
 * activity.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

internal class XossHeartRateX2ProActivityProgressCollector(
  private val activity: XossHeartRateX2ProActivity
) : FlowCollector<Float> {
  /**
   * Before device state is ready, progress never moves backwards unless workouts are syncing;
   * initProgress keeps the highest value seen.
   */
  override suspend fun emit(value: Float) {
    // Until the device state is available, progress only moves forward unless workouts are syncing.
    if (!activity.viewModel.isDeviceStateAvailble) {
      // A missing binding counts as not syncing, so the forward-only rule applies.
      val syncing = activity.binding?.deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT
      if (syncing) {
        activity.updateProgress(value)
      } else {
        // Equal values still update, e.g. 0.4 after 0.4 redraws; 0.3 after 0.4 is dropped.
        if (value >= activity.initProgress) {
          activity.updateProgress(value)
          activity.initProgress = value
        }
      }
    } else {
      // Once the state is available every value is drawn, and initProgress is no longer updated
      // here.
      activity.updateProgress(value)
    }
  }
}
