/*
 * Stores a picked lthr value as an integer in the fragment's profile settings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * 乳酸阈值心率变更应用器
 *
 * 功能说明：
 * 应用乳酸阈值心率变更到个人设置
 */
class LthrChangeApplier(val fragment: FGUserProfileSettingFragment, val number: Float) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // Truncates toward zero, so 168.8 is stored as 168; writes via fragment.binding and skips
        // on null.
        fragment.binding?.settings?.lthr = number.toInt()
    }
}
