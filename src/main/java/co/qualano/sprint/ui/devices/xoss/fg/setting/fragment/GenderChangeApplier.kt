/*
 * Copies a gender code unchanged into the fragment's profile settings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * 性别变更应用器
 *
 * 功能说明：
 * 应用性别变更到个人设置
 */
class GenderChangeApplier(val fragment: FGUserProfileSettingFragment, val gender: Int) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // The applyTo argument is not read; the write goes through fragment.binding and is skipped
        // if it or its settings is null.
        fragment.binding?.settings?.gender = gender
    }
}
