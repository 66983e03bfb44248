/*
 * Change passed to applyChange that stores a metre value on the bound profile as ten times the
 * value, truncated, so 1.756 becomes 17.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding

class HeightUpdate(private val fragment: SGUserProfileSettingFragment, private val value: Double) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            it.height = (value * 10).toInt()
        }
    }
}
