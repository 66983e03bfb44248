/*
 * Change passed to applyChange that sets FTP on the fragment's bound user profile, or does nothing
 * if binding, settings or profile is null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding

class FtpUpdate(private val fragment: SGUserProfileSettingFragment, private val number: Float) : (FragmentSgUserProfileSettingsBinding) -> Unit {

    override fun invoke(target: FragmentSgUserProfileSettingsBinding) {
        fragment.binding?.settings?.user_profile?.let {
            // toInt truncates, so 249.7 becomes 249.
            it.FTP = number.toInt()
        }
    }
}
