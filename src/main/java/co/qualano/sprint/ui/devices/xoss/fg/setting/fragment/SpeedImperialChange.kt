/*
 * Deferred update that replaces the fragment's stored speed with one built from the two given
 * strings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import im.evrolio.lib.devices.sprint.entity.SprintHeightVal

internal class SpeedImperialChange(private val fragment: FGUserProfileSettingFragment, private val valueM: String, private val valueB: String) :
    (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(binding: FragmentFgUserProfileSettingsBinding) {
        // Writes through fragment.binding and ignores the argument; a null binding or settings
        // skips the write.
        fragment.binding?.settings?.alaSpeed = SprintHeightVal(valueM, valueB, false, false)
    }
}
