/*
 * Turns a picked time-zone value into a signed offset in seconds and writes it into the fragment's
 * user profile settings through applyChange.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.widget.NumberPickerDialog

import kotlin.math.abs

class TimeZonePickListener(
        private val hoursArray: Array<out String>,
        private val minsArray: Array<out String>,
        private val fragment: SGUserProfileSettingFragment,
        ) : NumberPickerDialog.NumberPickListener {

    override fun onNumberPick(number: Float) {
        // The float's text is split at the decimal point: the whole part indexes hoursArray and
        // the digits after it index minsArray, so 3.2 picks hour entry 3 and minute entry 2.
        val index = number.toString().split(".")
        val indexHour = index[0]
        val indexMin = index[1]
        val hour = hoursArray[indexHour.toInt()].toInt()
        val mins = minsArray[indexMin.toInt()].toInt()

        // Magnitudes are added and the hour's sign is applied afterwards, so hour -5 with 30
        // minutes gives -(18000 + 1800) = -19800.
        var timeZoneChange = abs(hour) * 60 * 60 + abs(mins) * 60
        if (hour < 0) {
            timeZoneChange *= -1
        }

        fragment.applyChange {
            fragment.binding?.settings?.user_profile?.time_zone = timeZoneChange
        }

    }

    override fun onDialogDismiss() {

    }
}
