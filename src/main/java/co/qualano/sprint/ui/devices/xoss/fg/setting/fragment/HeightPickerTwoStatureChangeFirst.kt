/*
 * Replaces the stature in the fragment's profile settings with a SprintHeightVal built from two
 * picker strings, with both boolean flags set to false.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import im.evrolio.lib.devices.sprint.entity.SprintHeightVal

/**
 * 身高变更应用器
 *
 * 功能说明：
 * 应用身高变更到个人设置
 */
class HeightPickerTwoStatureChangeFirst(val fragment: FGUserProfileSettingFragment, private val valueM: String, private val valueB: String) : (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(applyTo: FragmentFgUserProfileSettingsBinding) {
        // The applyTo parameter is not read; nothing is written if fragment.binding or its
        // settings is null.
        fragment.binding?.settings?.stature = SprintHeightVal(valueM, valueB, false, false)
    }
}
