/*
 * Shows the cadence from each CadenceData update in the cadence text view, or a dash placeholder
 * when there is no reading.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.databinding.FragmentIndoorBikeBinding
import ble.data.CadenceData

internal class CadenceTextLambda(private val binding: FragmentIndoorBikeBinding) {
  operator fun invoke(cadenceData: CadenceData) {
    // Zero or negative rpm counts as no reading, so 0 shows "- -" and 85 shows "85".
    if (cadenceData.cadenceRpm > 0) {
      binding.tvCadence.text = cadenceData.cadenceRpm.toString()
    } else {
      binding.tvCadence.text = "- -"
    }
  }
}
