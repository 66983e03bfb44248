/*
 * Turns a speed pick into a deferred change: the whole and tenths parts form one value, the
 * converter derives the other unit, and both become ten-times integer strings.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.SpeedConverter

class SpeedPickListener(private val unit: SpeedConverter,
                        private val fragment: FGUserProfileSettingFragment,
                        private val dialog: NumberUnitPickerDialog
) : NumberUnitPickerDialog.NumberPickListener {
    override fun onNumberPick(first: Float, second: Float) {
        // second is a tenths digit: first=12 and second=5 give 12.5, so valueM below is "125".
        val value = first.plus(second.div(10))
        unit.setValueAndUnit("$value", fragment.binding?.unitType)
        if (fragment.binding?.unitType == "m"){
            val valueM = "${(value.times(10)).toInt()}"
            val valueB = "${(unit.imperialValue.toDouble() * 10).toInt()}"
            // only read when the picked value equals the dialog default
            val curValI by lazy { fragment.binding?.settings?.alaSpeed?.getValue(1, false)?.toFloat() }
            // A pick equal to the dialog default is still applied when the stored value read with
            // index 1 differs from it; || evaluates that read only in that case.
            if (value != dialog.defaultValue || (value == dialog.defaultValue && curValI != dialog.defaultValue)){
                fragment.applyChange(SpeedMetricChange(fragment, valueM, valueB))
            }
        }else {
            // Here the picked value fills the imperial string and the converter supplies the
            // metric one.
            val valueM = "${(unit.metricValue.toDouble() * 10).toInt()}"
            val valueB = "${(value.times(10)).toInt()}"
            // only read when the picked value equals the dialog default
            val curValM by lazy { fragment.binding?.settings?.alaSpeed?.getValue(0, false)?.toFloat() }
            if (value != dialog.defaultValue || (value == dialog.defaultValue && curValM != dialog.defaultValue)){
                fragment.applyChange(SpeedImperialChange(fragment, valueM, valueB))
            }
        }
    }

    override fun onDialogDismiss() {

    }
}
