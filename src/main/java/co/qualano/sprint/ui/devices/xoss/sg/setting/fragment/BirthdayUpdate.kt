/*
 * Change passed to applyChange that stores the birthday on the fragment's bound user profile,
 * skipped when any link is null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding

class BirthdayUpdate(private val fragment: SGUserProfileSettingFragment, private val timestamp: Long) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        // Integer division by 1000 truncates, so 1999 becomes 1.
        fragment.binding?.settings?.user_profile?.setBirthdayInSecond(timestamp / 1000)
    }
}
