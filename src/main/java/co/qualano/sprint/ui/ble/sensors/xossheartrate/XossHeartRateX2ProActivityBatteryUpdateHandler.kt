/*
 * Passes the battery level to the activity's onGetDeviceBattery, using the pair's second value as
 * the source address and comparing it with the screen's deviceAddress.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import ble.data.BatteryData
import kotlin.Pair

/**
 * Receives battery readings tagged with a device address; readings for any other device, or a null
 * pair, are ignored.
 */
internal class XossHeartRateX2ProActivityBatteryUpdateHandler(
  private val activity: XossHeartRateX2ProActivity
) : (Pair<BatteryData, String>?) -> Unit {
  override fun invoke(it: Pair<BatteryData, String>?) {
    if (it != null) {
      if (activity.deviceAddress == it.second) {
        activity.onGetDeviceBattery(it.first.level)
      }
    }
  }
}
