/*
 * Shows one BLE speed/cadence sensor's live readings and device info, and lets the user switch the
 * sensor between speed and cadence modes. The base sensor activity drives the connection, info and
 * feature callbacks. onDeviceCSCFuture sets cadenceMode from the feature bits, and refreshUIType
 * then rebuilds the visible panel and re-attaches the radio listener. Readings arrive through the
 * view model's cadence LiveData and are shown only when their label matches this device's address.
 * A mode switch stops auto-connect, sends the command, waits three seconds, then either deletes
 * the device record and closes, or restarts auto-connect and reverts the radio selection, using
 * checkFromUser to ignore that one programmatic change.
 */
package co.qualano.sprint.ui.ble.sensors.vortex

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.ble.gatt.BitFlags
import app.ble.gatt.ControllerProvider
import app.units.RateUnits
import app.units.SpeedConverter
import app.util.NumberFormatUtil
import app.workout.RemoteSharedPreference
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityVortextSensorBinding
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.ui.tool.wheel.WheelLengthSettingActivity
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VortextSensorActivity(private val layoutId: Int = R.layout.activity_vortext_sensor) :
    BaseSensorActivity<ActivityVortextSensorBinding>() {

    private val bleSensorDataViewModel by viewModels<BleSensorDataViewModel>()

    companion object {
        const val CADENCE_TYPE_SPEED = 1;
        const val CADENCE_TYPE_CADENCE = 2;
    }

    /**
     * Starts as speed mode (1) until onDeviceCSCFuture reports the sensor's features.
     */
    private var cadenceMode = 1

    override fun initView(binding: ActivityVortextSensorBinding) {
        super.initView(binding)
        binding.logo.setImageResource(
            if (device?.name?.lowercase()?.contains("xoss_arena") == true)
                R.drawable.ic_device_v2
            else R.drawable.ic_vortex
        )

        // Readings for other sensors share this LiveData, so the label-to-address check drops
        // them. Only the panel for the current cadenceMode is updated.
        bleSensorDataViewModel.cadenceLiveData.observe(this@VortextSensorActivity) {
            if (it.label == device?.address) {
                when (cadenceMode) {
                    CADENCE_TYPE_SPEED -> {
                        val measurePref =
                            AccountManager.getInstance().userProfile.measurement_pref
                        // Speed is scaled by 3.6, the m/s to km/h factor, before unit conversion;
                        // for example 5.0 becomes "18.0".
                        val speed = SpeedConverter((it.speed * 3.6).toString())
                        runOnMainThread {
                            binding.speedView.text =
                                NumberFormatUtil.formatOneDecimalDouble(speed.getValue(measurePref))
                            binding.speedUnitView.text = speed.getUnitLabel(measurePref)
                        }

                    }
                    CADENCE_TYPE_CADENCE -> {
                        runOnMainThread {
                            binding.cadenceView.text =
                                it.cadenceRpm.toString()
                            binding.cadenceUnitView.text =
                                RateUnits.getRpmLabel(AccountManager.getInstance().userProfile.measurement_pref)
                        }

                    }
                }
            }
        }
        binding.unbindBtn.setOnClickListener {
            unBoundDevice()
        }

    }

    private fun refreshUIType() {
        // Detached first so the isChecked assignments below do not fire the listener and send a
        // switch command.
        binding?.radioGroup?.setOnCheckedChangeListener(null)
        if (cadenceMode == CADENCE_TYPE_SPEED) {
            binding?.let {
                it.llSpeed.visibility = View.VISIBLE
                it.llCadence.visibility = View.GONE
                it.radioSpeed.isChecked = true
                it.wheelSettingView.visibility = View.VISIBLE
                it.wheelSettingView.setOnClickListener {
                    showWheelSettingDialog()
                }

                // When the device name is null the comparison with false fails, so the logo is
                // left as set in initView; xoss_arena devices also keep their logo.
                if (device?.name?.lowercase()?.contains("xoss_arena") == false)
                    it.logo.setImageResource(R.drawable.ic_vortex_speed)
            }

        } else {

            binding?.let {
                it.llSpeed.visibility = View.GONE
                it.llCadence.visibility = View.VISIBLE
                it.radioCadence.isChecked = true
                it.wheelSettingView.visibility = View.GONE
                if (device?.name?.lowercase()?.contains("xoss_arena") == false)
                    it.logo.setImageResource(R.drawable.ic_vortex_cadence)
            }
        }

        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->

            if (!checkFromUser) {
                checkFromUser = true
                return@setOnCheckedChangeListener
            }
            // Auto-connect is paused during the switch and restarted only on failure; on success
            // the activity closes.
            XossAutoConnector.getInstance().stop()

            // A failure to show the dialog is only printed, so the switch still proceeds.
            try {
                showLoadingDialog(getString(R.string.st_switch_vortex), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var result = false
            if (checkedId == binding?.radioSpeed?.id) {
                // The controller takes zero-based modes: speed 1 becomes 0 and cadence 2 becomes
                // 1.
                result = ControllerProvider.getSwitchableCadenceController2(deviceAddress)
                    .switchMode(CADENCE_TYPE_SPEED - 1);

            } else if (checkedId == binding?.radioCadence?.id) {
                result = ControllerProvider.getSwitchableCadenceController2(deviceAddress)
                    .switchMode(CADENCE_TYPE_CADENCE - 1)
            }

            // result is already known here; the three-second delay only postpones how the outcome
            // is reported.
            xossCoroutineScope.launch(Dispatchers.Default) {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (result) {
                        // On success the stored device record is removed before the screen closes.
                        Device.deleteDevice(device)
                        dismissLoadingDialog()
                        toast(getString(R.string.st_switch_mode_succeeded))
                        finish()
                    } else {
                        XossAutoConnector.getInstance().startOrRefresh()
                        dismissLoadingDialog()
                        toast(getString(R.string.st_switch_vortex_failed))

                        // Revert the selection without starting another switch
                        checkFromUser = false
                        if (checkedId == binding?.radioCadence?.id) {
                            binding?.radioSpeed?.isChecked = true
                        } else {
                            binding?.radioCadence?.isChecked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared between the listener and the revert path; true means the next checked change came
     * from the user.
     */
    var checkFromUser = true

    private fun showWheelSettingDialog() {

        val items: Array<CharSequence> = arrayOf(
            getString(R.string.st_input_measure),
            getString(R.string.st_find_reference_table)
        )

        DialogUtil.adjustDialogGravityCenter(
            AlertDialogBuilder(this)
                .setTitle(R.string.st_set_up_circumference)
                .setItems(items) { dialog, which ->
                    val intent = Intent(
                        this@VortextSensorActivity,
                        WheelLengthSettingActivity::class.java
                    )
                    // Passes true for the second item (reference table) and false for "input
                    // measure".
                    intent.putExtra("auto", which != 0)
                    startActivity(intent)
                }.show()
        )
    }


    override fun getLayoutId() = layoutId

    override fun onDeviceCSCFuture(feature: Int) {
        // Bit one is tested first, so a sensor reporting both bits is treated as speed. With
        // neither bit set, the mode stays unchanged but the UI is still refreshed.
        when {
            BitFlags.isBitOneSet(feature) -> {
                cadenceMode = CADENCE_TYPE_SPEED
            }
            BitFlags.isBitTwoSet(feature) -> {
                cadenceMode = CADENCE_TYPE_CADENCE
            }
        }
        runOnUiThread {
            // Skipped while finishing, because a finishing activity may no longer accept view
            // updates.
            if (!isFinishing) {
                refreshUIType()
            }
        }
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        binding?.llContent?.visibility = View.VISIBLE
    }

    override fun onDeviceConnecting() {
        super.onDeviceConnecting()
        binding?.llContent?.visibility = View.GONE
    }

    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        binding?.llContent?.visibility = View.GONE
        // Losing the connection closes this screen instead of waiting for a reconnect.
        finish()
    }

    override fun onDeviceRefresh(device: Device) {
        super.onDeviceRefresh(device)

    }

    override fun onGetDeviceBattery(battery: Int) {
        super.onGetDeviceBattery(battery)
        binding?.batteryView?.setBattery(battery, false)
    }

    override fun onGetDeviceFirmwareVersion(firmwareVersion: String) {
        super.onGetDeviceFirmwareVersion(firmwareVersion)
        binding?.versionName?.text = firmwareVersion
    }

    override fun onGetDeviceManufacture(manufacture: String) {
        super.onGetDeviceManufacture(manufacture)
        binding?.manufactureName?.text = manufacture
        // Activation is attempted after each of the manufacturer, model and serial callbacks, so
        // it can be reached up to three times.
        activateDeviceIfNecessary()
    }

    override fun onGetDeviceModel(model: String) {
        super.onGetDeviceModel(model)
        binding?.modelName?.text = model
        activateDeviceIfNecessary()
    }

    override fun onGetDeviceSerial(serial: String) {
        super.onGetDeviceSerial(serial)
        activateDeviceIfNecessary()
    }


    override fun onResume() {
        super.onResume()
        // The stored length is in metres and is truncated to millimetres; for example the default
        // 2.171 gives "2171mm". It is re-read on each resume so the value picks up changes made in
        // WheelLengthSettingActivity.
        val length =
            (RemoteSharedPreference.getInstance().getFloat("key_wheel_length", 2.171f) * 1000).toInt()
        binding?.wheelLengthView?.text = "${length}mm"
    }

    override fun requestBattery() {
        val battery = ControllerProvider.getSwitchableCadenceController2(deviceAddress).getBattery()
        // A battery value of 0 from the controller is treated as unavailable, and the base class's
        // request is used instead.
        if (battery == 0) {
            super.requestBattery()
        } else {
            onGetDeviceBattery(battery)
        }
    }
}
