/*
 * Turns a weight pick into a deferred weight change, building metric and imperial strings at ten
 * times their value and applying the change only when the stored weight differs.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.WeightConverter

class WeightPickListener(private val unit: WeightConverter, private val fragment: FGUserProfileSettingFragment) : NumberUnitPickerDialog.NumberPickListener {
    override fun onNumberPick(first: Float, second: Float) {
        // second is a tenths digit: first=70 and second=5 pass "70.5" to the converter and give
        // "705" as the picked-unit string.
        unit.setValueAndUnit("${first.plus(second.div(10))}", fragment.binding?.unitType)
        if (fragment.binding?.unitType == "f"){
            val valueM = "${(unit.metricValue.toDouble() * 10).toInt()}"
            val valueB = "${first.plus(second.div(10)).times(10).toInt()}"
            // The stored weight in the fragment's unit, truncated, is compared with the
            // converter's imperial value times ten; the !! throws if any link in the chain is
            // null.
            if (fragment.binding?.settings?.weight?.getValue(fragment.unitInt, false)!!.toDouble().toInt() != (unit.imperialValue.toDouble() * 10).toInt()) {
                fragment.applyChange(WeightFeetChange(fragment, valueM, valueB))
            }
        }else {
            val valueM = "${first.plus(second.div(10)).times(10).toInt()}"
            val valueB = "${(unit.imperialValue.toDouble() * 10).toInt()}"
            if (fragment.binding?.settings?.weight?.getValue(fragment.unitInt, false)!!.toDouble().toInt() != (unit.imperialValue.toDouble() * 10).toInt()) {
                fragment.applyChange(WeightKgChange(fragment, valueM, valueB))
            }
        }
    }

    override fun onDialogDismiss() {

    }
}
