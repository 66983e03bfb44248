/*
 * Drives a trainer's screen from two view models. Live indoor-bike readings come from a
 * sensor-data view model and are filtered by this screen's device address. Resistance and
 * wheel-circumference writes go through the FTMS view model, whose result LiveData update the
 * labels or show a failure toast. The FTMS view model is initialised when the view is built and
 * again on each connection, and the content panel is shown only while the base activity reports
 * the device connected. The wheel setting screen is opened for a result, and a positive length it
 * returns is sent on in millimetres.
 */
package co.qualano.sprint.ui.ble.sensors.ftms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.units.SpeedConverter
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityStandardFtmsDeviceBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.ui.record.indoor.IndoorBikeRecordActivity
import co.qualano.sprint.ui.tool.wheel.WheelLengthSettingActivity
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import co.qualano.sprint.viewmodel.ble.FTMSDeviceViewModel

/**
 * Page of a fitness-machine trainer (device type 29): live speed, cadence and power from its
 * indoor-bike data, the target resistance level and the wheel circumference written through its
 * control point, and the way into an indoor ride on it.
 */
class StandardFTMSDeviceActivity : BaseSensorActivity<ActivityStandardFtmsDeviceBinding>() {

    private val bleSensorDataViewModel: BleSensorDataViewModel by viewModels()

    private val ftmsDeviceViewModel: FTMSDeviceViewModel by viewModels()

    /**
     * Registered as a property so the launcher exists before the activity starts, as the Activity
     * Result API requires. A missing extra or a non-positive length sends nothing, and a returned
     * 2.096 is sent as 2096.0.
     */
    private val wheelLengthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val metres = result.data?.getFloatExtra("wheelDiameterLength", 0f) ?: 0f
                if (metres > 0f) {
                    // The control point takes the circumference in millimetres.
                    ftmsDeviceViewModel.setWheelCircumference(metres * 1000.0)
                }
            }
        }

    override fun getLayoutId() = R.layout.activity_standard_ftms_device

    override fun initView(binding: ActivityStandardFtmsDeviceBinding) {
        super.initView(binding)
        // When deviceAddress is null the view model is not initialised here.
        deviceAddress?.let { ftmsDeviceViewModel.init(it) }

        bleSensorDataViewModel.indoorBikeLiveData.observe(this) { data ->
            if (data == null || data.address != deviceAddress) {
                return@observe
            }
            val measurementPref = AccountManager.getInstance().userProfile.measurement_pref
            // The speed is converted through its string form, shown in the user's measurement
            // preference and truncated to a whole number, so a converted 25.8 shows as 25.
            val speed = SpeedConverter(data.instantaneousSpeed.toString())
            binding.tvSpeed.text = speed.getValue(measurementPref).toInt().toString()
            binding.speedUnitView.text = speed.getUnitLabel(measurementPref)
            binding.tvCadence.text = data.instantaneousCadence.toInt().toString()
            binding.tvPower.text = data.instantaneousPower.toString()
        }

        // Each result is a pair of the requested level and whether the write succeeded. On failure
        // the label keeps whatever the seek bar last showed.
        ftmsDeviceViewModel.setResistanceLevelResult.observe(this) { (level, success) ->
            if (success) {
                binding.tvResistanceLevel.text = level.toInt().toString()
            } else {
                toast(R.string.device_sprint_settings_update_fail)
            }
        }

        ftmsDeviceViewModel.setWheelCircumferenceResult.observe(this) { (circumference, success) ->
            if (success) {
                binding.tvWheelCircumference.text = "${circumference.toInt()}mm"
            } else {
                toast(R.string.device_sprint_settings_update_fail)
            }
        }

        binding.seekbarResistanceLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label follows the thumb while dragging; the device is written to only when
                // the touch ends.
                binding.tvResistanceLevel.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Without an initialised device no write is attempted, and a disconnected notice
                // is shown instead.
                if (ftmsDeviceViewModel.isDeviceInitialized) {
                    ftmsDeviceViewModel.setResistanceLevel(seekBar.progress.toDouble())
                } else {
                    toast(R.string.st_disconnected)
                }
            }
        })

        binding.llWhell.setOnClickListener {
            // The device's current circumference is passed as "size" only when it is known and
            // positive, truncated to an int; otherwise the setting screen gets only "auto" set to
            // false.
            val current = ftmsDeviceViewModel.ftmsDevice?.ftmsService?.wheelCircumference ?: 0.0
            wheelLengthLauncher.launch(Intent(this, WheelLengthSettingActivity::class.java).apply {
                putExtra("auto", false)
                if (current > 0) {
                    putExtra("size", current.toInt())
                }
            })
        }

        binding.root.findViewById<View>(R.id.tv_indoor_ride).setOnClickListener {
            IndoorBikeRecordActivity.start(this)
        }

        binding.unbindBtn.setOnClickListener {
            unBoundDevice()
        }
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        // Repeats the init done in initView each time the device connects.
        deviceAddress?.let { ftmsDeviceViewModel.init(it) }
        // binding is nullable in these callbacks, so each view update is skipped when it is null.
        binding?.llContent?.visibility = View.VISIBLE
    }

    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        binding?.llContent?.visibility = View.GONE
    }

    override fun onDeviceConnecting() {
        super.onDeviceConnecting()
        binding?.llContent?.visibility = View.GONE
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
}
