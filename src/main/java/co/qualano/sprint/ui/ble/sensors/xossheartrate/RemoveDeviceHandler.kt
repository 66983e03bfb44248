/*
 * Reacts to a removal result. On true it toasts success, sends a remove_device message carrying
 * the address under EXTRA_DEVICE_ADDRESS, and finishes the activity; on false it only toasts
 * failure.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.os.Bundle
import co.qualano.sprint.R

class RemoveDeviceHandler(
    private val hostActivity: XossHeartRateBBPActivity,
) : Function1<Boolean?, Unit> {

    override fun invoke(removeResult: Boolean?) {
        if (removeResult!!) {
            hostActivity.toast(R.string.st_remove_success)
            hostActivity.sendMessage(
                R.id.remove_device,
                Bundle().apply {
                    putString("EXTRA_DEVICE_ADDRESS", hostActivity.deviceAddress)
                }
            )
            hostActivity.activity?.finish()
        } else {
            hostActivity.toast(R.string.st_remove_failed)
        }
    }
}
