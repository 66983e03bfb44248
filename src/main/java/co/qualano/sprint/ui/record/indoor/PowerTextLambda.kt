/*
 * Writes the instantaneous power from each IndoorBikeData2 update into the power text view, or "-
 * -" when power is zero or negative.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.databinding.FragmentIndoorBikeBinding
import ble.data.IndoorBikeData2

internal class PowerTextLambda(private val binding: FragmentIndoorBikeBinding) {
  operator fun invoke(indoorBikeData: IndoorBikeData2) {
    // For example, 0 shows "- -" and 150 shows "150".
    if (indoorBikeData.instantaneousPower > 0) {
      binding.tvPower.text = indoorBikeData.instantaneousPower.toString()
    } else {
      binding.tvPower.text = "- -"
    }
  }
}
