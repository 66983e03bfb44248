/*
 * Shows an intro screen for a sensor from a SensorIntroBean carried in the launching intent; its
 * action button runs permission, location and Bluetooth checks, then opens the bean's target
 * activity with the device type. The companion's launch(context, deviceType) maps a type to a bean
 * and passes it to launch(context, bean), which stores it under EXTRA_SENSOR_INTRO_BEAN for
 * initView to read back. If that extra is missing, nothing is bound and the button gets no
 * listener.
 */
package co.qualano.sprint.ui.devices.intro

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivitySensorIntroBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.ble.SearchBleSensorActivity
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.view.IPermissionInspector.PermissionRationaleCallback
import co.qualano.sprint.view.IPermissionInspector.PermissionRationaleConfirmCallback
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SensorIntoActivity : BaseDBActivity<ActivitySensorIntroBinding>() {

    @LayoutRes
    override fun getLayoutId() = R.layout.activity_sensor_intro

    override fun initView(binding: ActivitySensorIntroBinding) {
        (intent.getSerializableExtra("EXTRA_SENSOR_INTRO_BEAN") as SensorIntroBean?)?.apply {
            setupActionBar(true)
            setTitle(title)
            binding.imgPic.setImageResource(imgRes)
            binding.tvAction.setText(actionText)
            // Here `this` is the bean, so the click handler gets its target activity and device
            // type.
            binding.tvAction.setOnClickListener { doAction(this) }
        }
    }

    private fun doAction(sensorIntroBean: SensorIntroBean) {
        // The permission set is chosen by SDK level: the S set when isSdkVersionAboveS is true,
        // the location-and-Bluetooth set otherwise.
        val permissions = if (SensorEnableUtil.isSdkVersionAboveS()) {
            PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S!!
        } else {
            PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED!!
        }
        // Checks run left to right and stop at the first failure, which returns without
        // navigating: the permission request (possibly after a rationale sheet), then a GPS
        // permission check only when above M but not above S, then whether GPS is on, then whether
        // Bluetooth is on.
        if (!checkAndRequestPermissionsWithRationale(permissions, object : PermissionRationaleCallback {
                override fun onRequestRationale(callback: PermissionRationaleConfirmCallback?) {
                    BluetoothPermissionDialog.show(supportFragmentManager, object :
                        ChoiceBottomSheetFragmentActionHandler {
                        override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                            bottomSheetDialogFragment.dismiss()
                            // Confirming dismisses the sheet and lets the permission request
                            // continue through the supplied callback.
                            callback?.onRequestRationaleConfirmed()
                        }

                        override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {

                        }

                    })
                }

                override fun onUnShowRationale() {

                }

            })
            || (!SensorEnableUtil.isSdkVersionAboveS() && SensorEnableUtil.isSdkVersionAboveM()
                    && !SensorEnableUtil.checkGPSPermission(getActivity()))
            || !SensorEnableUtil.checkGpsEnabled(getActivity()) || !SensorEnableUtil.checkBluetoothEnable(getActivity(),11)
        ) return

        // The target class and device type both come from the bean, so types 3, 20 and 31 all
        // forward 31.
        val intent = Intent(this, sensorIntroBean.actionTargetActivity)
                .apply {
                    putExtra("EXTRA_DEVICE_TYPE", sensorIntroBean.deviceType)
                }
        startActivity(intent)
    }

    companion object {

        fun launch(context: Context, deviceType: Int) {
            // Types 3, 20 and 31 share one bean whose deviceType is 31; any type not listed
            // returns without starting anything.
            val sensorIntoBean = when (deviceType) {
                1001 -> {
                    SensorIntroBean(1001, R.string.speed_cadence, R.drawable.ic_cadence_home, SearchBleSensorActivity::class.java)
                }
                1002 -> {
                    SensorIntroBean(1002, R.string.speed_cadence_2_in_1, R.drawable.ic_cadence_speed_home, SearchBleSensorActivity::class.java)
                }
                3, 20, 31 -> {
                    SensorIntroBean(31, R.string.heart_rate_monitor, R.drawable.ic_heart_rate_home, SearchBleSensorActivity::class.java)
                }
                else -> {
                    return
                }
            }
            launch(context, sensorIntoBean)
        }

        fun launch(context: Context, sensorIntroBean: SensorIntroBean) {
            // Passing the bean through putExtra relies on SensorIntroBean being Serializable.
            Intent(context, SensorIntoActivity::class.java)
                    .run {
                        putExtra("EXTRA_SENSOR_INTRO_BEAN", sensorIntroBean)
                        context.startActivity(this)
                    }
        }
    }
}
