/*
 * Shows and edits the personal profile held in a device's common settings. It loads the settings
 * file through the view model and binds its personal section to the layout. It then opens pickers
 * for age, gender, height, weight, speed alert, heart rates and FTP. Height, weight and speed
 * picks are converted between metric and imperial, and both forms are stored at ten times the
 * shown value. Every edit goes through applyChange, which refreshes the binding, marks the page as
 * edited and hands the file and its updated settings to the host through sendMessage. A later
 * reply on sendCommonSettingLiveData either clears the edit state or shows an error toast.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.HeartRateChooseType
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.UserProfileSettingState
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.XossDeviceFGSettingEntryViewModel
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.ContextUtil
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberPickerDialog
import co.qualano.sprint.widget.NumberUnitPickerDialog
import helper.ActivityHelper
import im.evrolio.lib.devices.sprint.entity.SprintSettings
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import app.units.CentimetersConverter
import app.units.RateUnits
import app.units.SpeedConverter
import app.units.WeightConverter

/**
 * Holds the loaded file and its parsed settings between the load and the save message. Picker
 * dialogs live in fields and are reused, except the age picker, which is rebuilt on each call.
 */
class FGUserProfileSettingFragment : BaseDBFragment<FragmentFgUserProfileSettingsBinding>(R.layout.fragment_fg_user_profile_settings) {

    /**
     * Each picker is created on first use and kept. Every show call sets its range, default and
     * listener again, so the listener always captures the converter or heart-rate type of the
     * latest call.
     */
    private var hrPicker: NumberUnitPickerDialog? = null
    private var speedPicker: NumberUnitPickerDialog? = null
    private var weightPickerDialog: NumberUnitPickerDialog? = null
    private var heightPickerDialog: NumberUnitPickerDialog? = null
    private var agePicker: co.qualano.sprint.widget.NumberPickerDialog? = null
    private var ftpPicker: NumberUnitPickerDialog? = null
    /**
     * sendEditMsg sets this to IS_EDIT when any field changes, and sendDismissEditMsg sets it back
     * to NO_EDIT after a successful send.
     */
    var pageState = UserProfileSettingState.NO_EDIT
    /**
     * Index passed to the stored values' getValue: 0 for unitType "m" and 1 for "f". It is set in
     * initView and keeps its previous value for any other unit type.
     */
    var unitInt : Int = 0

    /**
     * Shared scope that supplies the device address and the unit type chosen on the entry screen.
     */
    private val entryViewModel: XossDeviceFGSettingEntryViewModel by viewModelWithScope("XossDeviceFGSettingEntryViewModelScopeName")


    /**
     * Lazy, so entryViewModel's address is read only on first use. The scope name joins a fixed
     * prefix with that address, so the scope name differs for each device address.
     */
    val viewModel: XossFGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossDeviceFGSettingScopeName" + entryViewModel.address,
            XossFGDeviceViewModel::class.java
        )
    }

    /**
     * Shows a loading dialog and requests the common settings. The result arrives on
     * settingLiveData, whose observer dismisses the dialog.
     */
    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getCommonSetting()
    }

    /**
     * Both stay null until settingLiveData delivers a complete file and settings pair, and
     * sendEditMsg sends them as they are at that moment.
     */
    internal var settingFile: File? = null
    internal var settingFirstLevel: SprintSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers are registered once the fragment reaches the resumed state, with the
        // fragment as lifecycle owner.
        lifecycleScope.launchWhenResumed {
            viewModel.settingLiveData.observe(this@FGUserProfileSettingFragment, {
                // A null pair, file or settings is ignored, which leaves the loading dialog
                // showing. Only a complete result replaces the cached file and settings and binds
                // the personal section to the layout.
                val pair = it ?: return@observe
                val file = pair.first ?: return@observe
                val settings = pair.second ?: return@observe

                dismissLoadingDialog()
                settingFile = file
                settingFirstLevel = settings
                binding?.settings = settings.personalSettings
            })
        }

        lifecycleScope.launchWhenResumed {
            // Outcome of sending the settings: true resets the edit state and tells the host to
            // hide the save dot, and false shows a generic error toast. The loading dialog is
            // dismissed in both cases.
            viewModel.sendCommonSettingLiveData.observe(this@FGUserProfileSettingFragment, {
                if (it) {
                    sendDismissEditMsg()
                } else {
                    lifecycleScope.launch {
                        toast(R.string.st_something_went_wrong)
                    }

                }

                dismissLoadingDialog()
            })
        }



        // Launched after the two observers, so the reply to getCommonSetting has listeners in
        // place.
        lifecycleScope.launchWhenResumed {
            getFile()
        }
    }

    /**
     * On every resume, sets the host title to the personal profile string and asks the host to
     * show the save action.
     */
    override fun onResume() {
        super.onResume()
        sendMessage(R.id.msg_change_title, activity?.resources?.getString(R.string.device_common_profile_personal))
        sendMessage(R.id.msg_show_save, null)

    }


    /**
     * For "f", the range is a fixed 9 to 62 MPH, with 37.3 as default when the imperial value is
     * missing or zero. For "m", it uses SpeedConverter's limits with 60 km/h as that default. Any
     * other unit type keeps whatever range the cached dialog already had.
     */
    private fun showSpeedDialog(speedConverter: SpeedConverter) {
        if (speedPicker == null) {
            speedPicker = NumberUnitPickerDialog(context)
        }

        if (binding?.unitType == "f") {
            speedPicker!!.setMaxNumber(62f)
            speedPicker!!.setMiniNumber(9f)
            val initSpeed =
                speedConverter.imperialValue.toFloatOrNull().takeIf { it != null && it != 0f } ?: (37.3f)
            speedPicker!!.setDefaultValue(
                initSpeed
            )
            speedPicker!!.setUpUnitwithRange("MPH", null, 1, true)

        } else if (binding?.unitType == "m") {
            speedPicker!!.setMaxNumber(SpeedConverter.maxSpeed)
            speedPicker!!.setMiniNumber(SpeedConverter.minSpeed)

            speedPicker!!.setDefaultValue(
                speedConverter.metricValue.toFloatOrNull().takeIf { it != null && it != 0f } ?: 60f
            )
            speedPicker!!.setUpUnitwithRange("km/h", null, 1, true)

        }

        speedPicker?.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(first: Float, second: Float) {
                // The two wheels give the whole and tenth parts, joined as text: 23 and 5 become
                // "23.5".
                if (binding?.unitType == "f") {
                    val imperialValue = first.toInt()
                        .toString() + "." + second.toInt().toString()
                    speedConverter.setValueAndUnit(imperialValue, binding?.unitType)

                    // stored values are kept at ten times the shown value
                    val goalSpeedData =
                        (speedConverter.metricValue.toFloat() * 10).toInt().toString()
                    val britishSpeedData =
                        (speedConverter.imperialValue.toFloat() * 10).toInt().toString()

                    // The write is skipped when the new imperial figure equals what
                    // alaSpeed.getValue(unitInt, false) returns. Otherwise both the metric and the
                    // imperial form are written.
                    if (britishSpeedData !=
                        binding?.settings?.alaSpeed?.getValue(unitInt, false)
                    ) {
                        applyChange { binding1 ->
                            binding1.settings?.alaSpeed?.setValue(goalSpeedData, britishSpeedData)
                        }
                    }

                } else if (binding?.unitType == "m") {
                    // Wheels 25 and 3 give 25 + 3 × 0.1 = 25.3, so metric 253 and the converted
                    // imperial value times ten are written, unless 253 already matches the stored
                    // value.
                    val allData = (first.toInt().toFloat() + (second.toInt()
                        .toFloat()) * 0.1).toFloat().toString()
                    speedConverter.setValueAndUnit(allData, binding?.unitType)

                    val goalSpeedData = (speedConverter.metricValue.toFloat() * 10).toInt().toString()
                    val britishSpeedData = (speedConverter.imperialValue.toFloat() * 10).toInt().toString()
                    if (goalSpeedData !=
                        binding?.settings?.alaSpeed?.getValue(unitInt, false)
                    ) {
                        applyChange { binding1 ->
                            binding1.settings?.alaSpeed?.setValue(goalSpeedData, britishSpeedData)
                        }
                    }
                }
            }

            override fun onDialogDismiss() {
            }
        })
        speedPicker?.show()
    }


    /**
     * Height picker driven by the binding's unit type. It returns early when there is no live
     * context or no logged-in account.
     */
    fun showHeightPicker(unit: CentimetersConverter) {
        if (!ContextUtil.isContextExisted(context)) {
            return
        }

        if (!AccountManager.getInstance().isLogged()) {
            return
        }

        ActivityHelper.hideSoftInput(activity)
        if (heightPickerDialog == null) {
            heightPickerDialog = NumberUnitPickerDialog(context)
        }

        // For "f", it offers 3 to 10 with a second wheel of 12 inches per foot, defaulting to 5
        // when the imperial value is missing or zero. For "m", it uses the centimetre limits and
        // defaults to 160, or to the stored value truncated to whole centimetres.
        if (binding?.unitType == "f") {
            heightPickerDialog!!.setMaxNumber(10f)
            heightPickerDialog!!.setMiniNumber(3f)
            heightPickerDialog!!.setDefaultValue(
                unit.imperialValue.toFloatOrNull().takeIf { it != null && it != 0f } ?: 5f
            )
            heightPickerDialog!!.setUpUnitwithRange("Ft", "in", 12, false)
        } else if (binding?.unitType == "m") {
            heightPickerDialog!!.setMaxNumber(CentimetersConverter.maxCm)
            heightPickerDialog!!.setMiniNumber(CentimetersConverter.minCm)
            heightPickerDialog!!.setDefaultValue(
                unit.metricValue.toFloatOrNull().takeIf { it != null && it != 0f }?.toInt()?.toFloat() ?: 160f
            )
            heightPickerDialog!!.setUpUnitwithRange("cm", null, 0, false)
        }

        heightPickerDialog!!.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(first: Float, second: Float) {
                if (binding?.unitType == "f") {
                    // feet and inches are combined into inches
                    unit.setValueAndUnit((first * 12 + second).toString(), binding?.unitType)
                    // Metric is stored as ten times the centimetres. The imperial figure passes
                    // through toFeetFromInches and is then truncated to an integer string.
                    val metricHeight = (unit.metricValue.toDouble() * 10).toInt().toString()
                    val britishHeight = unit.toFeetFromInches((unit.imperialValue.toDouble() * 10).toString())
                        .toDouble().toInt().toString()
                    // Returns without writing when the stored value for the current unit already
                    // equals the new imperial figure.
                    if (binding?.settings?.stature?.getValue(unitInt, false) == britishHeight) {
                        return
                    }
                    applyChange { binding1 ->
                        binding1.settings?.stature?.setValue(metricHeight, britishHeight)
                    }
                } else if (binding?.unitType == "m") {
                    // Only the first wheel counts here: 178 gives metric 1780, and the imperial
                    // form is ten times toFeet of the same number, kept as a decimal string.
                    unit.setValueAndUnit(first.toString(), binding?.unitType)
                    val metricHeight = (first.toInt() * 10).toString()
                    val britishHeight = (unit.toFeet(first.toString()).toDouble() * 10).toString()
                    if (binding?.settings?.stature?.getValue(unitInt, false) == metricHeight) {
                        return
                    }
                    applyChange { binding1 ->
                        binding1.settings?.stature?.setValue(metricHeight, britishHeight)
                    }
                }
            }

            override fun onDialogDismiss() {
            }
        })
        heightPickerDialog!!.show()
    }


    /**
     * Height picker used by editHeight. The unit comes from the account's measurement preference
     * instead of the binding, and the feet and inches arrive already split.
     */
    private fun showHeightPicker(
        centimetersConverter: CentimetersConverter, feet: Int,
        inches: Int
    ) {
        if (!ContextUtil.isContextExisted(context)) {
            return
        }

        if (!AccountManager.getInstance().isLogged()) {
            return
        }

        ActivityHelper.hideSoftInput(activity)
        if (heightPickerDialog == null) {
            heightPickerDialog = NumberUnitPickerDialog(activity)
        }

        val unit = AccountManager.getInstance().userProfile.measurement_pref
        if (unit == "f") {
            heightPickerDialog!!.setMaxNumber(CentimetersConverter.maxFeet)
            heightPickerDialog!!.setMiniNumber(CentimetersConverter.minFeet)

            // A feet value outside minFeet to maxFeet is replaced by the midpoint of lowerCm and
            // upperCm divided by 12. The inches wheel is then set to the inches passed in.
            if (feet > CentimetersConverter.maxFeet || feet < CentimetersConverter.minFeet) {
                heightPickerDialog!!.setDefaultValue((((CentimetersConverter.upperCm - CentimetersConverter.lowerCm) / 2 + CentimetersConverter.lowerCm) / 12).toFloat())
            } else {
                heightPickerDialog!!.setDefaultValue(feet.toFloat())
            }

            heightPickerDialog!!.setUpUnitwithRange("Ft", "in", 12, false)
            heightPickerDialog!!.setRightDefaultValue(inches)

        } else if (unit == "m") {
            heightPickerDialog!!.setMaxNumber(CentimetersConverter.maxCm)
            heightPickerDialog!!.setMiniNumber(CentimetersConverter.minCm)

            // A centimetre value that is not strictly between minCm and maxCm falls back to the
            // midpoint of those two limits.
            val value = centimetersConverter.getValue("m")

            if (!(value > CentimetersConverter.minCm && value < CentimetersConverter.maxCm)) {
                heightPickerDialog!!.setDefaultValue((CentimetersConverter.maxCm - CentimetersConverter.minCm) / 2 + CentimetersConverter.minCm.toFloat())
            } else {
                heightPickerDialog!!.setDefaultValue(value.toFloat())
            }

            heightPickerDialog!!.setUpUnitwithRange("cm", null, 0, false)
        }

        heightPickerDialog!!.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            // Feet and inches are folded into inches, so 5 and 10 give "70.0". Centimetres are
            // passed as they are. Any other preference discards the pick.
            override fun onNumberPick(first: Float, second: Float) {
                if (unit == "f") {
                    centimetersConverter.setValueAndUnit((first * 12 + second).toString(), unit)
                } else if (unit == "m") {
                    centimetersConverter.setValueAndUnit(first.toString(), unit)
                } else {
                    return
                }
                val metricHeight = (centimetersConverter.metricValue.toDouble() * 10).toInt().toString()
                val britishHeight = (centimetersConverter.imperialValue.toDouble() * 10).toInt().toString()
                // Only the value in the current unit is compared with the stored one. On a change,
                // both forms are written, each ten times the converter's value and truncated to an
                // integer.
                val currentHeight = if (unitInt == 0) metricHeight else britishHeight
                if (binding?.settings?.stature?.getValue(unitInt, false) == currentHeight) {
                    return
                }
                applyChange { binding1 ->
                    binding1.settings?.stature?.setValue(metricHeight, britishHeight)
                }
            }

            override fun onDialogDismiss() {
            }
        })
        heightPickerDialog!!.show()
    }

    /**
     * Sets the unit type and unit index before wiring the action handler, so every picker opened
     * from it reads both.
     */
    override fun initView(binding: FragmentFgUserProfileSettingsBinding) {

        binding.unitType = entryViewModel.unitType
        if (binding.unitType == "m") {
            unitInt = 0
        } else if (binding.unitType == "f") {
            unitInt = 1
        }
        // Each click handler opens a picker. The height, speed and weight handlers first turn the
        // stored tenfold value into a converter.
        binding.actionHandler = object : UseProfileSettingActionHandler {

            override fun editAge() {
                this@FGUserProfileSettingFragment.showAgePicker()
            }

            override fun editAlertHeartRate() {
                showHRDialog(HeartRateChooseType.HR)
            }

            override fun editFTP() {
                showFTPDialog()
            }

            override fun editGender() {
                showGenderChooseDialog(requireContext())
            }

            override fun editHeight() {
                // The stored height in the current unit is divided by ten through getValueDiv10,
                // with "0.0" as the fallback, and wrapped in a converter for the current unit.
                val stringFeet = DataBindingAdapters.getValueDiv10(
                    binding.settings?.stature?.getValue(unitInt, false),
                    "0.0"
                ).toString()
                val centimetersConverter = CentimetersConverter(
                    stringFeet,
                    binding.unitType!!,
                    DecimalFormat("0.0")
                )

                if (binding.unitType == "m") {
                    showHeightPicker(centimetersConverter, 0, 0)
                } else {
                    // For imperial, the converter's value is rounded half up to whole inches and
                    // then split: 70 inches gives 5 feet and 10 inches.
                    val inches = centimetersConverter.getValueHalfUp(binding.unitType, 0).toInt()
                    val feet = inches / 12
                    showHeightPicker(centimetersConverter, feet, inches - feet * 12)
                }
            }

            override fun editLTHR() {
                showHRDialog(HeartRateChooseType.LTHR)
            }

            override fun editMaxHeartRate() {
                showHRDialog(HeartRateChooseType.MAX)
            }

            override fun editSpeedAlert() {

                // The stored speed is ten times the shown value, so 253 becomes "25.3" for the
                // converter. Both branches build the converter the same way.
                val speedString = binding.settings?.alaSpeed?.getValue(unitInt, false)


                var speedConverter : SpeedConverter
                if (binding.unitType == "m") {
                    speedConverter = SpeedConverter(
                        (speedString!!.toDouble() / 10.0).toString(),
                        binding.unitType,
                        DecimalFormat("0.0")
                    )
                } else{
                    speedConverter = SpeedConverter(
                        (speedString!!.toDouble() / 10.0).toString(),
                        binding.unitType,
                        DecimalFormat("0.0")
                    )
                }
                showSpeedDialog(speedConverter)


            }

            override fun editWeight() {
                // The stored weight is tenfold, so 725 reaches the converter as "72.5" in the
                // current unit.
                val initWeg = binding.settings?.weight?.getValue(unitInt, false)
                val weightConverter = WeightConverter(
                    (initWeg?.toDouble()?.div(10)).toString(),
                    binding.unitType,
                    DecimalFormat("0.0")
                )
                showWeightPicker(weightConverter)
            }

        }

    }

    /**
     * Called after a successful send. It resets the page to NO_EDIT and tells the host to hide the
     * save dot.
     */
    internal fun sendDismissEditMsg() {
        pageState = UserProfileSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    /**
     * Runs the mutation on the bound settings. It then assigns settings to itself so data binding
     * re-renders fields that were changed in place, and reports the edit. Nothing happens when the
     * view binding is gone.
     */
    fun applyChange(applyFun: (FragmentFgUserProfileSettingsBinding) -> Unit) {
        binding?.let { binding ->
            applyFun(binding)
            binding.settings = binding.settings
            sendEditMsg()
        }
    }

    /**
     * Copies the edited personal settings into the full settings object and sends that object with
     * the file as a pair. If no load has completed, both parts of the pair are null.
     */
    private fun sendEditMsg() {
        pageState = UserProfileSettingState.IS_EDIT
        settingFirstLevel?.setPersonalSettings(binding?.settings)
        sendMessage(R.id.msg_show_save_dot, settingFile to settingFirstLevel)
    }

    /**
     * One picker serves three heart-rate fields. The type decides the range, the default and which
     * field the pick writes to.
     */
    private fun showHRDialog(type: HeartRateChooseType) {
        if (hrPicker == null) {
            hrPicker = NumberUnitPickerDialog(context)
        }
        // The picked whole number is written straight to the field for the current type, with no
        // comparison against the old value.
        hrPicker?.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(first: Float, second: Float) {
                applyChange { binding1 ->
                    when (type) {
                        HeartRateChooseType.MAX -> {
                            binding1.settings?.mhr = first.toInt()
                        }
                        HeartRateChooseType.LTHR -> {
                            binding1.settings?.lthr = first.toInt()
                        }
                        HeartRateChooseType.HR -> {
                            binding1.settings?.alaHr = first.toInt()
                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onDialogDismiss() {
            }
        })

        // The default is the field's stored value, or 220 when that value is null or zero. MAX and
        // HR use 60 to 220, and LTHR uses 100 to 200. Only HR passes true as the last argument of
        // setUpUnitwithRange.
        var defaultHr = 220f
        var isHasUnit = false
        when (type) {
            HeartRateChooseType.MAX -> {
                hrPicker?.setMaxNumber(220.toFloat())
                hrPicker?.setMiniNumber(60.toFloat())
                defaultHr =
                    if (binding?.settings?.mhr == null || binding?.settings?.mhr == 0) {
                        defaultHr
                    } else {
                        binding?.settings?.mhr!!.toFloat()
                    }
            }
            HeartRateChooseType.LTHR -> {
                hrPicker?.setMaxNumber(200.toFloat())
                hrPicker?.setMiniNumber(100.toFloat())
                defaultHr =
                    if (binding?.settings?.lthr == null || binding?.settings?.lthr == 0) {
                        defaultHr
                    } else {
                        binding?.settings?.lthr!!.toFloat()
                    }
            }
            HeartRateChooseType.HR -> {
                isHasUnit = true
                hrPicker?.setMaxNumber(220.toFloat())
                hrPicker?.setMiniNumber(60.toFloat())
                defaultHr =
                    if (binding?.settings?.alaHr != null && binding?.settings?.alaHr != 0) {
                        binding?.settings?.alaHr?.toFloat()!!
                    } else {
                        defaultHr
                    }
            }
            else -> {
            }
        }
        // A default of zero would become 150.
        hrPicker?.setDefaultValue(defaultHr.takeIf { it != 0f } ?: 150f)

        // The bpm label comes from RateUnits for the current unitType.
        hrPicker?.setUpUnitwithRange(RateUnits.getBpmLabel(binding?.unitType), null, 1, isHasUnit)
        hrPicker?.show()
    }

    /**
     * Weight picker with a whole wheel and a tenth wheel of 10 steps, in pounds for "f" and
     * kilograms for "m".
     */
    fun showWeightPicker(weightConverter: WeightConverter) {
        ActivityHelper.hideSoftInput(activity)

        if (weightPickerDialog == null) {
            weightPickerDialog = NumberUnitPickerDialog(context)
        }
        if (binding?.unitType == "f") {
            weightPickerDialog!!.setMaxNumber(WeightConverter.maxLbs)
            weightPickerDialog!!.setMiniNumber(WeightConverter.minLbs)
            var currentLbs = weightConverter.imperialValue.toFloatOrNull()
            // Pounds that are missing, zero or outside minLbs to maxLbs fall back to the midpoint
            // of those limits.
            if (currentLbs == null || currentLbs == 0f || currentLbs > WeightConverter.maxLbs || currentLbs < WeightConverter.minLbs) {
                currentLbs = WeightConverter.minLbs + (WeightConverter.maxLbs - WeightConverter.minLbs) / 2
            }
            weightPickerDialog!!.setDefaultValue(currentLbs)
            weightPickerDialog!!.setUpUnitwithRange(".", "lbs", 10, false)

        } else if (binding?.unitType == "m") {
            weightPickerDialog!!.setMaxNumber(WeightConverter.maxKg)
            weightPickerDialog!!.setMiniNumber(WeightConverter.minKg)

            var currentKg = weightConverter.metricValue.toFloatOrNull()

            if (currentKg == null || currentKg == 0f) {
                currentKg = WeightConverter.minKg + (WeightConverter.maxLbs - WeightConverter.maxKg) / 2
            }
            weightPickerDialog!!.setDefaultValue(currentKg!!)
            weightPickerDialog!!.setUpUnitwithRange(".", "kg", 10, false)
        }

        weightPickerDialog!!.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(first: Float, second: Float) {
                // Wheels 72 and 5 give "72.5". With unit "m", that stores 725 as metric, plus the
                // converted imperial figure times ten, both truncated to integers.
                val weightValue = first.toInt().toString() + "." + second.toInt().toString()
                weightConverter.setValueAndUnit(weightValue, binding?.unitType)
                val metricWeight = (weightConverter.metricValue.toDouble() * 10).toInt().toString()
                val britishWeight = (weightConverter.imperialValue.toDouble() * 10).toInt().toString()
                // Only the value in the current unit is compared. An unchanged weight writes
                // nothing.
                val currentWeight = if (unitInt == 0) metricWeight else britishWeight
                if (binding?.settings?.weight?.getValue(unitInt, false) == currentWeight) {
                    return
                }
                applyChange { binding1 ->
                    binding1.settings?.weight?.setValue(metricWeight, britishWeight)
                }
            }

            override fun onDialogDismiss() {
            }
        })

        weightPickerDialog!!.show()
    }

    /**
     * Builds a new age picker on each call, with range 0 to 256 and the stored age as default.
     * Picking the stored age changes nothing.
     */
    fun showAgePicker() {
        ActivityHelper.hideSoftInput(requireActivity())
        agePicker = co.qualano.sprint.widget.NumberPickerDialog(context)
        agePicker!!.setMaxNumber(256.toFloat())
        agePicker!!.setMiniNumber(0.toFloat())
        agePicker!!.setDefaultValue(binding?.settings?.age!!.toFloat())
        agePicker!!.setNumberPickListener(object :
            co.qualano.sprint.widget.NumberPickerDialog.NumberPickListener {
            override fun onNumberPick(age: Float) {
                if (binding?.settings?.age != null && binding?.settings!!.age == age.toInt()) {
                    return
                }
                applyChange { binding1 ->
                    binding1.settings!!.age = age.toInt()
                }
            }

            override fun onDialogDismiss() {
            }
        })
        agePicker!!.show()
    }

    /**
     * The chosen list position is stored as gender directly, so gender holds 0 for the first item
     * and 1 for the second. Choosing the current value does nothing.
     */
    private fun showGenderChooseDialog(context: Context) {
        val builder = AlertDialogBuilder(this@FGUserProfileSettingFragment.context)
        val items = arrayOf(context.resources.getString(R.string.gender_male),
            context.resources.getString(R.string.gender_female))
        builder.setItems(items) { dialog, which ->
            if (binding?.settings != null && binding?.settings!!.gender == which) {
                return@setItems
            }
            applyChange { binding1 ->
                binding1.settings!!.gender = which
            }
        }
        val dialog = builder.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    /**
     * Asks whether to sync the account profile. On confirm, syncProfile(true) runs, and its
     * callback reloads the settings through getFile.
     */
    private fun showSyncAccountDialog() {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.st_sync_xoss_account)
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            viewModel.syncProfile(true) { getFile() }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which -> }
        val dialog = builder.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }
    /**
     * FTP picker with range 100 to 500, labelled "w", defaulting to 200 when the stored value is
     * missing or zero. A pick equal to the stored FTP is ignored.
     */
    private fun showFTPDialog() {
        if (ftpPicker == null) {
            ftpPicker = NumberUnitPickerDialog(context)
        }
        ftpPicker?.let {
            it.setNumberPickListener(object :
                NumberUnitPickerDialog.NumberPickListener {
                override fun onNumberPick(ftp: Float, any2: Float) {
                    if (binding?.settings?.ftp != null && binding?.settings!!.ftp == ftp.toInt()) {
                        return
                    }
                    applyChange { binding1 ->
                        binding1.settings!!.ftp = ftp.toInt()
                    }
                }
                override fun onDialogDismiss() {}
            })
            it.setMaxNumber(500.toFloat())
            it.setMiniNumber(100.toFloat())
            var ftp: Float? = binding?.settings?.ftp?.toFloat()
            it.setDefaultValue(if (ftp == null || ftp == 0f) 200f else ftp)
            it.setUpUnitwithRange("w", null, 0, false)
            it.show()
        }

    }
    /**
     * Edit state of the page, as tracked in pageState.
     */
    enum class UserProfileSettingState {
        NO_EDIT,
        IS_EDIT
    }
}
