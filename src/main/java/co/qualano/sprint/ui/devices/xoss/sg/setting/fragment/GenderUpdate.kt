/*
 * Change passed to applyChange that copies the given gender code into the bound user profile, or
 * does nothing when any link is null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding

class GenderUpdate(private val fragment: SGUserProfileSettingFragment, private val gender: Int) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            it.gender = gender
        }
    }
}
