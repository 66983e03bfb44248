/*
 * Combines the two picker columns into one speed, loads it into the shared converter in the view
 * model's unit, and queues a SpeedUpdate only when it differs from the dialog's default.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.SpeedConverter

class SpeedPickListener(private val unit: SpeedConverter, private val fragment: SGUserProfileSettingFragment, private val dialog: NumberUnitPickerDialog) : NumberUnitPickerDialog.NumberPickListener {

    override fun onDialogDismiss() {
    }

    override fun onNumberPick(n: Float, frac: Float) {
        // the second picker column holds tenths
        val dialogNumber = n + frac / 10
        unit.setSpeedValue(dialogNumber.toString(), fragment.entryViewModel.unitType)
        // Columns 25 and 3 give 25.3; with a default of 25.3 nothing is queued.
        if (dialogNumber != dialog.defaultValue) {
            // SpeedUpdate reads the converter when it is applied, so it uses whatever value the
            // converter holds at that moment.
            fragment.applyChange(SpeedUpdate(fragment, unit))
        }
    }
}
