/*
 * Receives device initialisation outcomes as a success flag plus an optional DeviceListener. The
 * listener goes to initDeviceState before the loading dialog is dismissed, so the state is set up
 * first.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import devicestate.DeviceListener
import kotlin.Pair

/**
 * Device state is initialised only on success with a non-null listener, but the loading dialog
 * always closes.
 */
internal class XossHeartRateX2ProActivityInitDeviceFinishHandler(
  private val activity: XossHeartRateX2ProActivity
) : (Pair<Boolean, DeviceListener?>) -> Unit {
  override fun invoke(it: Pair<Boolean, DeviceListener?>) {
    if (it.first) {
      it.second?.let { listener ->
        activity.initDeviceState(listener)
      }
    }
    activity.dismissLoadingDialog()
  }
}
