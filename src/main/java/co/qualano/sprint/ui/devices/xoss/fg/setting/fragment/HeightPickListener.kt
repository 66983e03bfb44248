/*
 * Turns a height pick into a deferred stature change: both unit strings are ten-times integers,
 * and the change is applied only when the stored stature differs.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.CentimetersConverter

class HeightPickListener(
    private val unitType: String,
    private val unit: CentimetersConverter,
    private val fragment: FGUserProfileSettingFragment
) : NumberUnitPickerDialog.NumberPickListener {
    override fun onNumberPick(first: Float, second: Float) {
        if (unitType == "f") {
            // feet and inches are combined into a total number of inches
            val value = (first.toInt() * 12 + second).toInt()
            unit.setRoundedValueAndUnit("$value", unitType, 3)
            val metric = "${(unit.metricValue.toDouble() * 10).toInt()}"
            val imperial = "${value * 10}"
            // The stored stature, read in the fragment's unit and truncated, is compared with the
            // converter's imperial value times ten; the !! throws if binding, settings or stature
            // is null.
            if (fragment.binding?.settings?.stature?.getValue(fragment.unitInt, false)!!.toDouble().toInt() != (unit.imperialValue.toDouble() * 10).toInt()) {
                fragment.applyChange(HeightPickerStatureChangeFirst(fragment, metric, imperial))
            }
        } else {
            // Outside the feet branch only the whole part of first is used, and second is ignored.
            val valueM = "${(first).toInt()}"
            unit.setRoundedValueAndUnit(valueM, unitType, 3)
            val valueB = "${(first * 10).toInt()}"
            val valueI = "${(unit.imperialValue.toDouble() * 10).toInt()}"
            if (fragment.binding?.settings?.stature?.getValue(fragment.unitInt, false)!!.toDouble().toInt() != (unit.imperialValue.toDouble() * 10).toInt()) {
                fragment.applyChange(HeightPickerStatureChangeSecond(fragment, valueB, valueI))
            }
        }
    }

    override fun onDialogDismiss() {

    }
}
