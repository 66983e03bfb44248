/*
 * Shows and controls one heart-rate sensor. It takes the address, type and name from the launching
 * intent and builds a view model keyed by that address. View-model LiveData and flows are observed
 * into the data-binding layout, and base-class device callbacks write into the same binding flags.
 * Most of those callbacks also push the state back to the view model through its setUp* methods.
 * User actions such as the alert row, the step switch, the heart-rate picker and the forget dialog
 * call view-model commands behind a loading dialog, and the matching callback or onCmdFailed
 * dismisses that dialog.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import analytics.AnalyticsEvents
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateBbpBinding
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberUnitPickerDialog
import co.qualano.sprint.widget.X2ProRecordTypeSheetFragment
import app.ble.gatt.ByteUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.Logger
import devicestate.DeviceListener
import app.units.RateUnits

/**
 * layoutId defaults to the heart-rate layout and is returned unchanged by getLayoutId.
 */
class XossHeartRateBBPActivity(private val layoutId: Int = R.layout.activity_xoss_heartrate_bbp) : BaseHeartrateActivity<ActivityXossHeartrateBbpBinding>() {
    var deviceName: String? = null
    /**
     * The scope key is built from deviceAddress at first access, and initView assigns
     * deviceAddress from the intent before its first use of viewModel.
     */
    internal val viewModel: XossHeartrateX2ProViewModel by lazy {
        createViewModelFromScope(
            "XossFGDeviceScope" + deviceAddress,
            XossHeartrateX2ProViewModel::class.java
        )
    }
    var initProgress = 0f
    /**
     * Created on the first showHRDialog call and kept; its listener, range and default value are
     * set again on every show.
     */
    private var hrPicker: NumberUnitPickerDialog? = null

    companion object {
        const val BBP_HR_NAME_CONS = "bbp"
    }

    /**
     * 初始化UI
     */
    internal fun initDeviceState(deviceState: DeviceListener) {
        // Fills the info rows from values the view model already holds rather than querying the
        // device, then sends the connect analytics event and finally sets isDeviceInit, which
        // onDeviceRefresh checks before scheduling the memory read.
        onGetDeviceManufacture(viewModel.manufacturer)
        onGetDeviceModel(viewModel.deviceModel)
        onGetDeviceFirmwareVersion(viewModel.firmwareVersion)
        refreshFirmwareInfo()
        onGetDeviceBattery(viewModel.getBattery())
        onInitX2PState(deviceState)
        // A null deviceType is reported as type 0.
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_CONNECT_SENSOR, BundleWrapper()
            .putValue("user_id", AccountManager.getInstance().userId)
            .putValue("device_type", AnalyticsEvents.deviceTypeValue(deviceType?:0))
            .putValue("firmware_version", viewModel.firmwareVersion)
            .putValue("device_id", device?.address)
            .putValue("previous", "record"))
        binding?.isDeviceInit = true
    }

    /**
     * If the address or name extra is missing, or deviceType is null, the activity finishes
     * without calling viewModel.init. getIntExtra falls back to 31 when the type extra is absent,
     * so deviceType is null only if activity or its intent is null.
     */
    override fun initView(binding: ActivityXossHeartrateBbpBinding) {
        super.initView(binding)
        binding.lifecycleOwner=this
        deviceAddress = intent.getStringExtra("DEVICE_ADDRESS")
        deviceType = activity?.intent?.getIntExtra(
            "DEVICE_TYPE",
            31
        )
        deviceName = activity?.intent?.getStringExtra("DEVICE_NAME")
        binding.deviceType = deviceType
        viewModel.address = deviceAddress
        viewModel.deviceType = deviceType
        viewModel.deviceName = deviceName
        if (deviceAddress != null && deviceType != null && deviceName != null) {
            viewModel.init(deviceAddress!!, deviceName!!, deviceType!!)
        } else {
            finish()
        }
        // observe view model events
        lifecycleScope.launchWhenResumed {
            viewModel.batteryChangedLiveData.observe(this@XossHeartRateBBPActivity) {
                BatteryUpdateHandler(this@XossHeartRateBBPActivity)(it)
            }
            viewModel.heartRateLiveData.observe(this@XossHeartRateBBPActivity) {
                HeartRateUpdateHandler(this@XossHeartRateBBPActivity, binding)(it)
            }
            viewModel.switchModeResultLiveData.observe(this@XossHeartRateBBPActivity) {
                RecordModeResultHandler(this@XossHeartRateBBPActivity)(it)
            }
            viewModel.firmwareDetailEntityFlow.observe(this@XossHeartRateBBPActivity) {
                refreshFirmwareInfo()
            }
            // Device initialisation finishing is what turns on the PLX flag and the oximeter
            // switch.
            viewModel.initDevcieFinishLiveData.observe(this@XossHeartRateBBPActivity) {
                initPlx()
            }
        }
        // The layout's click bindings go through this handler object.
        binding.actionHandler = DeviceActionHandler(binding, this)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Each flow is collected in its own coroutine, and launchWhenResumed pauses that collection
     * whenever the activity is not resumed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenResumed {
            viewModel.memoryUsageFlow.collect {
                refreshStorageMessage(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // repeatOnLifecycle reruns refreshFirmwareInfo every time the activity returns to
            // RESUMED, not only the first time.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                refreshFirmwareInfo()
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.progressStateFlow.collect {
                updateProgress(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.workoutSyncIndexStateFlow.collect {
                WorkoutIndicatorCollector(this@XossHeartRateBBPActivity).emit(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // Only a state that stays unchanged for 300 ms reaches the binding. For example,
            // CONNECTING followed by CONNECTED 100 ms later shows only CONNECTED.
            viewModel.deviceUIStateStateFlow.debounce(300L).collect {
                refreshCurrentDeviceState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // Any emission closes the screen, whatever its value.
            viewModel.removeDeviceStateFlow.observe(this@XossHeartRateBBPActivity) {
                finish()
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.heartRatePLXLiveData.observe(this@XossHeartRateBBPActivity) {
                HeartRateValueUpdater(this@XossHeartRateBBPActivity)(it)
            }
        }
    }

    override fun onResume() {
        // The flag is cleared before super.onResume, so the base class sees false while it
        // resumes.
        isShowDisconnect = false
        super.onResume()
    }

    /**
     * 初始化PLX
     */
    private fun initPlx() {
        runOnMainThread {
            // Both writes run through runOnMainThread because they touch views.
            this@XossHeartRateBBPActivity.binding?.isPLXDevice = viewModel.isXossPlxDevice
            binding?.swPulseOximeter?.isChecked = true
        }
    }

    override fun onStartRecord(result: Boolean) {
        super.onStartRecord(result)
        dismissLoadingDialog()
        if (binding?.isManualMode == true) {
            binding?.isManualRecording = true
        }
        // The view model is told it is recording exactly when the start succeeded.
        viewModel.setUpRecordState(result)
    }

    override fun onfinishRecrod(result: Boolean) {
        super.onfinishRecrod(result)
        dismissLoadingDialog()
        if (binding?.isManualMode == true) {
            binding?.isManualRecording = false
        }
        // The result is inverted because a successful finish means recording stopped. For example,
        // result true gives setUpRecordState(false).
        viewModel.setUpRecordState(!result)
    }

    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        dismissLoadingDialog()
        this@XossHeartRateBBPActivity.binding?.llContent?.visibility = View.GONE
        // Clearing isDeviceInit stops onDeviceRefresh from scheduling a memory read until
        // initDeviceState runs again. Progress is reset and any open record-type sheet is
        // dismissed.
        this@XossHeartRateBBPActivity.binding?.isDeviceInit = false
        initProgress = 0f
        X2ProRecordTypeSheetFragment.instance?.dismiss()
    }

    override fun onDeviceRefresh(device: Device) {
        super.onDeviceRefresh(device)
        runOnMainThread {
            this@XossHeartRateBBPActivity.binding?.llContent?.visibility = View.VISIBLE
            // Device info is only filled when the view model reports a usable device state and
            // x2pDeviceState is non-null.
            if (viewModel.isDeviceStateAvailble) {
                viewModel.x2pDeviceState?.let {
                    initDeviceState(it)
                    if (viewModel.isNeedRefreshStorage) {
                        if (binding?.isDeviceInit == true) {
                            //延时一秒再去获取memory
                            binding?.txtStorage?.postDelayed({
                                Log.e("x2pActivity", "viewModel.getDeviceMemory()")
                                // The condition is checked again after the one-second delay
                                // because the device may have disconnected, or storage may have
                                // been read, in the meantime.
                                if (viewModel.isNeedRefreshStorage && binding?.deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED) {
                                    viewModel.getDeviceMemory()
                                }
                            }, 1000)
                        }

                    }
                }
            }

            //心率报警
            var touch = false
            binding?.llHeartrateAlert?.setOnClickListener {
                // When the alert is on, a tap turns it off. When it is off, the tap opens the
                // picker to choose a limit.
                if (binding?.isAlarEnable == true) {
                    showLoadingDialog(R.string.loading, false)
                    viewModel.closeHeartRateAlert()
                } else {
                    showHRDialog()
                }

            }
            // Returning false lets the switch still handle the touch. The flag only marks the next
            // check change as user-made.
            binding?.swStep?.setOnTouchListener { _, _ ->
                touch = true
                false
            }
            //步频记录
            binding?.swStep?.setOnCheckedChangeListener { _, b ->
                if (touch) {
                    showLoadingDialog(R.string.loading, false)
                    if (b) {
                        viewModel.openRecordStep()
                    } else {
                        viewModel.closeRecordStep()
                    }
                    touch = false
                }

            }

        }
    }

    internal fun refreshCurrentDeviceState(state: XossDeviceConstants.DeviceUIState?) {
        binding?.deviceUIState = state
    }

    fun refreshFirmwareInfo() {
        lifecycleScope.launch {
            try {
                // If no firmware detail has arrived yet, the button keeps its current visibility.
                viewModel.firmwareDetailEntityFlow.value?.let {
                    if (it.need_update) {
                        binding?.tvGoFirmwareUpdate?.visibility = View.VISIBLE
                    } else {
                        binding?.tvGoFirmwareUpdate?.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDeviceConnecting() {
        super.onDeviceConnecting()
        runOnMainThread {
            // While connecting, the content stays visible only on a first connection and is hidden
            // on reconnects.
            this@XossHeartRateBBPActivity.binding?.llContent?.visibility = if (viewModel.isDeviceFirstConnect) View.VISIBLE else View.GONE
        }
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        this@XossHeartRateBBPActivity.binding?.llContent?.visibility = View.VISIBLE
    }

    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, params: Bundle?): Boolean {
        // The return value tells the caller whether this message id was consumed. Unlisted ids
        // return false.
        var handled = true

        when (what) {
            R.id.msg_x2p_reset -> {
                finish()
            }
            R.id.msg_x2p_dfu_success -> {
                // After a successful DFU, the cached device state is reset and isInitAll is
                // cleared.
                viewModel.resetX2pDeviceState()
                viewModel.isInitAll = false
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    internal fun refreshStorageMessage(pair: Pair<Long, Long>) {
        Logger.d("refresh-storage", "first:${pair.first} second:${pair.second}")
        // The pair's first and second values are passed to setStorageMemory in that order.
        DataBindingAdapters.setStorageMemory(binding?.txtStorage, pair.first, pair.second)
    }

    fun updateProgress(progress: Float) {
        // The fractional part is dropped, so 42.9 shows as 42.
        binding?.deviceActionHorProgress?.progress = progress.toInt()
    }

    override fun onGetDeviceBattery(battery: Int) {
        super.onGetDeviceBattery(battery)
        // A battery value of zero or below leaves the indicator as it was.
        if (battery > 0) {
            binding?.batteryIndicator?.visibility = View.VISIBLE
            binding?.batteryIndicator?.setBattery(battery, true)
        }
    }

    override fun onGetDeviceModel(model: String) {
        super.onGetDeviceModel(model)
        binding?.modelName?.text = model
    }

    override fun onGetDeviceFirmwareVersion(firmwareVersion: String) {
        super.onGetDeviceFirmwareVersion(firmwareVersion)
        binding?.versionName?.text = firmwareVersion
    }

    override fun onGetDeviceManufacture(manufacture: String) {
        super.onGetDeviceManufacture(manufacture)
        binding?.manufactureName?.text = manufacture
    }

    override fun onGetRecordMode(isManual: Boolean) {
        super.onGetRecordMode(isManual)
        dismissLoadingDialog()
        binding?.isManualMode = isManual
        // Binding and view model get the same mode, so the manual-recording toggles in
        // onStartRecord and onfinishRecrod apply only in manual mode.
        viewModel.setUpRecordMode(isManual)

    }

    override fun onGetDeviceRerodStepInfo(
        isStepRecordEnabled: Boolean,
        currentStepRate: String,
        allStepCount: String
    ) {
        super.onGetDeviceRerodStepInfo(isStepRecordEnabled, currentStepRate, allStepCount)
        dismissLoadingDialog()
        binding?.isStepRecordEnable = isStepRecordEnabled
        // The reported step state is mirrored both to the switch and to the view model.
        viewModel.setUpDeviceStateStep(isStepRecordEnabled)
    }

    override fun onDeviceRecordStepEnable(result: Boolean) {
        super.onDeviceRecordStepEnable(result)
        dismissLoadingDialog()
        binding?.isStepRecordEnable = result
        viewModel.setUpDeviceStateStep(result)
    }

    override fun onDeviceRecordStepDisable(result: Boolean) {
        super.onDeviceRecordStepDisable(result)
        dismissLoadingDialog()
        // A successful disable means step recording is off. For example, result true gives
        // isStepRecordEnable false.
        binding?.isStepRecordEnable = !result
        viewModel.setUpDeviceStateStep(!result)
    }


    fun showHRDialog() {
        if (hrPicker == null) {
            hrPicker = NumberUnitPickerDialog(context)
        }
        hrPicker?.let { picker ->
            picker.setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onNumberPick(value: Float, unit: Float) {

                    // Picking the value already shown while the alert is on does nothing, so no
                    // redundant alert command is sent and no loading dialog is left open.
                    if (binding?.maxHrAlert != null && binding?.maxHrAlert == value.toInt() && binding?.isAlarEnable == true) return

                    // The new limit is written to the binding before the command is sent, so the
                    // row shows it at once. A value of 0 switches the alert off without a loading
                    // dialog.
                    binding?.maxHrAlert = value.toInt()
                    if (value.toInt() == 0) {
                        binding?.isAlarEnable = false
                        viewModel.closeHeartRateAlert()
                    } else {
                        binding?.isAlarEnable = true
                        showLoadingDialog(R.string.loading, false)
                        viewModel.openHeartrateAlert(value.toInt().toString())
                    }
                }

                override fun onDialogDismiss() {
                }
            })
            // The picker range is 60 to 220 bpm.
            picker.setMaxNumber(220f)
            picker.setMiniNumber(60f)

            var hr = 220f

            // The default shows the current limit when one is set and is not zero. For example,
            // 180 gives 180, while null or 0 gives 220.
            if (binding?.maxHrAlert != null && binding?.maxHrAlert != 0) {
                hr = binding?.maxHrAlert?.toFloat()!!
            }

            picker.setDefaultValue(if (hr == 0f) 150f else hr)
            // The unit label comes from RateUnits.getBpmLabel.
            picker.setUpUnitwithRange(RateUnits.getBpmLabel("m"), null, 1, false)
            picker.show()
        }
    }


    override fun onX2PDeviceAlertInfo(
        result: Boolean,
        maxHr: Int
    ) {
        // Whatever the result, the loading dialog from an alert command closes, and the reported
        // state and limit are copied to both binding and view model.
        dismissLoadingDialog()
        super.onX2PDeviceAlertInfo(result, maxHr)
        binding?.isAlarEnable = result
        binding?.maxHrAlert = maxHr
        viewModel.setUpX2PDeviceAlertInfo(result, maxHr)
    }


    override fun unBoundDevice() {
        // The device is removed only after the user confirms. Cancel just closes the dialog.
        DialogUtil.adjustDialogGravityCenter(
            AlertDialogBuilder(this)
                .setTitle(R.string.st_forget_sensor)
                .setMessage(R.string.st_are_you_sure)
                .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                })
                .setPositiveButton(R.string.st_forget, DialogInterface.OnClickListener { _, _ ->
                    viewModel.removeDevice()
                })
                .show()
        )
    }

    override fun onCmdFailed(opcode: Byte?, msg: ByteArray?) {
        super.onCmdFailed(opcode, msg)
        dismissLoadingDialog()
        // The toast shows the opcode and the raw message bytes, and a null message prints as
        // "null".
        toast("Opration Failed ${ByteUtils.hexToByte(opcode.toString()).toInt()}  ${msg.contentToString()}")
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. An OK result carrying SCOPE_STORAGE_MANAGE is cast
     * element by element to WorkoutStruct and synced. Any cast failure is printed and nothing is
     * synced.
     */
    var startStorageActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                intent.getSerializableExtra("SCOPE_STORAGE_MANAGE")?.let {
                    try {
                        viewModel.syncWorkoutList((it as ArrayList<*>).map { item -> item as WorkoutStruct }.toMutableList())
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returning true asks the base class to deliver message events, which onMessage then handles.
     */
    override fun registerMessageEvent(): Boolean {
        return true
    }
}
