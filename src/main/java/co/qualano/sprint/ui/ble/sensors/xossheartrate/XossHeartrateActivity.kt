/*
 * Shows a connected heart-rate sensor's live bpm, device details, battery level and a configurable
 * heart-rate alarm. Base-class callbacks update the data-bound layout, and bleSensorDataViewModel
 * supplies the bpm text. Alarm state lives in alarmThreshold, where 0 means no threshold is set.
 * The switch and the picker dialog send stop or level commands through the alert controller found
 * by deviceAddress, then call onHrAlertSupport after 400 ms, which sends a start command.
 * onGetHrAlertInfo, onHrAlertEnable and onHrAlertDisable dismiss the loading dialog and sync the
 * switch with the reported state.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ble.gatt.ControllerProvider
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateBinding
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import co.qualano.sprint.widget.NumberPickerDialog
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation
import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocation
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Locale

/**
 * The layout defaults to the heart-rate screen; subclasses can pass another layout id.
 */
open class XossHeartrateActivity(private val layoutId: Int = R.layout.activity_xoss_heartrate) : BaseSensorActivity<ActivityXossHeartrateBinding>() {
    private var hrPicker: NumberPickerDialog? = null
    /**
     * Zero means no alarm threshold is set. It is filled from device info or the picker, and reset
     * to zero after a stop.
     */
    private var alarmThreshold = 0f
    private val bleSensorDataViewModel: BleSensorDataViewModel by viewModels()

    override fun initView(binding: ActivityXossHeartrateBinding) {
        super.initView(binding)
        binding.deviceName = device?.name
        // Null when the device or its name is null; otherwise a case-insensitive check using the
        // default locale.
        binding.isXossDevice = device?.name?.lowercase(Locale.getDefault())?.contains("xoss")
        val heartRateLiveData = bleSensorDataViewModel.heartRateLiveData
        // Tied to this activity's lifecycle; null values leave the text unchanged.
        heartRateLiveData.observe(this) {
            it?.let {
                binding.heartrateView.text = it.bpm.toString()
            }
        }
        binding.unbindBtn.setOnClickListener {
            unBoundDevice()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBodySensorLocation(bodySensorLocation: BodySensorLocation) {
        super.onBodySensorLocation(bodySensorLocation)
        binding?.bodySensorLocation = bodySensorLocation
    }

    override fun onDeviceAlarmDisable(isAlarmDisable: Boolean) {
        // Calls the base implementation directly, bypassing this class's override, so the loading
        // dialog and switch are not touched here.
        super.onHrAlertEnable(!isAlarmDisable)
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        binding?.llContent?.setVisibility(View.VISIBLE)
    }

    override fun onDeviceConnecting() {
        super.onDeviceConnecting()
        binding?.llContent?.setVisibility(View.GONE)
    }

    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        binding?.llContent?.setVisibility(View.GONE)
    }

    override fun onDeviceRefresh(device: Device) {
        val mHeartRateAlertController = ControllerProvider.getHeartRateAlertController2(deviceAddress)
        // Only an enabled alert leads to onHrAlertSupport(true), which sends the start command.
        if (mHeartRateAlertController?.isAlertEnabled() == true) {
            onHrAlertSupport(mHeartRateAlertController.isAlertEnabled())
        }
        super.onDeviceRefresh(device)
        // Each refresh replaces the previous listener rather than adding another one.
        binding?.heartrateSwitcher?.setOnCheckedChangeListener { _, isChecked ->
            binding?.isAlarEnable = isChecked
            // Switching off shows a loading dialog and sends the stop command. The switch itself
            // has already moved before any result arrives.
            if (!isChecked) {
                showLoadingDialog(R.string.dialog_loading, true)
                val heartRateAlertController = ControllerProvider.getHeartRateAlertController2(deviceAddress)
                if (heartRateAlertController?.sendStopCommand() == true) {
                    // Clearing the threshold makes the next switch-on open the picker.
                    alarmThreshold = 0f
                    App.get().handler.postDelayed({ onHrAlertSupport(true) }, 400)
                } else {
                    dismissLoadingDialog()
                    toast(R.string.update_failed)
                }
            } else if (alarmThreshold == 0f) {
                showHRDialog()
            }
        }
        binding?.llAlarm?.setOnClickListener { showHRDialog() }
    }

    override fun onGetDeviceBattery(battery: Int) {
        super.onGetDeviceBattery(battery)
        binding?.batteryIndicator?.setBattery(battery, true)
    }

    override fun onGetDeviceFirmwareVersion(firmwareVersion: String) {
        super.onGetDeviceFirmwareVersion(firmwareVersion)
        binding?.versionName?.text = firmwareVersion
    }

    override fun onGetDeviceManufacture(manufacture: String) {
        super.onGetDeviceManufacture(manufacture)
        binding?.manufactureName?.text = manufacture
    }

    override fun onGetDeviceModel(model: String) {
        super.onGetDeviceModel(model)
        binding?.modelName?.text = model
    }

    override fun onGetHrAlertInfo(enable: Boolean, threshold: Float) {
        super.onGetHrAlertInfo(enable, threshold)
        alarmThreshold = threshold
        onHrAlertEnable(enable)
    }

    override fun onHrAlertDisable(success: Boolean) {
        super.onHrAlertDisable(success)
        dismissLoadingDialog()
        // Here success means the alarm is now off, so the switch shows the inverse.
        binding?.isAlarEnable = !success
        alarmThreshold = 0f
    }

    override fun onHrAlertEnable(success: Boolean) {
        super.onHrAlertEnable(success)
        dismissLoadingDialog()
        binding?.isAlarEnable = success
        if (success) {
            // toInt truncates, so a threshold of 150.7 is shown as "150".
            binding?.tvHeartrateAlarm?.text = alarmThreshold.toInt().toString()
        }
    }

    /**
     * Does not call the base implementation. The flag shows or hides the alarm section, and a
     * start command goes out only when support is true.
     */
    override fun onHrAlertSupport(support: Boolean) {
        binding?.isAlertSupport = support
        if (support) {
            val mHeartRateAlertController = ControllerProvider.getHeartRateAlertController2(deviceAddress)
            if (mHeartRateAlertController != null) {
                mHeartRateAlertController.sendStartCommand()
            } else {
                Logger.log("getHeartRateBeltController", "getHeartRateBeltController   null")
            }
        }
    }

    override fun onSensorLocation(sensorLocation: SensorLocation) {
        super.onSensorLocation(sensorLocation)
    }

    override fun requestBattery() {
        val batteryController = ControllerProvider.getBatteryController2(deviceAddress)
        // The coroutine runs in lifecycleScope, so collecting stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            if (batteryController != null) {
                // First posts the current value, or 0 when there is no info. It then collects the
                // same source, posting each update to the UI thread.
                runOnUiThread { onGetDeviceBattery(batteryController.getBatteryInfo()?.value?.toInt() ?: 0) }
                batteryController.getBatteryInfo()?.collect {
                    runOnUiThread { onGetDeviceBattery(it.toInt()) }
                }
            } else {
                Log.e("requestBattery", "batteryController is null")
            }
        }
    }

    private fun showHRDialog() {
        // The dialog is created once and reused, but its listener and limits are set again on
        // every show.
        if (hrPicker == null) {
            hrPicker = NumberPickerDialog(context)
        }
        if (hrPicker != null) {
            hrPicker!!.setNumberPickListener(object : NumberPickerDialog.NumberPickListener {
                override fun onNumberPick(number: Float) {
                    // The threshold is stored before the command is sent, so it keeps the picked
                    // value even when the command fails.
                    alarmThreshold = number
                    showLoadingDialog(R.string.dialog_loading, true)
                    val mHeartRateAlertController = ControllerProvider.getHeartRateAlertController2(deviceAddress)
                    if (mHeartRateAlertController?.setAlertLevel(number.toInt()) == true) {
                        App.get().handler.postDelayed({
                            // After 400 ms the alert state is read again. If the alert is disabled
                            // or the controller is null, false is passed, which hides the alarm
                            // section and sends no start command.
                            onHrAlertSupport(ControllerProvider.getHeartRateAlertController2(deviceAddress)?.isAlertEnabled() ?: false)
                        }, 400)
                    } else {
                        dismissLoadingDialog()
                        toast(R.string.update_failed)
                    }
                }

                override fun onDialogDismiss() {
                    // Closing the dialog without any threshold set turns the switch back off.
                    if (alarmThreshold == 0f) {
                        binding?.isAlarEnable = false
                    }
                }
            })
            hrPicker!!.setMaxNumber(220f)
            hrPicker!!.setMiniNumber(60f)
            // Values range from 60 to 220. The dialog starts at 150 when no threshold is set,
            // otherwise at the current threshold.
            hrPicker!!.setDefaultValue(if (alarmThreshold == 0f) 150f else alarmThreshold)
            hrPicker!!.show()
        }
    }
}
