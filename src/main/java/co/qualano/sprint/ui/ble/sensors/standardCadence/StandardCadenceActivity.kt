/*
 * Shows the detail screen for a paired cadence or speed sensor, with live readings plus battery,
 * firmware, manufacturer and model, and buttons to unbind it or set the wheel circumference.
 * onDeviceRefresh sets cadenceMode from the device's flags. refreshUIType turns that mode into the
 * visible panels. The live-data observer reads cadenceMode on every emission and fills only that
 * mode's panel. Connection callbacks show or hide the content block, and onResume rereads the
 * stored wheel length.
 */
package co.qualano.sprint.ui.ble.sensors.standardCadence

import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import app.ble.gatt.BitFlags
import app.units.SpeedConverter
import app.workout.RemoteSharedPreference

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityStandardCadenceBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import co.qualano.sprint.ui.tool.wheel.WheelLengthSettingActivity
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel

/**
 * The class is open and takes its layout as a parameter, so subclasses can reuse this logic with
 * another layout.
 */
open class StandardCadenceActivity(private val layoutId : Int = R.layout.activity_standard_cadence)
    : BaseSensorActivity<ActivityStandardCadenceBinding>() {

    companion object {
        const val CADENCE_TYPE_SPEED = 1
        const val CADENCE_TYPE_CADENCE = 2
    }

    private val bleSensorDataViewModel: BleSensorDataViewModel by viewModels()

    /**
     * Starts as cadence and changes only when onDeviceRefresh sees exactly one of the two flag
     * bits set.
     */
    private var cadenceMode = CADENCE_TYPE_CADENCE

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityStandardCadenceBinding) {
        super.initView(binding)

        // Null emissions are skipped, and each reading fills only the panel for the current mode,
        // so the other panel keeps its last text.
        bleSensorDataViewModel.cadenceLiveData.observe(this) {
            it?.run {

                when (cadenceMode) {
                    CADENCE_TYPE_SPEED -> {
                        var measurementPref =
                            AccountManager.getInstance().userProfile.measurement_pref

                        // The raw speed is multiplied by 3.6 before conversion, so 5.0 becomes
                        // "18.0". The converted value is then truncated, so 11.9 shows as 11.
                        var speedUtil = SpeedConverter((speed * 3.6).toString())
                        binding.speedView.text =
                            speedUtil.getValue(measurementPref).toInt().toString()
                        binding.speedUnitView.text = speedUtil.getUnitLabel(measurementPref)
                    }
                    CADENCE_TYPE_CADENCE -> {

                        binding.cadenceView.text = this.cadenceRpm.toString()
                    }
                }
            }
        }

        binding.unbindBtn.setOnClickListener {
            unBoundDevice()
        }
    }

    /**
     * The flag argument is not used. The device is reloaded by address and passed through
     * onDeviceRefresh so the mode and panels are worked out again.
     */
    override fun onDeviceCSCFuture(flag: Int) {
        onDeviceRefresh(Device.getDeviceByAddress(deviceAddress))
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        // Readings show only while connected; connecting and disconnected both hide them.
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

    override fun onDeviceRefresh(device: Device) {
        super.onDeviceRefresh(device)

        // Bit one alone selects speed and bit two alone selects cadence. With both bits set, or
        // neither, the current mode stays.
        if (!(BitFlags.isBitOneSet(device.flags) && BitFlags.isBitTwoSet(device.flags))) {
            if (BitFlags.isBitOneSet(device.flags)) {
                cadenceMode = CADENCE_TYPE_SPEED
            } else if (BitFlags.isBitTwoSet(device.flags)) {
                cadenceMode = CADENCE_TYPE_CADENCE
            }
        }

        // Runs even when the mode did not change, so panel visibility is always reapplied after a
        // refresh.
        refreshUIType()
    }

    override fun onGetDeviceBattery(batteryLevel: Int) {
        super.onGetDeviceBattery(batteryLevel)
        binding?.batteryView?.setBattery(batteryLevel, true)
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

    override fun onResume() {
        super.onResume()

        //设置胎围后
        var wheelLength =
            (RemoteSharedPreference.getInstance().getFloat("key_wheel_length", 2.171f) * 1000).toInt()
        // The stored value is multiplied by 1000 and truncated, so the 2.171 default shows as
        // 2171mm. Rereading it on each resume picks up a value that changed while this screen was
        // paused.
        binding?.wheelLengthView?.text = "${wheelLength}mm"
    }

    private fun refreshUIType() {
        if (cadenceMode == CADENCE_TYPE_SPEED) {
            //显示速度等
            binding?.llSpeed?.visibility = View.VISIBLE
            binding?.llCadence?.visibility = View.GONE
            // The click handler is attached only in speed mode; in cadence mode the button is
            // hidden instead.
            binding?.wheelSettingView?.visibility = View.VISIBLE

            //设置轮胎围长的按钮
            binding?.wheelSettingView?.setOnClickListener {
                showWheelSettingDialog()
            }
        } else {
            //显示踩频等
            binding?.llSpeed?.visibility = View.GONE
            binding?.llCadence?.visibility = View.VISIBLE
            binding?.wheelSettingView?.visibility = View.GONE
        }
    }

    private fun showWheelSettingDialog() {
        var items = arrayOfNulls<CharSequence>(2)
        items[0] = getString(R.string.st_input_measure)
        items[1] = getString(R.string.st_find_reference_table)

        var dialog = AlertDialogBuilder(this).setTitle(R.string.st_set_up_circumference)
            .setItems(items) { dialog, which ->
                var intent = Intent(this, WheelLengthSettingActivity::class.java)
                // The st_input_measure item (index 0) passes auto=false, and the
                // st_find_reference_table item passes auto=true.
                intent.putExtra("auto", which != 0)
                startActivity(intent)
            }.show()

        // Centering is applied to the dialog that show() returned, after it is already displayed.
        DialogUtil.adjustDialogGravityCenter(dialog)
    }
}
