/*
 * Shows the bpm of a heart rate reading as text in heartrateView, but only for a non-null pair
 * whose second element matches the host's deviceAddress; other readings are dropped.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import ble.data.HeartRateData
import co.qualano.sprint.databinding.ActivityXossHeartrateBbpBinding

class HeartRateUpdateHandler(
    private val hostActivity: XossHeartRateBBPActivity,
    private val binding: ActivityXossHeartrateBbpBinding
) : Function1<Pair<HeartRateData?, String?>?, Unit> {

    override fun invoke(heartRateData: Pair<HeartRateData?, String?>?) {
        if(
            heartRateData!=null && heartRateData.second == hostActivity.deviceAddress
        ) {
            binding.heartrateView.text = heartRateData.first!!.bpm.toString()
        }
    }

}
