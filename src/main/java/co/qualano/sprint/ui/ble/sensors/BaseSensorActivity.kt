/*
 * Base screen for one Bluetooth sensor that subclasses specialise by overriding its empty hook
 * methods. It loads the stored device from the address in the launching intent. On each resume it
 * checks permissions, location and Bluetooth, then either connects or treats the link as already
 * up. Connection events, controller lookups keyed by the address, a device-information read and
 * app-internal broadcasts are all turned into calls on the hooks. The address, type and device
 * fields are set once in initView, and every later step depends on them. The receiver and
 * connection listener added in initView are removed in onDestroy.
 */
package co.qualano.sprint.ui.ble.sensors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvents
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.sprint.SprintClientImpl
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.devices.utils.DisInfoManager
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.hasContent
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import connection.ConnectionStateListener
import app.ble.gatt.ControllerProvider
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation
import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.AppStorageHelper

abstract class BaseSensorActivity<T : ViewDataBinding> : BaseDBActivity<T>(),
    ConnectionStateListener {
    /**
     * Loaded from storage in initView by the intent's address; initDevice dereferences it with !!,
     * so it must be non-null by the time a connection is reported.
     */
    var device: Device? = null
        protected set
    /**
     * Compared against the type of every connection event and battery broadcast, so only events
     * for this sensor kind reach the hooks.
     */
    var deviceType: Int? = 2
        protected set
    var deviceAddress: String? = null
        protected set
    /**
     * Set true only after a successful activation call, so activateDeviceIfNecessary sends at most
     * one successful request per activity instance.
     */
    private var isActive = false
    /**
     * The device-information strings start empty and are filled by the onGetDevice* hooks;
     * activation stays blocked until serial, manufacture and model are non-empty.
     */
    private var firmwareVersion: String = ""
    private var serialNumber: String = ""
    private var model: String = ""
    private var hardwareVersion: String = ""
    private var manufacture: String = ""
    /**
     * When false, a disconnect (state 4) skips the toast but still dismisses the loading dialog
     * and calls onDeviceDisConnected.
     */
    var isShowDisconnect = true

    /**
     * Pulls the values already cached by the controllers for deviceAddress and replays them
     * through the hooks. Each controller lookup may return null, and that step is then skipped.
     */
    @CallSuper
    open fun onDeviceRefresh(device: Device) {
        val alertController = ControllerProvider.getHeartRateAlertController2(deviceAddress)
        alertController?.apply {
            // The support hook runs only inside this check, so it is only ever called with true
            // from here.
            if (isAlertEnabled()) {
                onDeviceAlarmSupport(isAlertEnabled())
            }
        }

        val locationController =
            ControllerProvider.getBodySensorLocationController2(deviceAddress)
        if(locationController!=null){
            // A null location leaves onBodySensorLocation uncalled; the broadcast path below can
            // still deliver it later.
            locationController.getBodySensorLocation()?.let {
                onBodySensorLocation(it)
            }
        }


        val controllerSensor =
            ControllerProvider.getSensorLocationController2(deviceAddress)
        if(controllerSensor!=null){
            controllerSensor.getSensorLocation()?.let {
                onSensorLocation(it)
            }
        }

    }

    /**
     * The hooks below are empty by default; the receiver and controller reads call them, and
     * subclasses override the ones they display.
     */
    open fun onHrAlertSupport(support: Boolean) {

    }

    open fun onSensorLocation(sensorLocation: SensorLocation) {

    }

    open fun onBodySensorLocation(bodySensorLocation: BodySensorLocation) {

    }
    open fun onHrAlertEnable(enable: Boolean) {

    }

    open fun onHrAlertDisable(enable: Boolean) {

    }

    open fun onGetHrAlertInfo(enable: Boolean, warn: Float) {

    }

    open fun onGetDeviceBattery(battery: Int) {
    }

    /**
     * These five setters store the values that activation and analytics read. An override that
     * skips super leaves its field empty, which blocks activation for serial, manufacture and
     * model.
     */
    open fun onGetDeviceFirmwareVersion(firmwareVersion: String) {
        this.firmwareVersion = firmwareVersion
    }

    open fun onGetDeviceSerial(serial: String) {
        this.serialNumber = serial
    }

    open fun onGetDeviceManufacture(manufacture: String) {
        this.manufacture = manufacture
    }

    open fun onGetDeviceModel(model: String) {
        this.model = model
    }

    open fun onGetDeviceHardwareVersion(hardwareVersion: String) {
        this.hardwareVersion = hardwareVersion
    }

    open fun onDeviceCSCFuture(feature: Int) {
    }

    open fun onDeviceAlarmSupport(support: Boolean) {

    }

    open fun onDeviceAlarmDisable(enable: Boolean) {

    }

    /**
     * Runs from a state-2 connection event or from onResume when the address is already connected,
     * so initDevice can run again on every resume.
     */
    @CallSuper
    open fun onDeviceConnected() {
        val controller = ControllerProvider.getInitStateController2(deviceAddress)
        // A null controller, or one that is already ready, means initDevice runs at once;
        // otherwise it waits for the ready callback.
        if (controller != null && !controller.isReady()) {
            // Device info is read only once the controller reports it is ready; the sensor
            // sets itself up after connecting and then calls back.
            controller.setCallback {
                // Both branches post initDevice to the main thread, since it starts lifecycleScope
                // work and calls UI hooks.
                runOnMainThread {
                    initDevice()
                }
            }
        } else {
            runOnMainThread {
                initDevice()
            }
        }

    }

    open fun onDeviceConnecting() {

    }

    /**
     * Returns early unless every required value is present. For example, serial "A1" with an empty
     * manufacture returns without any network call.
     */
    open fun activateDeviceIfNecessary() {
        val name = device?.name ?: ""
        val address = device?.address ?: ""
        if (isActive
            || !serialNumber.hasContent()
            || !manufacture.hasContent()
            || !model.hasContent()
            || !name.hasContent()
            || !address.hasContent()
        ) {
            return
        }
        // The request runs on the IO dispatcher. If activateDevice throws, the stack trace is
        // printed and isActive stays false, so a later call can try again.
        xossCoroutineScope.launch(Dispatchers.IO) {
            try {
                SprintClientImpl().activateDevice(
                    serialNumber,
                    model,
                    manufacture,
                    deviceAddress,
                    name
                )
                // isActive is set before the analytics event, so a failure while sending the event
                // does not undo the activation flag.
                isActive = true

                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_ACTIVE_SENSOR,
                    BundleWrapper().putValue(
                        "user_id",
                        AccountManager.getInstance().userId
                    ).putValue(
                        "device_type",
                        AnalyticsEvents.deviceTypeName(deviceType ?: 0)
                    ).putValue(
                        "device_id",
                        device?.address
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    open fun onDeviceDisConnected() {

    }

    /**
     * Requires device to be non-null. It replays cached controller values, starts the
     * device-information read, hooks up the CSC feature source and sends the connect event.
     */
    fun initDevice() {
        onDeviceRefresh(device!!)
        // The callback delivers all five values together and forwards them in the order
        // manufacture, firmware, serial, model, hardware.
        DisInfoManager.getInstance().getDeviceDisIndo(
            this, context, deviceAddress ?: ""
        ) { manufacturer, firmwareVersion, hardwareVersion, model, serialNumber ->
            onGetDeviceManufacture(manufacturer)
            onGetDeviceFirmwareVersion(firmwareVersion)
            onGetDeviceSerial(serialNumber)
            onGetDeviceModel(model)
            onGetDeviceHardwareVersion(hardwareVersion)

            // The battery request waits 500 ms after the information arrives and then runs on the
            // main thread.
            xossCoroutineScope.launch(Dispatchers.IO) {
                delay(500)
                withContext(Dispatchers.Main) {
                    requestBattery()
                }
            }
        }

        // When the controller exists, the feature flags reach onDeviceCSCFuture only while the
        // flag value is true.
        val controller = ControllerProvider.getCscFeatureController(deviceAddress)
        controller?.apply {
            // Collection starts only while the activity is resumed, tied to its lifecycle.
            lifecycleScope.launchWhenResumed {
                getCscFeatures()?.collect { value ->
                    Log.d("CscFeatureChara", "getCSCFeatureReadFlow: ${this@apply.getCscFeatureFlags()}")
                    if (value) {
                        onDeviceCSCFuture(this@apply.getCscFeatureFlags())
                    }
                }
            }

            // The current value is also checked right away, so the hook can fire before the
            // collector starts. Overrides should tolerate being called more than once.
            getCscFeatures()?.value?.let {
                if(it){
                    onDeviceCSCFuture(this.getCscFeatureFlags())
                }
            }
        }


        // firmwareVersion here is whatever the field holds when initDevice runs; the read started
        // above fills it only when its callback runs.
        FirebaseEventUtils.getInstance().send(
            AnalyticsEvents.KEY_EVENT_CONNECT_SENSOR,
            BundleWrapper().putValue(
                "user_id",
                AccountManager.getInstance().userId
            ).putValue(
                "device_type",
                AnalyticsEvents.deviceTypeName(deviceType ?: 0)
            ).putValue(
                "firmware_version",
                firmwareVersion
            ).putValue(
                "device_id",
                device?.address
            ).putValue(
                "previous",
                "record"
            )
        )

    }

    /**
     * Shows a confirm dialog. Confirming removes the stored record if one exists, disconnects,
     * calls the deleteDevice hook, logs the removal, waits 300 ms and then goes back.
     */
    open fun unBoundDevice() {
        AlertDialogBuilder(this)
            .setTitle(R.string.st_forget_sensor)
            .setMessage(R.string.st_are_you_sure)
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
            }.setPositiveButton(
                R.string.st_forget
            ) { dialog: DialogInterface?, which: Int ->
                xossCoroutineScope.launch(Dispatchers.IO) {
                    // The lookup uses the address, but the delete passes the device object loaded
                    // in initView.
                    if (Device.getDeviceByAddress(deviceAddress) != null) {
                        Device.deleteDevice(device)
                    }
                    AppStorageHelper.disconnect(deviceAddress)
                    // The deleteDevice hook is called on the IO dispatcher, not the main thread.
                    deleteDevice()
                    FirebaseEventUtils.getInstance().send(
                        AnalyticsEvents.KEY_EVENT_REMOVE_SENSOR,
                        BundleWrapper().putValue(
                            "user_id",
                            AccountManager.getInstance().userId
                        ).putValue(
                            "device_type",
                            AnalyticsEvents.deviceTypeName(deviceType ?: 0)
                        ).putValue(
                            "device_id",
                            device?.address
                        )
                    )
                    delay(300)
                    withContext(Dispatchers.Main) {
                        onBackPressed()
                    }
                }


            }.show().let {
                // show() returns the dialog, which is then re-centred.
                DialogUtil.adjustDialogGravityCenter(it)
            }


    }

    open fun deleteDevice() {

    }

    /**
     * Does nothing when the address is null. The ordered broadcast carries the type and address,
     * and ACTION_BATTERY broadcasts are handled by broadcastReceiver below.
     */
    open fun requestBattery() {
        deviceAddress?.let {
            sendOrderedBroadcast(Intent("ACTION_REQUEST_BATTERY").apply {
                putExtra("EXTRA_DEVICE_TYPE", deviceType)
                putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            }, null)
        }

    }

    /**
     * Called from initView and paired with unregisterReceiver in onDestroy. Some actions in the
     * filter have no branch in the receiver, so they arrive and are ignored.
     */
    open fun registerReceiver() {
        val iF = IntentFilter()
        iF.addAction("ACTION_BATTERY")
        iF.addAction("ACTION_DEVICE_INFORMATION")
        iF.addAction("ACTION_CADENCE_DATAS")
        iF.addAction("ACTION_PRESSURE_DATAS")
        iF.addAction("ACTION_READ_DEVICE_INFORMATION_RESULT")
        iF.addAction("ACTION_HERATRATE_ALERT_SUPPORT")
        iF.addAction("ACTION_HERATRATE_ALERT_WARN")
        iF.addAction("ACTION_HERATRATE_ALERT_WARN_SET_STATUS")
        iF.addAction("ACTION_HERATRATE_ALERT_WARN_CLOSE_STATUS")
        iF.addAction("ACTION_BODY_SENSOR_LOCATION")
        iF.addAction("ACTION_SENSOR_LOCATION")
        // From Android 13 the receiver is registered not-exported, so only broadcasts from within
        // the app are delivered to it.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
            registerReceiver(broadcastReceiver, iF,Context.RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(broadcastReceiver, iF)
        }

    }

    /**
     * Decodes each action's extras and forwards them to the matching hook; unknown actions fall
     * through the when.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_BATTERY" -> {
                    // A missing type extra reads as 0. Battery is forwarded only on an exact
                    // match: deviceType 2 with an extra of 3 is ignored.
                    val type = intent.getIntExtra(
                        "EXTRA_DEVICE_TYPE", 0
                    )
                    deviceType?.also {
                        if (type == it) {
                            val power = intent.getIntExtra("EXTRA_BATTERY", 0)
                            onGetDeviceBattery(power)
                        }
                    }
                }
                "ACTION_DEVICE_INFORMATION" -> {}
                "ACTION_HERATRATE_ALERT_SUPPORT" -> {
                    val support = intent.getBooleanExtra("EXTRA_HR_ALERT_FUTURE", false)
                    onHrAlertSupport(support)
                }
                "ACTION_HERATRATE_ALERT_WARN_CLOSE_STATUS" -> {
                    val enable = intent.getBooleanExtra("EXTRA_HERATRATE_BELT_WARN_CLOSE_STATUS", false)
                    onHrAlertDisable(enable)
                }
                "ACTION_HERATRATE_ALERT_WARN_SET_STATUS" -> {
                    val enable = intent.getBooleanExtra("EXTRA_HERATRATE_BELT_WARN_SET_STATUS", false)
                    onHrAlertEnable(enable)
                }
                "ACTION_HERATRATE_ALERT_WARN" -> {
                    val enable = intent.getBooleanExtra("EXTRA_HERATRATE_BELT_WARN_STATUS", false)
                    val warn = intent.getStringExtra("EXTRA_HERATRATE_BELT_WARN")
                    // The warn value arrives as a string. A missing extra or text that is not a
                    // number skips the callback.
                    warn?.toFloatOrNull()?.also {
                        onGetHrAlertInfo(enable, it)
                    }
                }
                "ACTION_BODY_SENSOR_LOCATION" -> {
                    // The extra must hold a BodySensorLocation, because the cast below assumes
                    // that type; a missing extra skips the hook.
                    val location = intent.getSerializableExtra("EXTRA_BODY_SENSOR_LOCATION")
                    location?.apply {
                        onBodySensorLocation(this as BodySensorLocation)
                    }
                }
                "ACTION_SENSOR_LOCATION" -> {
                    // Same rule as above: the extra must hold a SensorLocation, and a missing one
                    // skips the hook.
                    val location = intent.getSerializableExtra("EXTRA_SENSOR_LOCATION")
                    location?.apply {
                        onSensorLocation(this as SensorLocation)
                    }
                }
            }
        }
    }

    /**
     * The order matters: the intent fields must be set before the device lookup. A missing device
     * calls finish(), but the listener and receiver are still added, and onDestroy then removes
     * them.
     */
    override fun initView(binding: T) {

        // A missing type extra defaults to 2, matching the field's initial value.
        deviceType = intent.getIntExtra(DEVICE_TYPE, 2)
        deviceAddress = intent.getStringExtra(DEVICE_ADDRESS)
        device = Device.getDeviceByAddress(deviceAddress)
        setupActionBar(true, true)
        title = device?.name
        if (device == null) {
            finish()
        }
        AppStorageHelper.addConnectionStateListener(this)
        registerReceiver()

    }

    /**
     * Events are dropped unless both the type and the address match this screen's device. A null
     * device reads as type null, so its event is dropped too.
     */
    override fun onConnectionStateChanged(
        device: SmartDevice?,
        state: Int,
        stateDetail: Int
    ) {
        if (device?.type != deviceType) return
        if (device?.address == this.device?.address) {
            // Only states 2 and 4 are handled here; any other state is ignored.
            when (state) {
                2 -> {
                    onDeviceConnected()
                }
                4 -> {
                    dismissLoadingDialog()
                    if (isShowDisconnect) {
                        toast(R.string.st_disconnected)
                    }
                    onDeviceDisConnected()
                }
            }
        }
    }

    /**
     * Undoes both registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        AppStorageHelper.removeConnectionStateListener(this)
    }

    /**
     * Connecting happens only when every check in the condition passes, evaluated left to right. A
     * failed check stops the ones after it, so a missing permission never reaches the GPS or
     * Bluetooth checks.
     */
    override fun onResume() {
        super.onResume()

        if (checkAndRequestPermissionsWithRationale(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S!!
                else
                    PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED!!,
                object : IPermissionInspector.PermissionRationaleCallback {
                    override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
                        BluetoothPermissionDialog.show(
                            supportFragmentManager,
                            object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                                // Dismissing without confirming leaves the rationale callback
                                // uncalled, so no permission request follows.
                                override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                }

                                override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                    callback?.onRequestRationaleConfirmed()
                                }
                            }
                        )
                    }

                    override fun onUnShowRationale() {
                    }
                }
            )
            && ((SensorEnableUtil.isSdkVersionAboveS()
                    || !SensorEnableUtil.isSdkVersionAboveM())
                    || (SensorEnableUtil.checkGPSPermission(activity)))
            && SensorEnableUtil.checkGpsEnabled(activity)
            && SensorEnableUtil.checkBluetoothEnable(
                activity,
                11
            )
        ) {
            // The device is not yet connected, so a connection is started and the connecting hook
            // runs; otherwise the connected path runs at once.
            if (!AppStorageHelper.isConnectedAddress(device?.address)) {
                AppStorageHelper.connect(device)
                onDeviceConnecting()
            } else {
                onDeviceConnected()
            }
        }


    }

    /**
     * Keys for the launching intent's extras; DEVICE_TYPE carries a SmartDevice type.
     */
    companion object {
        const val DEVICE_ADDRESS = "DEVICE_ADDRESS"
        const val DEVICE_NAME = "DEVICE_NAME"

        /**
         * [SmartDevice.getType]
         */
        const val DEVICE_TYPE = "DEVICE_TYPE"
    }
}
