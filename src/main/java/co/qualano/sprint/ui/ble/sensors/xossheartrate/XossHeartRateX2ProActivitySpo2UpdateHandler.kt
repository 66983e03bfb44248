/*
 * Both floats are written with plain toString, so a reading of 97.0 shows as "97.0" rather than as
 * a rounded number.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import kotlin.Pair

/**
 * Shows SpO2 and pulse rate from the pair; null or a missing binding leaves the views unchanged.
 */
internal class XossHeartRateX2ProActivitySpo2UpdateHandler(
  private val activity: XossHeartRateX2ProActivity
) : (Pair<Float?, Float?>?) -> Unit {
  
  override fun invoke(it: Pair<Float?, Float?>?) {
    if (it != null) {
      activity.binding?.apply {
        spo2.text = it.first.toString()
        tvPulseRate.text = it.second.toString()
      }
    }
  }
}
