/*
 * Turns a height picked in the dialog's unit into metres through the converter, and queues a
 * HeightUpdate when that differs from the stored height.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.CentimetersConverter

class HeightPickListener(private val unitType: String, private val unit: CentimetersConverter, private val fragment: SGUserProfileSettingFragment) : NumberUnitPickerDialog.NumberPickListener {

    override fun onDialogDismiss() {
    }

    override fun onNumberPick(n: Float, frac: Float) {
        // for "f" the two picker columns are combined into one total (first column * 12 + second)
        val height = if ("f" == unitType) {
            (n.toInt() * 12 + frac).toInt()
        } else {
            // Every other unit uses only the first column; the second column is ignored.
            n.toInt()
        }
        unit.setRoundedValueAndUnit(height.toString(), unitType, 3)
        val heightM = unit.getValueHalfUp("m", 3)
        // A missing profile makes the left side null, which never equals a Double, so a change is
        // still queued; HeightUpdate then does nothing.
        if (fragment.binding?.settings?.user_profile?.height?.div(10)?.toDouble() != heightM) {
            fragment.applyChange(HeightUpdate(fragment, heightM))
        }
    }
}
