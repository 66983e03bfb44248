/*
 * Stores a picked mhr value as an integer in the fragment's profile settings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * 最大心率变更应用器
 *
 * 功能说明：
 * 应用最大心率变更到个人设置
 */
class MhrChangeApplier(val fragment: FGUserProfileSettingFragment, val number: Float) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // Truncates toward zero, so 190.5 is stored as 190; writes via fragment.binding and skips
        // on null.
        fragment.binding?.settings?.mhr = number.toInt()
    }
}
