/*
 * Converts a weight picked as whole units plus tenths into the converter's metric value and stores
 * it, times 1000, in the fragment's user profile.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import app.units.WeightConverter

import co.qualano.sprint.widget.NumberUnitPickerDialog

class WeightPickListener(
        private val unit: WeightConverter,
        private val fragment: SGUserProfileSettingFragment,
        ) : NumberUnitPickerDialog.NumberPickListener {
    override fun onNumberPick(number: Float, tenths: Float) {
        // Whole and tenths are joined into one decimal, so 70 and 5 give "70.5", read in the view
        // model's current unit type.
        unit.setWeightValue((number + tenths / 10f).toString(),
                fragment.entryViewModel.unitType, 3)
        fragment.binding?.settings?.user_profile?.apply {
            // When the stored weight already equals the new value, the method returns early and
            // applyChange is not called.
            if (this.weight == (unit.metricValue.toDouble() * 1000).toInt()) {
                return
            }
        }
        fragment.applyChange {
            settings?.user_profile?.weight = (unit.metricValue.toDouble() * 1000).toInt()
        }
    }

    override fun onDialogDismiss() {
    }
}
