/*
 * Stores a picked FTP value as an integer in the fragment's profile settings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * FTP 变更应用器
 *
 * 功能说明：
 * 应用 FTP 变更到个人设置
 */
class FtpChangeApplier(val fragment: FGUserProfileSettingFragment, val number: Float) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // Truncates toward zero, so 250.6 becomes 250; a null binding or settings leaves nothing
        // written.
        fragment.binding?.settings?.ftp = number.toInt()
    }
}
