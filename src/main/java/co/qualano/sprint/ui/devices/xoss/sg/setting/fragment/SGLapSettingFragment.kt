/*
 * Lets the user view and edit a device's auto-lap setting (off, distance, time or location) and
 * save it back to the device. Two view models are shared under one scope name: entryViewModel
 * supplies the device identity and unit type, and viewModel loads the common settings, supplies
 * the settings file and reports save results through shared flows. Edits go through the action
 * handler and pickers, which change the loaded lap object and, through applyChange, refresh the
 * binding and raise the edit state. A save message serialises the settings into the file and sends
 * that file to the device.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import helper.ActivityHelper
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentAutoLapSettingBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.widget.NumberUnitPickerDialog
import com.google.gson.Gson
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings
import java.io.File
import kotlinx.coroutines.launch
import app.units.MilesConverter

/**
 * After settings load, binding.lap is the same object as settings.settings.lap, because onCreate
 * assigns one from the other. A write through either reference therefore changes what sendFile
 * serialises.
 */
class SGLapSettingFragment : BaseDBFragment<FragmentAutoLapSettingBinding>(R.layout.fragment_auto_lap_setting) {
    val entryViewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope("XossDeviceSGSettingEntryViewModelScopeName")
    val viewModel: XossSGDeviceViewModel by viewModelWithScope("XossDeviceSGSettingEntryViewModelScopeName")

    /**
     * Becomes IS_EDIT on each applied change and returns to NO_EDIT only after a successful send.
     */
    var pageState: LapProfileSettingState = LapProfileSettingState.NO_EDIT

    /**
     * Lap mode codes as stored in lap.mode. Zero means auto-lap is off.
     */
    val MODE_LOCATION = 1
    val MODE_DISTANCE = 2
    val MODE_TIME = 3
    var MODE_NOT_AUTO = 0
        private set

    /**
     * Defaults written when a mode is chosen. The distance is in metres (5000 is shown as 5 km),
     * and the time is in seconds (1800 is 30 minutes).
     */
    val MODE_DISTANCE_DEFAULT_VALUE = 5000
    val MODE_TIME_DEFAULT_VALUE = 30 * 60

    private var distancePickerDialog: NumberUnitPickerDialog? = null
    private var timePicker: NumberUnitPickerDialog? = null
    var settings: CommonSettings? = null
    var settingFile: File? = null

    /**
     * Runs applyChange against the binding, then reassigns lap to itself so the generated binding
     * re-reads the mutated object. It then marks the page as edited. If the binding is null,
     * nothing runs and no edit is signalled.
     */
    fun applyChange(
        applyFun: FragmentAutoLapSettingBinding.() -> Unit
    ) {
        binding?.apply {
            applyFun.invoke(this)
            this.lap = this.lap
            sendEditMsg()
        }
    }

    override fun initView(binding: FragmentAutoLapSettingBinding) {
        // The shared view model is initialised only when address, type and name are all present.
        // Otherwise it keeps whatever state it already had.
        if (entryViewModel.address != null &&
            entryViewModel.deviceType != null &&
            entryViewModel.deviceName != null
        ) {
            viewModel.init(
                entryViewModel.address!!,
                entryViewModel.deviceName!!,
                entryViewModel.deviceType!!
            )
        }

        binding.actionHandler = object : SGAutoLapActionHandler {
            // Toggles between off and distance. Turning auto-lap on sets 5000 m. Turning it off
            // also sets the value to 0.
            override fun switchLapModeClick() {
                if (binding.lap?.mode == MODE_NOT_AUTO) {
                    settings?.settings?.lap?.mode = (MODE_DISTANCE)
                    applyChange {
                        binding.lap?.mode = (MODE_DISTANCE)
                        binding.lap?.value = MODE_DISTANCE_DEFAULT_VALUE
                    }
                } else {
                    settings?.settings?.lap?.mode = (MODE_NOT_AUTO)
                    applyChange {
                        binding.lap?.mode = (MODE_NOT_AUTO)
                        binding.lap?.value = MODE_NOT_AUTO
                    }
                }
            }

            override fun switchLapTypeClick() {
                val fragment = this@SGLapSettingFragment
                // If the mode is null, no sheet is shown.
                binding.lap?.mode?.toInt()?.let { current ->
                    LapTypeSelectSheetFragment.newInstance(current,
                        object : LapTypeSelectSheetFragment.LapTypeChangeListener {
                            override fun onTypeChanged(type: Int) {
                                // Picking the current type changes nothing, so the page is not
                                // marked as edited.
                                if (current == type) {
                                    return
                                }
                                settings?.settings?.lap?.mode = type
                                // Each known type resets the value to its default, for example
                                // time becomes 1800 s. Any other type keeps the old value but
                                // still changes the mode.
                                when (type) {
                                    MODE_DISTANCE -> {
                                        settings?.settings?.lap?.value =
                                            MODE_DISTANCE_DEFAULT_VALUE
                                        binding.lap?.value = MODE_DISTANCE_DEFAULT_VALUE
                                    }

                                    MODE_TIME -> {
                                        settings?.settings?.lap?.value =
                                            MODE_TIME_DEFAULT_VALUE
                                        binding.lap?.value = MODE_TIME_DEFAULT_VALUE
                                    }

                                    MODE_LOCATION -> {
                                        settings?.settings?.lap?.value = 0
                                        binding.lap?.value = 0
                                    }
                                }
                                // Repeats the writes inside applyChange so the binding refreshes
                                // and the edit dot appears.
                                applyChange {
                                    binding.lap?.mode = type
                                    when (type) {
                                        MODE_DISTANCE -> binding.lap?.value =
                                            MODE_DISTANCE_DEFAULT_VALUE

                                        MODE_TIME -> binding.lap?.value = MODE_TIME_DEFAULT_VALUE
                                        MODE_LOCATION -> binding.lap?.value = 0
                                    }
                                }
                            }

                        }).show(fragment.childFragmentManager, "type")
                }
            }

            override fun switchLapValueClick() {
                // Only distance and time modes have an editable value. Off and location clicks do
                // nothing.
                binding.lap?.mode?.toInt()?.let {
                    when (it) {
                        MODE_DISTANCE -> {
                            // Integer division converts metres to whole kilometres, so 5500
                            // becomes "5".
                            showDistancePicker(MilesConverter(binding.lap?.value?.div(1000).toString()))
                        }

                        MODE_TIME -> {
                            showTimeDialog()
                        }
                    }
                }
            }
        }

        getFile()

    }

    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getCommonSetting()
    }


    internal fun sendDismissEditMsg() {
        pageState = LapProfileSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    private fun sendEditMsg() {
        pageState = LapProfileSettingState.IS_EDIT
        sendMessage(R.id.msg_show_save_dot, null)
    }

    internal fun showTimeDialog() {
        // The dialog is created once and reused. The listener and range are reset on every call.
        if (timePicker == null) {
            timePicker = NumberUnitPickerDialog(context)
        }
        val FMT_PROFILE_TIME_DEFAULT_MIN = 30
        timePicker?.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(number: Float, flags: Float) {

                // The stored value is in seconds and the picker works in minutes. With a stored
                // value of 1800, picking 30 returns early, while picking 45 stores 2700.
                if (binding?.lap?.value?.div(60) == number.toInt()) {
                    return
                }
                settings?.settings?.lap?.value = (number * 60).toInt()
                applyChange {
                    binding?.lap?.value = (number * 60).toInt()
                }

            }

            override fun onDialogDismiss() {

            }
        })
        // The picker's range is 5 to 180 minutes.
        timePicker?.setMaxNumber(180f)
        timePicker?.setMiniNumber(5f)
        // A null or zero value makes the picker open at 30 minutes.
        val defLap = binding?.lap?.value?.div(60)?.toFloat()
        timePicker?.setDefaultValue(
            (defLap.takeIf {
                it != 0.toFloat()
            } ?: (FMT_PROFILE_TIME_DEFAULT_MIN.toFloat()))
        )
        timePicker?.setUpUnitwithRange("min", null, 0, false)
        timePicker?.show()
    }

    fun showDistancePicker(unit: MilesConverter) {
        ActivityHelper.hideKeyboard(activity)
        if (distancePickerDialog == null) {
            distancePickerDialog = NumberUnitPickerDialog(context)
        }
        // onCreate sets unitType to "m" when settings arrive, so after loading the kilometre
        // branch applies. For any unit type other than "f" or "m", no range or default is set
        // here.
        if (entryViewModel.unitType == "f") {
            distancePickerDialog!!.setMaxNumber(15.0f)
            distancePickerDialog!!.setMiniNumber(0f)
            distancePickerDialog!!.setDefaultValue(
                if (unit.imperialValue.toFloatOrNull() != null && unit.imperialValue.toFloat() != 0.0F) unit.imperialValue.toFloat()
                else 2f
            )
            distancePickerDialog!!.setUpUnitwithRange(".", "Mi", 10, false)
        } else if (entryViewModel.unitType == "m") {
            distancePickerDialog!!.setMaxNumber(20.0f)
            distancePickerDialog!!.setMiniNumber(0f)
            distancePickerDialog!!.setDefaultValue(
                if (unit.metricValue.toFloatOrNull() != null && unit.metricValue.toFloat() != 0.0F) unit.metricValue.toFloat()
                else 5.0f
            )
            distancePickerDialog!!.setUpUnitwithRange(".", "km", 10, false)
        }
        distancePickerDialog!!.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
            // The fractional wheel counts tenths, so a pick of 5 and 3 becomes 5.3. That value is
            // rounded through the converter in the current unit, and its metric form is stored in
            // metres, giving 5300.
            override fun onNumberPick(interger: Float, frac: Float) {
                //处理选择的内容 转移到KM上
                unit.setRoundedValueAndUnit((interger + frac / 10).toString(), entryViewModel.unitType,3)

                // The comparison uses the converted metre value, so a pick that yields the stored
                // distance is ignored.
                if (binding?.lap?.value == (unit.metricValue.toDouble() * 1000).toInt()) {
                    return
                }

                settings?.settings?.lap?.value = (unit.metricValue.toDouble() * 1000).toInt()
                applyChange {
                    applyChange {
                        binding?.lap?.value = (unit.metricValue.toDouble() * 1000).toInt()
                    }
                }

            }

            override fun onDialogDismiss() {

            }
        })
        distancePickerDialog!!.show()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Collected only while the fragment is resumed. Every emission, even null, closes the
        // loading dialog opened by getFile.
        lifecycleScope.launchWhenResumed {
            viewModel.commonSettingSharedFlow.collect {
                dismissLoadingDialog()
                if (it != null) {
                    // Binds the loaded lap object itself, which is what makes binding.lap and
                    // settings.settings.lap share one instance.
                    binding?.lap = it.settings?.lap
                    entryViewModel.unitType = "m"
                    settings = it
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Keeps the last non-null file. sendFile needs it to save and send anything.
            viewModel.fileSharedFlow.collect {
                if (it != null) {
                    settingFile = it
                }
            }
        }

        // Unlike the two collectors above, this one runs through lifecycleScope.launch without
        // waiting for the resumed state. The loading dialog from sendFile is closed on either
        // result, and the edit state is cleared only on success.
        lifecycleScope.launch {
            viewModel.sendCommonSettingSharedFlow.collect {
                dismissLoadingDialog()
                if (it) {
                    toast(R.string.device_sprint_settings_update_successful)
                    sendDismissEditMsg()

                } else {
                    toast(R.string.update_failed)
                }
            }
        }
    }

    override fun onMessage(
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?,
        replyTo: Bundle?
    ): Boolean {
        when (what) {
            // A save request from the host is answered by writing and sending the file. It returns
            // true so the message counts as handled.
            R.id.msg_save_setting_file -> {
                sendFile()
                return true
            }
            else -> {}
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the title and shows the save control again.
        val titleStr = activity?.resources?.getString(R.string.st_auto_record_lap)
        sendMessage(R.id.msg_change_title, titleStr)
        sendMessage(R.id.msg_show_save, null)
    }

    override fun registerMessageEvent(): Boolean {
        return true
    }

    fun sendFile() {
        // The time formatter is forced to 0, and updated_at is set as Unix time in seconds before
        // serialising.
        settings?.settings?.time_formatter = 0
        settings?.updated_at = System.currentTimeMillis()/1000
        settings?.let {
            val content = Gson().toJson(it)
            // An empty, blank or "null" JSON string is not written, so the file keeps its earlier
            // content.
            if (content != null &&
                content.isNotEmpty() &&
                content.isNotBlank() && content != "null"
            ) {
                settingFile?.writeText(content)
            }
        }
        // The file is sent even when settings is null or nothing was written. Without a file, no
        // loading dialog is shown and nothing is sent.
        settingFile?.let {
            showLoadingDialog(R.string.loading, true)
            viewModel.sendCommonSettingFile(it)
        }
    }

}
