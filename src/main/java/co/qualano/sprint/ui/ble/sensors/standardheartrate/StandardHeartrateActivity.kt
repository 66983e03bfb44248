/*
 * Displays a heart-rate sensor's readings and details for one connected device. initView
 * subscribes to three view-model streams, writing bpm, PLX measurement and PLX features into text
 * views, and wires the unbind button. The connection callbacks show the content panel only once
 * the device is connected. The device-info callbacks let the base class handle each value first,
 * then copy battery, firmware, manufacturer and model into their views. requestBattery shows the
 * current level from the battery controller for deviceAddress, then keeps sending updates through
 * onGetDeviceBattery.
 */
package co.qualano.sprint.ui.ble.sensors.standardheartrate

import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ble.gatt.ControllerProvider
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityStandardHeartrateBinding
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import kotlinx.coroutines.launch

class StandardHeartrateActivity(
    private val layoutId: Int = R.layout.activity_standard_heartrate
) : BaseSensorActivity<ActivityStandardHeartrateBinding>() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    private val bleSensorDataViewModel: BleSensorDataViewModel by viewModels<BleSensorDataViewModel>()

    override fun initView(binding: ActivityStandardHeartrateBinding) {
        super.initView(binding)

        // A null heart-rate value keeps the last bpm on screen, whereas the two PLX observers
        // below clear their text on null.
        bleSensorDataViewModel.heartRateLiveData.observe(this) {
            if (it != null) {
                binding.heartrateView.text = it.bpm.toString()
            }
        }

        bleSensorDataViewModel.heartRatePLXMeasurementLiveData.observe(this) {
            if (it != null) {
                binding.tvMeasurement.text = it.toString()
            } else {
                binding.tvMeasurement.text = ""
            }
        }

        bleSensorDataViewModel.heartRatePLXFeaturesDataLiveData.observe(this) {
            if (it != null) {
                binding.tvFeatures.text = it.toString()
            } else {
                binding.tvFeatures.text = ""
            }
        }

        binding.unbindBtn.setOnClickListener {
            unBoundDevice()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        // The panel is hidden again while connecting or after a disconnect, so readings are shown
        // only during a live connection.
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
        super.onDeviceRefresh(device)
    }

    override fun onGetDeviceBattery(battery: Int) {
        super.onGetDeviceBattery(battery)
        binding?.batteryView?.setBattery(battery, true)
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

    override fun requestBattery() {
        val batteryController =
            ControllerProvider.getBatteryController2(deviceAddress)
        lifecycleScope.launch {
            if (batteryController == null) {
                Log.e("requestBattery", "batteryController is null")
                return@launch
            }

            // Show the current level first, then follow further updates
            runOnUiThread {
                // When getBatteryInfo() returns null, the level falls back to 0, so the view shows
                // 0 rather than leaving an older value in place.
                onGetDeviceBattery(batteryController.getBatteryInfo()?.value ?: 0)
            }

            // The collect call suspends until lifecycleScope is cancelled, so updates keep
            // arriving for as long as the activity lives. If getBatteryInfo() returns null, the
            // coroutine ends here.
            batteryController.getBatteryInfo()?.collect {
                // Each update goes through the same override as the first reading, so the base
                // class also sees every new level.
                runOnUiThread {
                    onGetDeviceBattery(battery = it)
                }
            }
        }
    }

}
