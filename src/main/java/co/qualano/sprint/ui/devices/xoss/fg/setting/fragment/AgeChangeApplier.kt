/*
 * Stores a picked age as an integer in the fragment's profile settings when this applier is
 * invoked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding

/**
 * 年龄变更应用器
 *
 * 功能说明：
 * 应用年龄变更到个人设置
 */
class AgeChangeApplier(val fragment: FGUserProfileSettingFragment, val number: Float) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // toInt truncates toward zero, so a pick of 30.7 is stored as 30; a null binding or
        // settings skips the write.
        fragment.binding?.settings?.age = number.toInt()
    }
}
