/*
 * Change passed to applyChange that sets ALAHR on the fragment's bound user profile, or does
 * nothing if binding, settings or profile is null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding

class AlaHrUpdate(private val fragment: SGUserProfileSettingFragment, private val number: Float) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            // toInt truncates toward zero, so a pick of 150.9 is stored as 150.
            it.ALAHR = number.toInt()
        }
    }
}
