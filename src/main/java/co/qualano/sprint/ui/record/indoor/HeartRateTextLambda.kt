/*
 * Writes the bpm from each HeartRateData update into the heart-rate text view, or "- -" when bpm
 * is zero or below.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.databinding.FragmentIndoorBikeBinding
import ble.data.HeartRateData

internal class HeartRateTextLambda(private val binding: FragmentIndoorBikeBinding) {
  operator fun invoke(heartRateData: HeartRateData) {
    if (heartRateData.bpm > 0) {
      binding.tvHr.text = heartRateData.bpm.toString()
    } else {
      binding.tvHr.text = "- -"
    }
  }
}
