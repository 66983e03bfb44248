/*
 * Deferred weight update for the picker's non-feet branch; the binding argument is ignored and the
 * write goes through fragment.binding, if present.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import im.evrolio.lib.devices.sprint.entity.SprintWeightVal

internal class WeightKgChange(private val fragment: FGUserProfileSettingFragment, private val valueM: String, private val valueB: String) :
    (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(binding: FragmentFgUserProfileSettingsBinding) {
        fragment.binding?.settings?.weight = SprintWeightVal(valueM, valueB, false, false)
    }
}
