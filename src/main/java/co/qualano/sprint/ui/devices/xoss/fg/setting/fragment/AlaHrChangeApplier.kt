/*
 * Stores a picked alaHr value as an integer in the fragment's profile settings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * 心率（alaHr）变更应用器
 *
 * 功能说明：
 * 应用心率（alaHr）变更到个人设置
 */
class AlaHrChangeApplier(val fragment: FGUserProfileSettingFragment, val number: Float) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // The write goes through fragment.binding, not applyTo; the float is truncated, so 151.9
        // is stored as 151.
        fragment.binding?.settings?.alaHr = number.toInt()
    }
}
