package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding
import app.units.d_2

/**
 * Takes the alaspeed value as text from unit.
 */
class SpeedUpdate(private val fragment: SGUserProfileSettingFragment, private val unit: d_2) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            val speed: String = unit.l()
            // The text must parse as a whole number, or toInt throws.
            it.alaspeed = speed.toInt()
        }
    }
}
