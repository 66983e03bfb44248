/*
 * Shows a device user profile held in the binding's settings and lets the user edit it: gender,
 * birthday, height, weight, FTP, heart-rate limits, speed alert and time zone. The data flow runs
 * as follows: initView sets up the device view model and requests the profile, and the collectors
 * started in onCreate handle the flows the view model emits while the fragment is resumed. Each
 * edit opens a picker; its listener or inline code calls applyChange, which changes the settings
 * in place, refreshes the binding and marks the page as edited. When the host sends the save
 * message, sendFile writes the settings as JSON into settingFile and hands that file to the view
 * model. Picker dialogs are created once and reconfigured on every show.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.HeartRateChooseType
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.UserProfileSettingState
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import helper.ActivityHelper
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentSgUserProfileSettingsBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.ui.devices.xoss.sg.utils.SGDeviceSettingSupportUtil
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.ContextUtil
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberPickerDialog
import co.qualano.sprint.widget.NumberUnitPickerDialog
import app.units.CentimetersConverter
import app.units.RateUnits
import app.units.SpeedConverter
import app.units.WeightConverter
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import com.google.gson.Gson

class SGUserProfileSettingFragment :
    BaseDBFragment<FragmentSgUserProfileSettingsBinding>(R.layout.fragment_sg_user_profile_settings) {

    /**
     * Both view models are looked up with the same scope name, so this fragment shares their
     * instances with any other screen that uses that scope.
     */
    val entryViewModel by viewModelWithScope<XossDeviceSGSettingEntryViewModel>(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )
    val viewModel by viewModelWithScope<XossSGDeviceViewModel>(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )


    /**
     * The picker dialogs are created lazily on first use and reused afterwards, so every show call
     * must reset ranges, defaults and listener.
     */
    private var ftpPicker: NumberUnitPickerDialog? = null
    private var heightPickerDialog: NumberUnitPickerDialog? = null
    private var hrPicker: NumberUnitPickerDialog? = null
    private var speedPicker: NumberUnitPickerDialog? = null

    private var weightPickerDialog: NumberUnitPickerDialog? = null

    private var timeZonePickerDialog: NumberPickerDialog? = null

    /**
     * Target of sendFile; while it is null, edits are neither written nor sent.
     */
    internal var settingFile: File? = null

    /**
     * Set to IS_EDIT by sendEditMsg and back to NO_EDIT by sendDismissEditMsg.
     */
    var pageState: UserProfileSettingState = UserProfileSettingState.NO_EDIT

    override fun initView(binding: FragmentSgUserProfileSettingsBinding) {
        // The device view model is initialised only when address, type and name are all known;
        // otherwise it keeps whatever state it already had.
        if (entryViewModel.address != null && entryViewModel.deviceType != null && entryViewModel.deviceName != null) {
            viewModel.init(
                entryViewModel.address!!,
                entryViewModel.deviceName!!,
                entryViewModel.deviceType!!
            )
        }
        binding.unitType = entryViewModel.unitType
        binding.deviceModel = viewModel.deviceModel
        binding.deviceType = viewModel.deviceType

        binding.actionHandler = object : UseProfileSettingActionHandler {
            override fun editGender() {
               showGenderChooseDialog(requireContext())
            }

            override fun editBirthDay() {
                showDatePicker()
            }

            override fun editHeight() {
                // The stored height is ten times the centimetre value, e.g. 1750 becomes 175
                // before it reaches the converter.
                val heightCm = binding.settings?.user_profile?.height?.div(10)
                val height = CentimetersConverter(heightCm.toString())
                val unitType = AccountManager.getInstance().userProfile.measurement_pref
                if (unitType == "m") {
                    showHeightPicker(height, 0, 0)
                } else {
                    // The imperial value is read as total inches and split into feet and
                    // remainder, e.g. 69 gives feet 5 and inch 9.
                    val feetInch = height.getValueHalfUp(unitType, 0).toInt()
                    val feet = feetInch / 12
                    val inch = feetInch - feet * 12
                    showHeightPicker(height, feet, inch)
                }
            }

            override fun eidtUserName() = Unit

            override fun editWeight() {
                val weight = WeightConverter("1")
                // The stored weight is divided by 1000 to get the metric value passed with one
                // decimal, e.g. 70000 becomes "70.0".
                weight.setWeightValue("${binding.settings?.user_profile?.weight?.div(1000.0)}", "m", 1)
                showWeightPicker(weight)
            }

            override fun editFTP() {
                showFTPDialog()
            }

            override fun editMaxHeartRate() {
                showHRDialog(HeartRateChooseType.MAX)
            }

            override fun editAlertHeartRate() {
                showHRDialog(HeartRateChooseType.HR)
            }

            override fun editLTHR() {
                showHRDialog(HeartRateChooseType.LTHR)
            }

            override fun editSpeedAlert() {
                val speed = binding.settings?.user_profile?.ALASPEED?.toString()
                val speedDecimal = SpeedConverter.toSpeedDecimal(speed)
                showSpeedDialog(SpeedConverter(speedDecimal.toString()))
            }

            override fun editTimeZone() {
                showTimeZonePicker()
            }
        }

        // Loading starts as soon as the view is set up; the spinner shown by getFile is left for
        // the collectors to deal with.
        getFile()

    }

    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getUserProfileSetting()
    }

    private fun showGenderChooseDialog(context: Context) {
        val items = arrayOf<CharSequence>(
            context.resources.getString(R.string.gender_female),
            context.resources.getString(R.string.gender_male)
        )
        val builder = AlertDialogBuilder(this.context).apply {
            setItems(items) { dialog, which ->
                if (binding?.settings?.user_profile?.gender != which) {
                    applyChange {
                        settings?.user_profile?.gender = which
                    }
                }
            }
        }
        val dialog = builder.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // The picker opens on the stored birthday (stored in seconds, hence the times 1000) unless
        // it is missing or zero, in which case it opens on today.
        calendar.timeInMillis =
            if (binding?.settings?.user_profile?.birthday != null && binding?.settings?.user_profile?.getBirthdayInSecond() != 0L) {
                binding?.settings?.user_profile?.getBirthdayInSecond()!! * 1000
            } else {
                System.currentTimeMillis()
            }
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val timeMills = calendar.timeInMillis
                // Only year, month and day are replaced, so the time of day comes from the
                // starting calendar; comparing in seconds avoids marking an edit when the same
                // date is picked again.
                if (binding?.settings?.user_profile?.getBirthdayInSecond() != timeMills / 1000) {
                    applyChange(BirthdayUpdate(this, timeMills))
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    private fun showFTPDialog() {
        if (ftpPicker == null) {
            ftpPicker = NumberUnitPickerDialog(context)
        }
        ftpPicker?.apply {
            // The listener is replaced on every show because the dialog instance is reused.
            setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onNumberPick(value: Float, unitRight: Float) {
                    // Only a changed value is applied; the stored FTP must be non-null here, as it
                    // is dereferenced with !!.
                    if (binding?.settings?.user_profile?.FTP!! != value.toInt()) {
                        applyChange(FtpUpdate(this@SGUserProfileSettingFragment, value))
                    }
                }

                override fun onDialogDismiss() {

                }

            })
            val maxNumber = 500f
            val minNumber = 100f
            setMaxNumber(maxNumber)
            setMiniNumber(minNumber)

            val defaultValue = binding?.settings?.user_profile?.FTP!!
            // A stored FTP of zero means unset, so the dialog starts at 200 W inside the 100–500
            // range.
            setDefaultValue(if (defaultValue.toFloat() != 0.0f) defaultValue.toFloat() else 200f)
            setUpUnitwithRange("w", null, 0, false)
            show()
        }
    }

    private fun showHRDialog(type: HeartRateChooseType) {
        if (hrPicker == null) {
            hrPicker = NumberUnitPickerDialog(context)
        }
        hrPicker?.apply {
            setNumberPickListener(HeartRatePickListener(type, this@SGUserProfileSettingFragment))
            var isAlaHr = false
            var defaultValue = 0f
            // The range is reset to 60–220 on every call because the shared dialog may still carry
            // the narrower LTHR range of 100–200 from an earlier show.
            setMaxNumber(220f)
            setMiniNumber(60f)
            when (type) {
                HeartRateChooseType.HR -> {
                    defaultValue = (binding?.settings?.user_profile?.ALAHR ?: 0).toFloat()
                    isAlaHr = true
                }
                HeartRateChooseType.MAX -> {
                    defaultValue = (binding?.settings?.user_profile?.MAXHR ?: 0).toFloat()
                }
                HeartRateChooseType.LTHR -> {
                    setMaxNumber(200f)
                    setMiniNumber(100f)
                    defaultValue = (binding?.settings?.user_profile?.LTHR ?: 0).toFloat()
                }
            }
            // A stored zero for any of the three values falls back to a starting value of 150 bpm.
            setDefaultValue(if (defaultValue != 0.0f) defaultValue else 150f) //bpm
            setUpUnitwithRange(RateUnits.getBpmLabel(entryViewModel.unitType), null, 1, isAlaHr)
            show()
        }
    }

    private fun showHeightPicker(converter: CentimetersConverter, feet: Int, inch: Int) {
        // Nothing opens when the context is gone or no account is logged in.
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }
        ActivityHelper.hideKeyboard(activity)
        if (heightPickerDialog == null) {
            heightPickerDialog = NumberUnitPickerDialog(activity)
        }
        // Height reads the unit preference from the account profile, while weight and speed read
        // it from the entry view model.
        val unitType = AccountManager.getInstance().userProfile.measurement_pref
        when (unitType) {
            "f" -> {
                heightPickerDialog?.setMaxNumber(CentimetersConverter.lowerCm)
                heightPickerDialog?.setMiniNumber(CentimetersConverter.stepCm)
                val feetFloat = feet.toFloat()
                // If the feet value lies outside the picker range, the dialog starts at the
                // midpoint of the inch range, converted to feet by dividing by 12.
                if (feetFloat > CentimetersConverter.lowerCm || feetFloat < CentimetersConverter.stepCm) {
                    heightPickerDialog?.setDefaultValue(((CentimetersConverter.maxInch - CentimetersConverter.minInch) / 2 + CentimetersConverter.minInch) / 12)
                } else {
                    heightPickerDialog?.setDefaultValue(feetFloat)
                }
                heightPickerDialog?.setUpUnitwithRange("Ft", "in", 12, false)
                heightPickerDialog?.setRightDefaultValue(inch)
            }
            "m" -> {
                heightPickerDialog?.setMaxNumber(CentimetersConverter.maxCm)
                heightPickerDialog?.setMiniNumber(CentimetersConverter.midCm)
                val heightValue = converter.getValue("m")
                // The stored centimetre value is used only if it lies strictly between midCm and
                // maxCm; otherwise the dialog starts halfway between them.
                if (heightValue > CentimetersConverter.midCm && heightValue < CentimetersConverter.maxCm) {
                    heightPickerDialog?.setDefaultValue(heightValue.toFloat())
                } else {
                    heightPickerDialog?.setDefaultValue((CentimetersConverter.maxCm - CentimetersConverter.midCm) / 2 + CentimetersConverter.midCm)
                }
                heightPickerDialog?.setUpUnitwithRange("cm", null, 0, false)
            }
        }
        // The listener gets the unit type and the converter so it can turn the picked value back
        // into the stored form.
        heightPickerDialog?.setNumberPickListener(HeightPickListener(unitType, converter, this))
        heightPickerDialog?.show()
    }

    private fun showSpeedDialog(speed: SpeedConverter) {
        if (speedPicker == null) {
            speedPicker = NumberUnitPickerDialog(context)
        }
        when (entryViewModel.unitType) {
            "f" -> {
                speedPicker?.setMaxNumber(62f)
                speedPicker?.setMiniNumber(9f)
                // The imperial default is the converted value unless it does not parse or is zero,
                // in which case it is 37.3 MPH.
                val defaultValue = if (speed.imperialValue.toFloatOrNull() != null)
                    if (speed.imperialValue.toFloat() != 0f) speed.imperialValue.toFloat() else 37.3f
                else 37.3f
                speedPicker?.setDefaultValue(defaultValue)
                speedPicker?.setUpUnitwithRange(".", "MPH", 10, true)
            }
            "m" -> {
                speedPicker?.setMaxNumber(SpeedConverter.maxSpeed)
                speedPicker?.setMiniNumber(SpeedConverter.minSpeed)
                // The metric default follows the same rule and falls back to 60 km/h.
                val defaultValue = if (speed.metricValue.toFloatOrNull() != null)
                    if (speed.metricValue.toFloat() != 0f) speed.metricValue.toFloat() else 60f
                else 60f
                speedPicker?.setDefaultValue(defaultValue)
                speedPicker?.setUpUnitwithRange(".", "km/h", 10, true)
            }
        }

        speedPicker?.apply {
            // The listener also gets the dialog itself as well as the converter and the fragment.
            setNumberPickListener(SpeedPickListener(speed, this@SGUserProfileSettingFragment, this))
            show()
        }
    }

    fun showWeightPicker(unit: WeightConverter) {
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }

        ActivityHelper.hideKeyboard(activity)

        if (weightPickerDialog == null) {
            weightPickerDialog = NumberUnitPickerDialog(context)
        }
        when (entryViewModel.unitType) {
            "f" -> {
                weightPickerDialog?.setMaxNumber(WeightConverter.maxLbs)
                weightPickerDialog?.setMiniNumber(WeightConverter.minLbs)
                // The stored weight is used as the default only if it parses and is not zero; in
                // imperial units the fallback is the midpoint of minLbs and maxLbs.
                if (unit.imperialValue.toFloatOrNull() != null && unit.imperialValue.toFloat() != 0f) {
                    weightPickerDialog?.setDefaultValue(unit.imperialValue.toFloat())
                } else {
                    weightPickerDialog?.setDefaultValue((WeightConverter.maxLbs - WeightConverter.minLbs) / 2 + WeightConverter.minLbs)
                }
                weightPickerDialog?.setUpUnitwithRange(".", "lbs", 10, false)
            }
            "m" -> {
                weightPickerDialog?.setMaxNumber(WeightConverter.maxKg)
                weightPickerDialog?.setMiniNumber(WeightConverter.minKg)
                if (unit.metricValue.toFloatOrNull() != null && unit.metricValue.toFloat() != 0f) {
                    weightPickerDialog?.setDefaultValue(unit.metricValue.toFloat())
                } else {
                    // In metric units the fallback default is derived from WeightConverter's
                    // bounds.
                    weightPickerDialog?.setDefaultValue((WeightConverter.maxLbs - WeightConverter.maxKg) / 2 + WeightConverter.minKg)
                }
                weightPickerDialog?.setUpUnitwithRange(".", "kg", 10, false)
            }
        }

        weightPickerDialog?.apply {
            setNumberPickListener(WeightPickListener(unit, this@SGUserProfileSettingFragment))
            show()
        }
    }

    /**
     * Clears the edited state and tells the host to hide the unsaved-changes dot.
     */
    internal fun sendDismissEditMsg() {
        pageState = UserProfileSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    /**
     * Marks the page as edited and asks the host to show the unsaved-changes dot.
     */
    private fun sendEditMsg() {
        pageState = UserProfileSettingState.IS_EDIT
        sendMessage(R.id.msg_show_save_dot, null)
    }

    /**
     * All edits go through this method; it does nothing once the binding is gone, e.g. after the
     * view is destroyed.
     */
    fun applyChange(applyFun: FragmentSgUserProfileSettingsBinding.() -> Unit) {
        binding?.let {
            applyFun(it)
            // Assigning settings to itself runs it through the binding's setter again, so the
            // views refresh from the object the lambda just changed.
            it.settings = it.settings
            sendEditMsg()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each flow is collected only while the fragment is resumed and is suspended otherwise;
        // every collector gets the fragment so it can act on it.
        lifecycleScope.launchWhenResumed {
            viewModel.userProfileSharedFlow.collect(SettingsCollector(this@SGUserProfileSettingFragment))
        }
        lifecycleScope.launchWhenResumed {
            viewModel.fileSharedFlow.collect(SettingFileCollector(this@SGUserProfileSettingFragment))
        }
        lifecycleScope.launchWhenResumed {
            viewModel.sendUserProfileSharedFlow.collect(UpdateResultCollector(this@SGUserProfileSettingFragment))
        }
    }

    internal fun showSyncAccountDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_sync_xoss_account)
        builder.setPositiveButton(R.string.confirm) { _, _ ->
            showLoadingDialog(
                R.string.loading,
                false
            )
            // The sync request gets a callback object built on this fragment so the result can be
            // handled here; cancelling only dismisses the dialog.
            viewModel.syncProfile(true, SyncAccountDialogAction(this))
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> }
        val dialog = builder.show()

        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, bundle: Bundle?): Boolean {
        // The save request arrives as a message from the host; returning true marks it as handled
        // here and any other message is left to others.
        if (what == R.id.msg_save_setting_file) {
            sendFile()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // On each resume the host is told which title to show and to show its save button.
        sendMessage(
            R.id.msg_change_title,
            activity?.resources?.getString(R.string.device_common_profile_personal)
        )
        sendMessage(R.id.msg_show_save, null)

    }

    fun sendFile() {
        binding?.settings?.run {
            // The updated_at timestamp is set in seconds just before serialising, so the file
            // records when it was saved.
            updated_at = System.currentTimeMillis() / 1000
            val settingString = Gson().toJson(this)
            // Only real JSON is written: an empty, blank or "null" result leaves the previous file
            // content unchanged.
            if (!settingString.isNullOrEmpty() && !settingString.isBlank() && settingString != "null") {
                settingFile?.writeText(settingString)
            }
        }

        // The file is sent even if the write above was skipped, in which case its older content
        // goes out.
        settingFile?.let {
            showLoadingDialog(
                R.string.loading,
                true
            )
            viewModel.sendUserProfileSettingFile(it)
        }
    }

    /**
     * Returning true subscribes the fragment to host messages, without which onMessage would not
     * see the save request.
     */
    override fun registerMessageEvent(): Boolean {
        return true
    }


    fun showTimeZonePicker() {
        if (!ContextUtil.isContextExisted(context) || !AccountManager.getInstance().isLogged()) {
            return
        }

        ActivityHelper.hideKeyboard(activity)

        if (timeZonePickerDialog == null) {
            timeZonePickerDialog = NumberPickerDialog(context)
        }

        val hours: Array<out String> = SGDeviceSettingSupportUtil.hoursArray
        val mins: Array<out String> = SGDeviceSettingSupportUtil.minsArray

        val timeZone = binding?.settings?.user_profile?.time_zone
        if (timeZone != null) {
            // time_zone is an offset in seconds; split it into signed hours and remaining minutes
            val tempHour = timeZone / 3600
            var hour = Math.abs(tempHour).toString()
            if (hour.length < 2) {
                hour = "0$hour"
            }

            hour = if(tempHour>=0)"+$hour" else "-$hour"

            // If the stored hour is not one of the picker's labels, both columns are first set
            // from the phone's zone; the minute column is then set again below.
            if (hours.contains(hour)) {
                val position = hours.indexOf(hour)
                timeZonePickerDialog?.setLeftDisplayTimeZoneValue(hours, position)
            } else {
                setDefaultPhoneTimeZone(hours, mins)
            }

            // The minutes come from the absolute offset, e.g. 19800 minus 5×3600 leaves 1800
            // seconds, which gives "30"; a value not in the list selects the first entry.
            val min = (Math.abs(timeZone) - (Math.abs(tempHour) * 3600)) / 60
            if (mins.contains(min.toString())) {
                val minutePosition = mins.indexOf(min.toString())
                timeZonePickerDialog?.setRightDisplayTimeZoneValue(mins, minutePosition)
            } else {
                timeZonePickerDialog?.setRightDisplayTimeZoneValue(mins, 0)
            }
        } else {
            setDefaultPhoneTimeZone(hours, mins)
        }


        timeZonePickerDialog?.setNumberPickListener(
            TimeZonePickListener(
                hours,
                mins,
                this
            )
        )
        timeZonePickerDialog?.show()
    }

    /**
     * The picker is set from the phone's standard offset, which ignores daylight saving time:
     * rawOffset in milliseconds divided by 3600000, e.g. 28800000 gives 8 and the label "+08".
     */
    fun setDefaultPhoneTimeZone(hours: Array<out String>, mins: Array<out String>) {
        val timeZone = TimeZone.getDefault()
        val hour = timeZone.rawOffset / 3600000
        val hourStr = if(Math.abs(hour)<10) "0${Math.abs(hour)}" else Math.abs(hour).toString()
        val timeZoneHour = ((if (hour >= 0) '+' else '-') + hourStr)

        if (hours.contains(timeZoneHour)) {
            val position = hours.indexOf(timeZoneHour)
            timeZonePickerDialog?.setLeftDisplayTimeZoneValue(hours, position)
        } else {
            // If the phone's hour label is not in the list, the picker falls back to index 12; the
            // minute column always starts at its first entry, so a half-hour zone such as +5:30
            // shows as "+05" with the first minute value.
            timeZonePickerDialog?.setLeftDisplayTimeZoneValue(hours, 12)
        }
        timeZonePickerDialog?.setRightDisplayTimeZoneValue(mins, 0)
    }
}
