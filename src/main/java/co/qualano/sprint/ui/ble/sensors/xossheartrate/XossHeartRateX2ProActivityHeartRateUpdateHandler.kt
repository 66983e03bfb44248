/*
 * Writes the bpm of each matching reading straight into the heartrate view. The address in the
 * pair may be null, and a null address matches only when the activity's deviceAddress is also
 * null.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import ble.data.HeartRateData
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProBinding
import kotlin.Pair

/**
 * Shows live heart rate only when the reading's address matches this screen's device; null pairs
 * are dropped.
 */
internal class XossHeartRateX2ProActivityHeartRateUpdateHandler(
  private val activity: XossHeartRateX2ProActivity,
  private val binding: ActivityXossHeartrateX2ProBinding
) : (Pair<HeartRateData, String?>?) -> Unit {
  override fun invoke(it: Pair<HeartRateData, String?>?) {
    if (it != null) {
      if (activity.deviceAddress == it.second) {
        binding.heartrateView.text = it.first.bpm.toString()
      }
    }
  }
}
