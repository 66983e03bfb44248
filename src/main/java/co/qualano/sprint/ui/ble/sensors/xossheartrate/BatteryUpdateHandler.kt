/*
 * Passes the battery level of a reading to the host activity's onGetDeviceBattery, but only for a
 * non-null pair whose second element equals the host's deviceAddress.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import ble.data.BatteryData

class BatteryUpdateHandler(
    private val hostActivity: XossHeartRateBBPActivity
) : Function1<Pair<BatteryData?, String?>?, Unit> {
    override fun invoke(batteryData: Pair<BatteryData?, String?>?) {
        if(
            batteryData!=null
            && hostActivity.deviceAddress == batteryData.second
        ) {
            hostActivity.onGetDeviceBattery(
                batteryData.first!!.level
            )
        }
    }

}
