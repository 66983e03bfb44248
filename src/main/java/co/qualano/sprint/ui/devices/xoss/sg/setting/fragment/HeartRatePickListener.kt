/*
 * Receives a pick from the number dialog and, according to the heart-rate type the listener was
 * built with, queues the matching update through applyChange. Each branch compares the truncated
 * pick with the profile's current value, so picking the stored value queues nothing. The dismiss
 * callback does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.HeartRateChooseType
import co.qualano.sprint.widget.NumberUnitPickerDialog

class HeartRatePickListener(private val type: HeartRateChooseType, private val fragment: SGUserProfileSettingFragment) : NumberUnitPickerDialog.NumberPickListener {

    override fun onDialogDismiss() {
    }

    override fun onNumberPick(n: Float, frac: Float) {
        when (type) {
            HeartRateChooseType.HR -> {
                // The !! throws NullPointerException when binding, settings or profile is null; a
                // pick of 160.0 against a stored 160 queues nothing, while 160.0 against 155
                // queues an AlaHrUpdate.
                if (fragment.binding?.settings?.user_profile?.ALAHR!! != n.toInt()) {
                    fragment.applyChange(AlaHrUpdate(fragment, n))
                }
            }
            HeartRateChooseType.MAX -> {
                if (fragment.binding?.settings?.user_profile?.MAXHR!! != n.toInt()) {
                    fragment.applyChange(MaxHrUpdate(fragment, n))
                }
            }
            HeartRateChooseType.LTHR -> {
                if (fragment.binding?.settings?.user_profile?.LTHR!! != n.toInt()) {
                    fragment.applyChange(LthrUpdate(fragment, n))
                }
            }
        }
    }
}
