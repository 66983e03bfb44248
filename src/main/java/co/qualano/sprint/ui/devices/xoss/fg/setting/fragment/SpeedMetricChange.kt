/*
 * Deferred speed update built from the metric-branch strings of the speed picker, shaped like the
 * imperial variant.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import im.evrolio.lib.devices.sprint.entity.SprintHeightVal

internal class SpeedMetricChange(private val fragment: FGUserProfileSettingFragment, private val valueM: String, private val valueB: String) :
    (FragmentFgUserProfileSettingsBinding) -> Unit {
    override fun invoke(binding: FragmentFgUserProfileSettingsBinding) {
        // The passed binding is unused; the write goes through fragment.binding and is skipped
        // when it is null.
        fragment.binding?.settings?.alaSpeed = SprintHeightVal(valueM, valueB, false, false)
    }
}
