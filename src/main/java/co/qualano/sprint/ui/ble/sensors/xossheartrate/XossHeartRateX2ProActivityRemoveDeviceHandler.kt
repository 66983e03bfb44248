/*
 * Callback for the unbind result. True shows a success toast, broadcasts remove_device with the
 * address in a bundle under EXTRA_DEVICE_ADDRESS, and finishes the hosting activity. False only
 * shows a failure toast and keeps the screen open.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.os.Bundle
import co.qualano.sprint.R

/**
 * Handles the unbind result; on success it tells listeners the device address was removed, then
 * closes the screen.
 */
internal class XossHeartRateX2ProActivityRemoveDeviceHandler(
  private val activity: XossHeartRateX2ProActivity
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
      activity.toast(R.string.st_remove_success)
      val bundle = Bundle()
      bundle.putString("EXTRA_DEVICE_ADDRESS", activity.deviceAddress)
      // The message goes out before finish so listeners learn of the removal.
      activity.sendMessage(R.id.remove_device, bundle)
      activity.activity?.finish()
    } else {
      activity.toast(R.string.st_remove_failed)
    }
  }
}
