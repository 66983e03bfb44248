/*
 * Takes a success flag with a DeviceListener, calls initDeviceState only when the flag is true and
 * the listener non-null, then always dismisses the loading dialog.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import devicestate.DeviceListener

class DeviceStateResultHandler(
    private val hostActivity: XossHeartRateBBPActivity
) : Function1<Pair<Boolean, DeviceListener?>, Unit> {

    override fun invoke(stateResult: Pair<Boolean, DeviceListener?>) {
        stateResult.run {
            if (first) {
                second?.let {
                    hostActivity.initDeviceState(it)
                }
            }
        }
        hostActivity.dismissLoadingDialog()
    }

}
