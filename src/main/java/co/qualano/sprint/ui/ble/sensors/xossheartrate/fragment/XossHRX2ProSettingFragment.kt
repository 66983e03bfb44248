/*
 * Edits a heart-rate sensor's user profile (gender, birthday, time zone, weight, height, max heart
 * rate, LTHR) with picker dialogs, and reports edits to the host through sendMessage. onCreate
 * reads the device address and observes three view model streams; initView wires the layout's
 * action handler and calls getFile, which shows a loader and asks the view model for settings. The
 * settings arrive as a file/settings pair and are bound to the layout. Pickers write through
 * applyChange, which mutates the bound settings, refreshes the layout and sends the save-dot
 * message. Most pickers skip the write when the value is unchanged; the time zone picker always
 * writes. Save and reset results come back through live data and end the edit state or close the
 * activity.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import helper.ActivityHelper

import app.units.CentimetersConverter
import app.units.RateUnits
import app.units.WeightConverter

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentHrX2pSettingsBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.devices.xoss.sg.utils.SGDeviceSettingSupportUtil
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.ContextUtil
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberPickerDialog
import co.qualano.sprint.widget.NumberUnitPickerDialog

import java.io.File
import java.util.Calendar
import java.util.TimeZone

class XossHRX2ProSettingFragment :
    BaseDBFragment<FragmentHrX2pSettingsBinding>(R.layout.fragment_hr_x2p_settings) {

    /**
     * Set from the first element of each settings emission that carries one; until then
     * sendEditMsg sends nothing.
     */
    private var settingFile: File? = null

    /**
     * Dialogs are created on first use and then reused, so each show call resets their listener
     * and, where it sets them, their bounds.
     */
    private var heightPickerDialog: NumberUnitPickerDialog? = null
    private var weightPickerDialog: NumberUnitPickerDialog? = null
    private var hrPicker: NumberUnitPickerDialog? = null
    private var timeZonePickerDialog: NumberPickerDialog? = null

    /**
     * Becomes IS_EDIT after every applied change and returns to NO_EDIT only after a successful
     * save.
     */
    var pageState: UserProfileSettingState = UserProfileSettingState.NO_EDIT

    /**
     * Read from the fragment arguments in onCreate and used in the view model scope key, so
     * viewModel must not be touched before that; otherwise the key is built from "null".
     */
    var address: String? = null

    val viewModel by lazy {
        createViewModelFromScope("XossFGDeviceScope$address", XossHeartrateX2ProViewModel::class.java)
    }

    /**
     * 对话框
     */
    fun showWeightPicker(unit: WeightConverter) {
        // Returns silently without a context or a logged-in user, because the measurement
        // preference below comes from the logged-in profile.
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }
        ActivityHelper.hideKeyboard(activity)
        if (weightPickerDialog == null) {
            weightPickerDialog = NumberUnitPickerDialog(context)
        }

        // "f" means pounds and "m" means kilograms; any other preference leaves whatever range and
        // default the reused dialog already had. A missing or zero value defaults to the midpoint
        // of the range, for example 120 for a 40 to 200 range.
        if (AccountManager.getInstance().userProfile.measurement_pref == "f") {
            weightPickerDialog!!.maxNumber = WeightConverter.maxLbs
            weightPickerDialog!!.miniNumber = WeightConverter.minLbs
            if (unit.imperialValue.toFloatOrNull() == null || unit.imperialValue.toFloatOrNull() == 0f) {
                weightPickerDialog!!.defaultValue = (WeightConverter.maxLbs - WeightConverter.minLbs) / 2 + WeightConverter.minLbs
            } else {
                weightPickerDialog!!.defaultValue = unit.imperialValue.toFloat()
            }
            // The listener treats the right column as tenths, matching the 10 steps set here.
            weightPickerDialog!!.setUpUnitwithRange(".", "lbs", 10, false)
        } else if (AccountManager.getInstance().userProfile.measurement_pref == "m") {
            weightPickerDialog!!.maxNumber = WeightConverter.maxKg
            weightPickerDialog!!.miniNumber = WeightConverter.minKg
            if (unit.metricValue.toFloatOrNull() == null || unit.metricValue.toFloatOrNull() == 0f) {
                weightPickerDialog!!.defaultValue = (WeightConverter.maxKg - WeightConverter.minKg) / 2 + WeightConverter.minKg
            } else {
                weightPickerDialog!!.defaultValue = unit.metricValue.toFloat()
            }
            weightPickerDialog!!.setUpUnitwithRange(".", "kg", 10, false)
        }

        weightPickerDialog!!.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(left: Float, right: Float) {
                // The two columns are joined as left plus right/10, so 72 and 5 give "72.5",
                // stored in the current preference's unit.
                unit.setWeightValue(
                    (right / 10 + left).toString(),
                    AccountManager.getInstance().userProfile.measurement_pref, 3
                )

                // The profile keeps weight in grams (metric kg × 1000), so 72.5 kg compares as
                // 72500. Because let is inline, the return leaves onNumberPick and no change is
                // applied.
                binding?.settings?.user_profile?.let { profile ->
                    val weight = profile.weight
                    val mkg = unit.metricValue
                    val imgValue = (mkg.toDouble() * 1000).toInt()
                    if (weight != null && weight == imgValue) {
                        return
                    }
                }

                // Always stores the metric value, so a pound pick is saved after conversion by the
                // converter.
                applyChange {
                    settings?.user_profile?.weight = (unit.metricValue.toDouble() * 1000).toInt()
                }
            }

            override fun onDialogDismiss() {}
        })
        weightPickerDialog!!.show()
    }

    /**
     * 对话框
     */
    private fun showHeightPicker(
        unit: CentimetersConverter,
        left: Int,
        right: Int,
    ) {
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }
        ActivityHelper.hideKeyboard(activity)
        if (heightPickerDialog == null) {
            heightPickerDialog = NumberUnitPickerDialog(activity)
        }
        val unitType = AccountManager.getInstance().userProfile.measurement_pref
        if (unitType == "f") {
            // In imperial mode the left column holds feet, bounded by minCm as the maximum and
            // stepCm as the minimum. A left value outside those bounds falls back to the midpoint
            // of lowerCm..upperCm divided by 12.
            heightPickerDialog!!.maxNumber = CentimetersConverter.minCm
            heightPickerDialog!!.miniNumber = CentimetersConverter.stepCm
            if (left > CentimetersConverter.minCm || left < CentimetersConverter.stepCm) {
                heightPickerDialog!!.defaultValue = ((CentimetersConverter.upperCm - CentimetersConverter.lowerCm) / 2 + CentimetersConverter.lowerCm) / 12
            } else {
                heightPickerDialog!!.defaultValue = left.toFloat()
            }
            // The right column has 12 steps for inches and is seeded with the inches that
            // editHeight split off.
            heightPickerDialog!!.setUpUnitwithRange("Ft", "in", 12, false)
            heightPickerDialog!!.setRightDefaultValue(right)
        } else if (unitType == "m") {
            heightPickerDialog!!.maxNumber = CentimetersConverter.maxCm
            heightPickerDialog!!.miniNumber = CentimetersConverter.midCm
            // The current centimetre value is used only when it lies strictly between midCm and
            // maxCm; otherwise the picker starts at the middle of that range.
            val mcmValue = unit.getValue("m")
            if (mcmValue > CentimetersConverter.midCm && mcmValue < CentimetersConverter.maxCm) {
                heightPickerDialog!!.defaultValue = mcmValue.toFloat()
            } else {
                heightPickerDialog!!.defaultValue =
                    (CentimetersConverter.maxCm - CentimetersConverter.midCm) / 2 + CentimetersConverter.midCm
            }
            heightPickerDialog!!.setUpUnitwithRange("cm", null, 0, false)
        }

        heightPickerDialog!!.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(left: Float, right: Float) {
                var heightCM = 0
                if (unitType == "f") {
                    // In imperial mode this holds total inches despite the name, for example 5 ft
                    // and 10 gives 70; setRoundedValueAndUnit receives unitType with it.
                    heightCM = (left.toInt() * 12 + right).toInt()
                } else {
                    heightCM = left.toInt()
                }

                unit.setRoundedValueAndUnit(heightCM.toString(), unitType, 3)
                // Metric centimetres rounded half-up to three decimals, then compared with the
                // profile.
                val mcmValue = unit.getValueHalfUp("m", 3)

                val height = binding?.settings?.user_profile?.height?.div(10)?.toDouble()

                if (height != mcmValue) {
                    applyChange {
                        // Saved back in tenths of a centimetre, truncated by toInt, so 175.0
                        // becomes 1750.
                        settings?.user_profile?.height = (mcmValue * 10).toInt()
                    }
                }
            }

            override fun onDialogDismiss() {}
        })

        heightPickerDialog!!.show()
    }

    /**
     * One dialog serves all three types. Its listener and bounds are reset on every call, and the
     * 60–220 range is restored first because a previous LTHR call may have left 100–200.
     */
    private fun showHRDialog(type: HeartRateChooseType) {
        if (hrPicker == null) {
            hrPicker = NumberUnitPickerDialog(context)
        }
        hrPicker?.let { dialog ->
            dialog.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onNumberPick(left: Float, right: Float) {
                    when (type) {
                        HeartRateChooseType.HR -> {

                        }
                        HeartRateChooseType.MAX -> {
                            // A missing value counts as different, so the pick is written.
                            if (binding?.settings?.user_profile?.MAXHR != left.toInt()) {
                                applyChange {
                                    settings?.user_profile?.MAXHR = left.toInt()
                                }
                            }
                        }
                        HeartRateChooseType.LTHR -> {
                            // A missing value compares as different, so the pick is written.
                            if (binding?.settings?.user_profile?.LTHR != left.toInt()) {
                                applyChange {
                                    settings?.user_profile?.LTHR = left.toInt()
                                }
                            }
                        }
                    }
                }

                override fun onDialogDismiss() {
                }
            })
            dialog.maxNumber = 220f
            dialog.miniNumber = 60f
            var withDecimal = false
            when (type) {
                HeartRateChooseType.HR -> {
                    withDecimal = true
                }
                HeartRateChooseType.LTHR -> {
                    dialog.maxNumber = 200f
                    dialog.miniNumber = 100f
                    // A missing or zero LTHR opens the picker at 160 within 100–200.
                    var lthr = binding?.settings?.user_profile?.LTHR?.toFloat() ?: 0f
                    if (lthr == 0f) {
                        lthr = 160f
                    }
                    dialog.defaultValue = lthr
                }
                HeartRateChooseType.MAX -> {
                    // A missing or zero max heart rate opens the picker at 180 within 60–220.
                    var maxHr = binding?.settings?.user_profile?.MAXHR?.toFloat() ?: 0f
                    if (maxHr == 0f) {
                        maxHr = 180f
                    }
                    dialog.defaultValue = maxHr
                }
            }
            // The bpm label depends on the measurement preference; one step per unit.
            dialog.setUpUnitwithRange(RateUnits.getBpmLabel(AccountManager.getInstance().userProfile.measurement_pref), null, 1, withDecimal)
            dialog.show()
        }
    }

    private fun showDatePicker() {
        val clone = Calendar.getInstance()
        // A missing birthday or a zero second count opens the picker at today; otherwise the
        // stored seconds are converted to milliseconds.
        val dateTime = if (binding?.settings?.user_profile?.birthday == null || binding?.settings?.user_profile?.birthdayInSecond == 0L) {
            System.currentTimeMillis()
        } else {
            binding?.settings?.user_profile?.birthdayInSecond!! * 1000
        }
        clone.timeInMillis = dateTime

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                clone.set(Calendar.YEAR, year)
                // Only year, month and day are replaced, so the stored time of day carries into
                // the new value. Calendar and DatePickerDialog both count months from zero, so the
                // month passes straight through.
                clone.set(Calendar.MONTH, month)
                clone.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val selectedTime = clone.timeInMillis
                // The comparison is in seconds, the same unit the profile stores.
                if (binding?.settings?.user_profile?.birthdayInSecond != selectedTime / 1000) {
                    applyChange {
                        settings?.user_profile?.setBirthdayInSecond(selectedTime / 1000)
                    }
                }
            },
            clone.get(Calendar.YEAR),
            clone.get(Calendar.MONTH),
            clone.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun showGenderChooseDialog(context: Context) {
        // The list position is saved as the gender value, so this order fixes the mapping: 0 for
        // the first entry, 1 for the second.
        val array: Array<CharSequence> = arrayOf(
            context.resources.getString(R.string.gender_female),
            context.resources.getString(R.string.gender_male)
        )
        val builder = AlertDialogBuilder(this.context)
        builder.setItems(array) { _, i: Int ->
            if (binding?.settings?.user_profile?.gender != i) {
                applyChange {
                    settings?.user_profile?.gender = i
                }
            }
        }
        DialogUtil.adjustDialogGravityCenter(builder.show())
    }

    fun showTimeZonePicker() {
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }
        ActivityHelper.hideKeyboard(activity)
        if (timeZonePickerDialog == null) {
            timeZonePickerDialog = NumberPickerDialog(context)
        }

        val hoursArray: Array<String> = SGDeviceSettingSupportUtil.hoursArray
        val minsArray = SGDeviceSettingSupportUtil.minsArray

        // The time zone is stored as signed seconds. For 19800 the hour is 5 by integer division
        // and is padded to "+05". For -12600 the hour truncates toward zero to -3 and becomes
        // "-03".
        if (binding?.settings?.user_profile?.time_zone != null) {
            val timeZoneHours = binding?.settings?.user_profile?.time_zone!! / (60 * 60)
            var hour = Math.abs(timeZoneHours).toString()
            if (Math.abs(timeZoneHours) < 10) {
                hour = "0" + Math.abs(timeZoneHours)
            }
            val _hour = "${if (timeZoneHours >= 0) '+' else '-'}${hour}"
            if (hoursArray.contains(_hour)) {
                val index = hoursArray.indexOf(_hour)
                timeZonePickerDialog!!.setLeftDisplayTimeZoneValue(hoursArray, index)
            } else {
                setDefaultPhoneTimeZone(hoursArray, minsArray)
            }
            // The minutes come from the absolute seconds minus the whole hours: 19800 - 18000 =
            // 1800, which is 30 minutes, looked up as the string "30". A string not found in
            // minsArray selects index 0.
            val timeZoneS = (Math.abs(binding?.settings?.user_profile?.time_zone!!) - (Math.abs(timeZoneHours) * 60 * 60))
            val minutes = timeZoneS / 60
            if (minsArray.contains(minutes.toString())) {
                val minsIndex = minsArray.indexOf(minutes.toString())
                timeZonePickerDialog!!.setRightDisplayTimeZoneValue(minsArray, minsIndex)
            } else {
                timeZonePickerDialog!!.setRightDisplayTimeZoneValue(minsArray, 0)
            }
        } else {
            setDefaultPhoneTimeZone(hoursArray, minsArray)
        }

        timeZonePickerDialog!!.setNumberPickListener(object : NumberPickerDialog.NumberPickListener {
            override fun onNumberPick(value: Float) {
                // The picked float's text is split at the dot. Its integer part indexes hoursArray
                // and its fraction digits index minsArray.
                val timeZoneList = value.toString().split(".")
                val hour = hoursArray[timeZoneList[0].toInt()]
                val minute = minsArray[timeZoneList[1].toInt()]
                // The minutes take the hour's sign: "-03" with "30" gives -(10800 + 1800) = -12600
                // seconds. This is written without comparing to the stored value.
                var timZone = (Math.abs(hour.toInt()) * 60 * 60) + Math.abs(minute.toInt()) * 60
                if (hour.toInt() < 0) {
                    timZone *= -1
                }
                applyChange {
                    settings?.user_profile?.time_zone = timZone
                }
            }

            override fun onDialogDismiss() {}
        })

        timeZonePickerDialog!!.show()
    }

    /**
     * Relies on timeZonePickerDialog already existing, so it may only run after showTimeZonePicker
     * has created the dialog.
     */
    fun setDefaultPhoneTimeZone(hoursArray: Array<String>, minsArray: Array<String>) {
        val timeZone = TimeZone.getDefault()
        // rawOffset ignores daylight saving and is truncated to whole hours: 19800000 ms gives 5,
        // then "+05".
        val rawOffsetInHours = timeZone.rawOffset / (3600 * 1000)
        var hours = Math.abs(rawOffsetInHours).toString()
        if (Math.abs(rawOffsetInHours) < 10) {
            hours = "0" + Math.abs(rawOffsetInHours)
        }
        val rawTime = (if (rawOffsetInHours >= 0) "+" else "-") + hours

        if (hoursArray.contains(rawTime)) {
            val index = hoursArray.indexOf(rawTime)
            timeZonePickerDialog!!.setLeftDisplayTimeZoneValue(hoursArray, index)
        } else {
            // An hour missing from the array falls back to index 12. Minutes are always reset to
            // index 0, so a half-hour raw offset loses its minutes.
            timeZonePickerDialog!!.setLeftDisplayTimeZoneValue(hoursArray, 12)
        }
        timeZonePickerDialog!!.setRightDisplayTimeZoneValue(minsArray, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any viewModel access because the lazy scope key reads it.
        address = arguments?.getString("EXTRA_DEVICE_ADDRESS")
        lifecycleScope.launchWhenResumed {
            // Each emission ends the loader started by getFile. A null part of the pair keeps the
            // current settings or file.
            viewModel.hrSettingLiveData.observe(this@XossHRX2ProSettingFragment) {
                dismissLoadingDialog()
                if (it.second != null) {
                    binding?.settings = it.second!!
                }
                if (it.first != null) {
                    settingFile = it.first
                }
            }
        }
        // A successful save clears the edit state and the host's save dot; a failure only shows a
        // message.
        viewModel.sendHrSettingLiveData.observe(this) {
            dismissLoadingDialog()
            if (it) {
                snack(R.string.device_sprint_settings_update_successful)
                sendDismissEditMsg()
            } else {
                snack(R.string.update_failed)
            }
        }
        // A successful reset tells the host with msg_x2p_reset and closes the activity.
        viewModel.resetLiveData.observe(this) {
            dismissLoadingDialog()
            if (it) {
                snack(R.string.st_reset_successful)
                sendMessage(R.id.msg_x2p_reset)
                activity?.finish()
            } else {
                snack(R.string.st_reset_failed)
            }
        }
    }

    override fun initView(binding: FragmentHrX2pSettingsBinding) {
        binding.unitType = AccountManager.getInstance().userProfile.measurement_pref
        binding.actionHandler = object : X2PUseProfileSettingActionHandler {
            override fun editGender() {
                showGenderChooseDialog(requireContext())
            }

            override fun editBirthDay() {
                showDatePicker()
            }

            override fun editTimeZone() {
                showTimeZonePicker()
            }

            override fun editWeight() {
                // Grams become a kilogram string, so 72500 gives "72.5", set as a metric value
                // before the picker converts it as needed.
                val unit = WeightConverter("1")
                unit.setWeightValue("${(binding.settings?.user_profile?.weight?.toDouble()?.div(1000))}", "m", 1)
                showWeightPicker(unit)
            }

            override fun editHeight() {
                // Tenths of a centimetre become whole centimetres by integer division, so 1755
                // gives "175".
                val unit = CentimetersConverter(binding.settings?.user_profile?.height?.div(10).toString())
                val unitType = AccountManager.getInstance().userProfile.measurement_pref
                if (unitType == "m") {
                    showHeightPicker(unit, 0, 0)
                } else {
                    // Total inches, rounded half-up, are split into feet and inches: 70 gives 5
                    // and 10.
                    val heightCM = unit.getValueHalfUp(unitType, 0).toInt()
                    val left = heightCM / 12
                    val right = heightCM - left * 12
                    showHeightPicker(unit, left, right)
                }
            }

            override fun editAlertHeartRate() {
                showHRDialog(HeartRateChooseType.HR)
            }

            override fun editLTHR() {
                showHRDialog(HeartRateChooseType.LTHR)
            }

            override fun editMaxHeartRate() {
                showHRDialog(HeartRateChooseType.MAX)
            }

            override fun reset() {
                buildResetDialog()
            }
        }

        // Settings are requested once the view is set up; their arrival fills the binding.
        getFile()
    }

    private fun buildResetDialog() {
        val view = TextView(context).apply {
            // With density 2.0, 12 dp becomes 12 × 2 + 0.5 = 24.5, truncated to 24 px.
            setPadding(12f.dip2Px(), 10f.dip2Px(), 12f.dip2Px(), 10f.dip2Px())
            setText(R.string.st_reset_all_settings)
        }

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.device_sprint_settings_reset_alert)
            setView(view)
            // The loader started here is dismissed by the resetLiveData observer set up in
            // onCreate.
            setPositiveButton(R.string.confirm) { _, _ ->
                runOnMainThread {
                    showLoadingDialog(R.string.loading, true)
                }
                viewModel.reset()
            }
            setNegativeButton(R.string.cancel) { _, _ -> }
        }
        DialogUtil.adjustDialogGravityCenter(builder.show())
    }

    private fun Float.dip2Px(): Int {
        return (this * requireContext().resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        // Requests the settings after a 300 ms delay; the loader stays up until hrSettingLiveData
        // emits.
        runOnMainThreadDelay(300L) {
            viewModel.getHRSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the host title and shows the save action.
        sendMessage(R.id.msg_change_title, activity?.resources?.getString(R.string.device_common_profile_personal))
        sendMessage(R.id.msg_show_save, null)
    }

    /**
     * 发送展示小点的消息
     */
    private fun sendEditMsg() {
        // The state changes even when nothing is sent; the message goes out only when both the
        // file and the settings exist, carrying them as a pair.
        pageState = UserProfileSettingState.IS_EDIT
        binding?.run {
            settings?.let {
                settingFile?.let { file ->
                    sendMessage(R.id.msg_show_save_dot, Pair(file, it))
                }
            }
        }
    }

    private fun sendDismissEditMsg() {
        pageState = UserProfileSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    fun applyChange(applyFun: FragmentHrX2pSettingsBinding.() -> Unit) {
        // Does nothing when the view binding is gone. Reassigning settings to itself re-runs the
        // binding setter so the layout shows fields changed in place, and the edit message is sent
        // afterwards so it carries the updated object.
        binding?.let {
            applyFun.invoke(it)
            it.settings = it.settings
            sendEditMsg()
        }
    }
}
