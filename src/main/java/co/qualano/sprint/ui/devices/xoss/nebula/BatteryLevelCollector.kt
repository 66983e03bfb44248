/*
 * Collects battery level integers from a flow and, on the UI thread, passes each value with the
 * battery image view to DataBindingAdapters.setBatteryImg.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import co.qualano.sprint.databinding.ActivityLightNebulaDeviceBinding
import co.qualano.sprint.databinding.DataBindingAdapters
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryLevelCollector(
    private val activity: LightNebulaDeviceActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.runOnUiThread {
            // If the binding is null, the safe call hands setBatteryImg a null view.
            val binding = activity.binding as ActivityLightNebulaDeviceBinding?
            DataBindingAdapters.setBatteryImg(binding?.imgBattery, value)
        }
    }
}
