/*
 * Change passed to applyChange that stores the converter's metric speed as ALASPEED on the bound
 * profile, skipped when any link is null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding
import app.units.SpeedConverter

class SpeedUpdate(private val fragment: SGUserProfileSettingFragment, private val unit: SpeedConverter) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            val speed: String = unit.metricValue
            // String.toInt needs a whole-number string; "25.3" would throw NumberFormatException.
            it.ALASPEED = speed.toInt()
        }
    }
}
