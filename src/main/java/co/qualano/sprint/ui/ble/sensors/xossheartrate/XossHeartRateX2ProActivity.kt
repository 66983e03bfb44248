/*
 * A detail screen for one Xoss heart-rate sensor. It reads the device address, type and name from
 * the launching intent, hands them to a view model found by a scope key built from the address,
 * and observes the view model's LiveData and flows. Each update goes to a small handler or
 * collector object built for that one update. Device callbacks inherited from the base activity
 * write into data-binding fields and copy the same state back into the view model. Switch and row
 * listeners send commands to the device through the view model and usually show a loading dialog,
 * which the matching callback later dismisses.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProBinding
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
import app.units.RateUnits
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import analytics.AnalyticsEvents
import devicestate.DeviceListener
import logging.Logger
import java.util.Arrays

/**
 * All constructor parameters have defaults, so Kotlin also generates the no-argument constructor
 * the framework needs to create the activity.
 */
class XossHeartRateX2ProActivity(
    private val layoutId: Int = R.layout.activity_xoss_heartrate_x2_pro
) : BaseHeartrateActivity<ActivityXossHeartrateX2ProBinding>() {

    override fun getLayoutId(): Int = layoutId


    /**
     * Created on the first showHRDialog call and reused after that. Each call installs a fresh
     * pick listener and range on it.
     */
    private var hrPicker: NumberUnitPickerDialog? = null
    var deviceName: String? = null
    /**
     * The scope key joins a fixed prefix with deviceAddress, and the lazy block runs on first
     * access. That access must come after deviceAddress is assigned. Otherwise Kotlin string
     * concatenation puts "null" into the key. In initView the first access follows the assignment
     * from the intent.
     */
    internal val viewModel by lazy {
        createViewModelFromScope(
            "XossFGDeviceScope" + deviceAddress,
            XossHeartrateX2ProViewModel::class.java
        )
    }

    /**
     * On RESULT_OK, reads the serializable list under "SCOPE_STORAGE_MANAGE" and casts every
     * element to WorkoutStruct before syncing. If any element fails the cast, map throws before
     * syncWorkoutList is reached, so nothing from that result is synced and the exception is only
     * printed.
     */
    internal val startStorageActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getSerializableExtra("SCOPE_STORAGE_MANAGE")?.apply {
                    try {
                        viewModel.syncWorkoutList((this as ArrayList<*>).map { it as WorkoutStruct }.toMutableList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }


    /**
     * Reset to 0f whenever the device disconnects.
     */
    var initProgress = 0f
    override fun initView(binding: ActivityXossHeartrateX2ProBinding) {
        super.initView(binding)
        binding.lifecycleOwner = this
        deviceAddress = intent.getStringExtra("DEVICE_ADDRESS")
        // The default of 30 applies when the extra is absent, so deviceType is null here only when
        // activity or its intent is null.
        deviceType = activity?.intent?.getIntExtra("DEVICE_TYPE", 30)
        deviceName = activity?.intent?.getStringExtra("DEVICE_NAME")
        binding.deviceType = deviceType
        viewModel.address = deviceAddress
        viewModel.deviceType = deviceType
        viewModel.deviceName = deviceName
        // finish() does not return, so the binding, view model fields and observers below are
        // still set up when an extra is missing. Only viewModel.init is skipped.
        if (deviceAddress == null || deviceType == null || deviceName == null) {
            finish()
        } else {
            viewModel.init(deviceAddress!!, deviceName!!, deviceType!!)
        }
        // Observers are registered only once the activity first reaches RESUMED, with the activity
        // as lifecycle owner. Every emitted value builds a new handler and invokes it at once.
        lifecycleScope.launchWhenResumed {
            viewModel.batteryChangedLiveData.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivityBatteryUpdateHandler(this@XossHeartRateX2ProActivity)(it)
            }
            viewModel.heartRateLiveData.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivityHeartRateUpdateHandler(this@XossHeartRateX2ProActivity, binding)(it)
            }
            viewModel.switchModeResultLiveData.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivitySwitchModeResultHandler(this@XossHeartRateX2ProActivity)(it)
            }
            viewModel.firmwareDetailEntityFlow.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivityFirmwareDetailHandler(this@XossHeartRateX2ProActivity)(it)
            }

            viewModel.initDevcieFinishLiveData.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivityInitDeviceFinishHandler(this@XossHeartRateX2ProActivity)(it)
            }
        }
        binding.actionHandler = XossHeartRateX2ProActivityActionHandler(binding, this)

    }

    /**
     * A failed command dismisses any pending loading dialog and shows the command code with the
     * error bytes. Arrays.toString renders a null error array as "null".
     */
    override fun onCmdFailed(cmdCode: Byte?, errorCode: ByteArray?) {
        super.onCmdFailed(cmdCode, errorCode)
        dismissLoadingDialog()
        val cmdCodeStr = ByteUtils.hexToByte(cmdCode.toString())
        val errorCodeStr = Arrays.toString(errorCode)
        toast("Opration Failed $cmdCodeStr  $errorCodeStr")

    }

    /**
     * Has no effect while binding is null.
     */
    internal fun refreshCurrentDeviceState(currentState: XossDeviceConstants.DeviceUIState) {
        binding?.deviceUIState = currentState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each coroutine below waits for the first resume before collecting. Every value is passed
        // to a collector object created for that value.
        lifecycleScope.launchWhenResumed {
            viewModel.memoryUsageFlow.collect {
                XossHeartRateX2ProActivityMemoryUsageCollector(this@XossHeartRateX2ProActivity).emit(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // repeatOnLifecycle runs the storage refresh again on every resume and cancels it when
            // the activity drops below RESUMED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                this@XossHeartRateX2ProActivity.refreshStorageFromMemoryUsage()
            }
        }


        lifecycleScope.launchWhenResumed {
            viewModel.progressStateFlow.collect {
                XossHeartRateX2ProActivityProgressCollector(this@XossHeartRateX2ProActivity).emit(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.workoutSyncIndexStateFlow.collect {
                XossHeartRateX2ProActivityWorkoutIndicatorCollector(this@XossHeartRateX2ProActivity).emit(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // debounce(300) forwards a state only after 300 ms without a newer one. For example,
            // CONNECTING followed 100 ms later by CONNECTED delivers only CONNECTED.
            viewModel.deviceUIStateStateFlow.debounce(300).collect {
                XossHeartRateX2ProActivityDeviceUIStateCollector(this@XossHeartRateX2ProActivity).emit(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.removeDeviceStateFlow.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivityRemoveDeviceHandler(this@XossHeartRateX2ProActivity)(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.heartRatePLXLiveData.observe(this@XossHeartRateX2ProActivity) {
                XossHeartRateX2ProActivitySpo2UpdateHandler(this@XossHeartRateX2ProActivity)(it)
            }

        }
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        binding?.llContent?.visibility = View.VISIBLE
    }

    override fun onDeviceConnecting() {
        super.onDeviceConnecting()
        // On the first connection the content stays visible while connecting. On later connections
        // it is hidden until the device connects again.
        runOnMainThread {
            if (viewModel.isDeviceFirstConnect) {
                binding?.llContent?.visibility = View.VISIBLE
            } else {
                binding?.llContent?.visibility = View.GONE
            }
        }


    }

    override fun onDeviceDisConnected() {
        super.onDeviceDisConnected()
        dismissLoadingDialog()
        binding?.llContent?.visibility = View.GONE
        // Clearing isDeviceInit stops onDeviceRefresh from scheduling a storage read until
        // initDeviceState has run again after reconnecting.
        binding?.isDeviceInit = false
        initProgress = 0f
        X2ProRecordTypeSheetFragment.instance?.dismiss()
    }

    /**
     * A successful disable means step recording is now off, so the flag is the inverse of success.
     * For example, success = true gives isStepRecordEnable = false.
     */
    override fun onDeviceRecordStepDisable(success: Boolean) {
        super.onDeviceRecordStepDisable(success)
        dismissLoadingDialog()
        binding?.isStepRecordEnable = !success
        viewModel.setUpDeviceStateStep(!success)
    }

    override fun onDeviceRecordStepEnable(success: Boolean) {
        super.onDeviceRecordStepEnable(success)
        dismissLoadingDialog()
        binding?.isStepRecordEnable = success
        viewModel.setUpDeviceStateStep(success)

    }

    /**
     * Runs on the main thread. When device state is available, it replays the cached state into
     * the UI. Then it reinstalls every listener, replacing those from earlier refreshes. Each
     * refresh gets its own change flag, which is shared only by that refresh's two switch
     * listeners.
     */
    override fun onDeviceRefresh(device: Device) {
        super.onDeviceRefresh(device)
        runOnMainThread {
            binding?.llContent?.visibility = View.VISIBLE
            if (viewModel.isDeviceStateAvailble) {
                viewModel.x2pDeviceState?.let {
                    initDeviceState(it)
                    if (viewModel.isNeedRefreshStorage && binding?.isDeviceInit == true) {
                        // The storage read is delayed by 1000 ms. Both conditions are checked
                        // again when it fires, so a disconnect or a completed refresh within that
                        // second cancels the read.
                        binding?.txtStorage?.postDelayed({
                            Log.e("x2pActivity", "viewModel.getDeviceMemory()")
                            if (viewModel.isNeedRefreshStorage && binding?.deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED) {
                                viewModel.getDeviceMemory()
                            }
                        }, 1000)

                    }
                }
            }
            var change = false

            // When the alert is on, tapping the row turns it off behind a loading dialog. When it
            // is off, the tap opens the limit picker instead.
            binding?.llHeartrateAlert?.setOnClickListener {
                if (binding?.isAlarEnable == true) {
                    showLoadingDialog(R.string.loading, false)
                    viewModel.closeHeartRateAlert()
                } else {
                    showHRDialog()
                }
            }

            // only switch changes made by the user's touch are sent to the device
            binding?.swStep?.setOnTouchListener { v, event ->
                change = true
                // Returning false leaves the event unconsumed, so the switch still toggles and
                // fires its checked listener.
                false
            }

            // The touch listener sets the flag before this fires; programmatic isChecked updates
            // from binding never set it, so they are not echoed back to the device. The flag is
            // reset once the touch-driven change is handled.
            binding?.swStep?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (change) {
                    change = false
                    showLoadingDialog(R.string.loading, false)
                    if (isChecked) {
                        viewModel.openRecordStep()
                    } else {
                        viewModel.closeRecordStep()
                    }
                }

            }

            // Unlike swStep there is no touch flag, so programmatic isChecked changes that alter
            // the state, as initPlx makes, also send a request. Checking sends 1 and shows the
            // pulse rate; unchecking sends 0 and hides it.
            binding?.swPulseOximeter?.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) {
                    viewModel.requestPulseOximeter(1)
                    binding?.tvPulseRate?.visibility = View.VISIBLE
                } else {
                    viewModel.requestPulseOximeter(0)
                    binding?.tvPulseRate?.visibility = View.GONE
                }

            }
        }
    }


    override fun onGetDeviceBattery(battery: Int) {
        super.onGetDeviceBattery(battery)
        // A reading of 0 or below leaves the indicator in its current state.
        if (battery > 0) {
            binding?.batteryIndicator?.visibility = View.VISIBLE
            binding?.batteryIndicator?.setBattery(battery, true)
        }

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

    override fun onGetDeviceRerodStepInfo(
        isStepRecordEnabled: Boolean,
        currentStepRate: String,
        allStepCount: String
    ) {
        super.onGetDeviceRerodStepInfo(isStepRecordEnabled, currentStepRate, allStepCount)
        // Step info reported by the device overrides both the binding flag and the view model's
        // copy.
        dismissLoadingDialog()
        binding?.isStepRecordEnable = isStepRecordEnabled
        viewModel.setUpDeviceStateStep(isStepRecordEnabled)
    }

    override fun onGetRecordMode(isManual: Boolean) {
        super.onGetRecordMode(isManual)
        dismissLoadingDialog()
        binding?.isManualMode = isManual
        viewModel.setUpRecordMode(isManual)
    }

    /**
     * Returns false for any message other than these two, reporting it as not handled here.
     */
    override fun onMessage(
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?,
        data: Bundle?
    ): Boolean {
        var handled = true
        when (what) {
            R.id.msg_x2p_dfu_success -> {
                // After a firmware update succeeds, the cached X2 Pro state is reset and isInitAll
                // is cleared.
                viewModel.resetX2pDeviceState()
                viewModel.isInitAll = false
            }

            R.id.msg_x2p_reset -> {
                this@XossHeartRateX2ProActivity.finish()
            }

            else -> handled = false
        }
        return handled
    }


    /**
     * isShowDisconnect is cleared before super.onResume so the base class sees the new value during
     * resume.
     */
    override fun onResume() {
        isShowDisconnect = false
        super.onResume()
    }

    override fun onStartRecord(success: Boolean) {
        super.onStartRecord(success)
        dismissLoadingDialog()
        // In manual mode, the recording flag is set even when success is false. Only the view
        // model receives the actual result.
        if (binding?.isManualMode == true) {
            binding?.isManualRecording = true
        }
        viewModel.setUpRecordState(success)

    }

    override fun onX2PDeviceAlertInfo(isOpen: Boolean, upperHr: Int) {
        // The loading dialog is dismissed before the base callback runs, unlike the other
        // callbacks here.
        dismissLoadingDialog()
        super.onX2PDeviceAlertInfo(isOpen, upperHr)
        binding?.isAlarEnable = isOpen
        binding?.maxHrAlert = upperHr
        viewModel.setUpX2PDeviceAlertInfo(isOpen, upperHr)
    }

    override fun onfinishRecrod(success: Boolean) {
        super.onfinishRecrod(success)
        dismissLoadingDialog()
        if (binding?.isManualMode == true) {
            binding?.isManualRecording = false
        }
        // The recording state is the inverse of success: a finish that succeeds means the device
        // is no longer recording.
        viewModel.setUpRecordState(!success)
    }

    override fun registerMessageEvent(): Boolean {
        return true
    }

    /**
     * The device is removed only from the positive button. Cancel just closes the dialog, and the
     * outcome arrives through the removeDeviceStateFlow observer.
     */
    override fun unBoundDevice() {
        val activity = this
        DialogUtil.adjustDialogGravityCenter(
            AlertDialogBuilder(this)
                .setTitle(R.string.st_forget_sensor)
                .setMessage(R.string.st_are_you_sure)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog?.dismiss() }
                .setPositiveButton(R.string.st_forget) { dialog, _ ->
                    activity.viewModel.removeDevice()
                }
                .show()
        )

    }


    /**
     * The fraction is truncated, so 42.9 shows as 42.
     */
    fun updateProgress(progress: Float) {
        binding?.deviceActionHorProgress?.progress = progress.toInt()
    }

    /**
     * Reads the flow's current value once. A null value changes nothing, and any exception is
     * printed rather than propagated.
     */
    internal fun refreshFirmwareInfo() {
        lifecycleScope.launch {
            try {
                viewModel.firmwareDetailEntityFlow.value?.apply {
                    if (need_update) {
                        binding?.tvGoFirmwareUpdate?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.tvGoFirmwareUpdate?.let {
                            it.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs and forwards both values unchanged to the storage adapter.
     */
    internal fun refreshStorageMessage(pair: Pair<Long, Long>) {
        Logger.d("refresh-storage", "first:${pair.first} second:${pair.second}")
        DataBindingAdapters.setStorageMemory(
            binding?.txtStorage,
            pair.first,
            pair.second
        )
    }

    /**
     * Pushes the view model's cached device details through the same callbacks the device would
     * invoke, then logs a connect-sensor analytics event. A null deviceType is reported as 0. Only
     * after that does it set isDeviceInit, which enables the delayed storage read in
     * onDeviceRefresh.
     */
    internal fun initDeviceState(deviceState: DeviceListener) {
        onGetDeviceManufacture(
            viewModel.manufacturer
        )
        onGetDeviceModel(viewModel.deviceModel)
        onGetDeviceFirmwareVersion(viewModel.firmwareVersion)
        refreshFirmwareInfo()
        onGetDeviceBattery(viewModel.getBattery())
        onInitX2PState(deviceState)
        FirebaseEventUtils.getInstance()
            .send(
                AnalyticsEvents.KEY_EVENT_CONNECT_SENSOR,
                BundleWrapper()
                    .putValue(
                        "user_id",
                        AccountManager.getInstance().getUserId()
                    )
                    .putValue(
                        "device_type",
                        AnalyticsEvents.getDeviceTypeName(deviceType ?: 0)
                    )
                    .putValue(
                        "firmware_version",
                        viewModel.firmwareVersion
                    )
                    .putValue(
                        "device_id",
                        device?.address
                    ).putValue(
                        "previous",
                        "record"
                    )
            )
        binding?.isDeviceInit = true
        initPlx()
    }


    private fun initPlx() {
        // Pulse oximetry is switched on by default each time device state is initialised.
        runOnMainThread {
            binding?.isPLXDevice = viewModel.isXossPlxDevice
            binding?.swPulseOximeter?.isChecked = true
        }
    }

    /**
     * The picker allows 60 to 220. A pick equal to the current limit while the alert is on sends
     * nothing.
     */
    internal fun showHRDialog() {
        if (hrPicker == null) {
            hrPicker = NumberUnitPickerDialog(context)
        }

        hrPicker?.apply {
            setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onNumberPick(selectNumber: Float, selectRange: Float) {
                    // Picking the value already set while the alert is on does nothing, so no
                    // command is sent twice. Picking 0 turns the alert off with no loading dialog.
                    if (binding?.maxHrAlert == selectNumber.toInt() && binding?.isAlarEnable == true) {
                        return
                    }
                    binding?.maxHrAlert = selectNumber.toInt()
                    if (selectNumber.toInt() == 0) {
                        binding?.isAlarEnable = false
                        viewModel.closeHeartRateAlert()
                    } else {
                        binding?.isAlarEnable = true
                        showLoadingDialog(R.string.loading, false)
                        viewModel.openHeartrateAlert(selectNumber.toInt().toString())
                    }
                }

                override fun onDialogDismiss() {}
            })
            setMaxNumber(220f)
            setMiniNumber(60f)
            // The default is the current limit when one is set, otherwise 220, the top of the 60
            // to 220 range. The 150 branch is only taken when defaultBpm is 0, which the check
            // above already rules out.
            var defaultBpm = 220f
            val maxHrAlert = binding?.maxHrAlert
            if (maxHrAlert != null && maxHrAlert != 0) {
                defaultBpm = maxHrAlert.toFloat()
            }
            setDefaultValue(if (defaultBpm == 0.0f) 150f else defaultBpm)
            // The picker unit is the bpm label from RateUnits with a step of 1.
            setUpUnitwithRange(RateUnits.getBpmLabel("m"), null, 1, false)
            show()
        }

    }

    companion object {
        const val X2P_HR_NAME_CONS="x2p"
    }
}
