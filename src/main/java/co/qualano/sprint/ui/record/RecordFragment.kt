/*
 * Drives the live workout-recording screen. The control view's start, stop, pause, resume and map
 * buttons operate the RecordEngine. Observers on RecordViewModel refresh the dashboard adapter,
 * the status view and GPS snackbars. Cadence and heart-rate readings from BleSensorDataViewModel
 * are merged into one reused RecordData before reaching the dashboard. Starting first checks
 * WorkoutDao for a latest workout of the current user and, if one exists, offers to resume it
 * through a dialog. Stopping resets the dashboard and controls, restarts device auto-connect and
 * schedules a sync 500 ms later.
 */
package co.qualano.sprint.ui.record

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ble.data.CadenceData
import ble.data.HeartRateData
import ble.data.RecordData
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentRecordBinding
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.model.sportitem.BleConnectionState
import co.qualano.sprint.service.sync.WorkoutSyncService
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.SearchBleSensorActivity
import co.qualano.sprint.ui.record.components.RecordEngineDBConsumer
import co.qualano.sprint.ui.record.dashboard.component.DashboardAdapter
import co.qualano.sprint.ui.record.dashboard.component.IDashBoard
import co.qualano.sprint.ui.record.ext.toRecordData
import co.qualano.sprint.ui.record.map.RecordMapActivity
import co.qualano.sprint.ui.record.setting.RecordSettingActivity
import co.qualano.sprint.ui.record.viewmodel.RecordViewModel
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.ExceptionHandler
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.ReLaunchRecordingDialog
import co.qualano.sprint.widget.record.ControlState
import co.qualano.sprint.widget.record.ControlView
import co.qualano.sprint.widget.record.RecordStateView
import app.workout.db.WorkoutDao
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.core.entity.Workout
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import app.ble.AppStorageHelper
import analytics.AnalyticsEvents
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordFragment : BaseDBFragment<FragmentRecordBinding>(R.layout.fragment_record) {

    /**
     * The GPS state last remembered by shouldSnack; it is null until the first record update and
     * changes only when a different state arrives.
     */
    var lastGpsState: GPSState? = null
    /**
     * One container, stamped with the fragment's creation time, is mutated by both the cadence and
     * heart-rate observers, so each dashboard update carries the latest of both readings.
     */
    private val bleDataContainer = RecordData(System.currentTimeMillis())
    private val bleDataViewModel: BleSensorDataViewModel by viewModels()
    private val viewModel: RecordViewModel by viewModels()
    /**
     * Obtained once from RecordEngine.getInstance(); some callbacks below call getInstance() again
     * directly instead of using this field.
     */
    val recordEngine: RecordEngine = RecordEngine.getInstance()

    override fun initView(binding: FragmentRecordBinding) {
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_ENTER_RECORD)
        binding.handler = object : UIActionHandler {
            override fun onClickSetting() {
                startActivity(Intent(context, RecordSettingActivity::class.java))
            }

            override fun onClickBlueTooth() {
                gotoSearch()
            }

            override fun onClickClose() {
                activity?.onBackPressed()
            }
        }
        // The initial control state follows whether the engine service is already running, so
        // reopening the screen mid-recording shows the started controls.
        binding.controlView.state =
            if (recordEngine.isServiceRunning()) ControlState.STATE_STARTED else ControlState.STATE_YET_TO_START
        binding.controlView.setControlCallback(object : ControlView.ControlCallBack {
            override fun onStart() {
                ExceptionHandler({
                    startEngine()
                    // Auto-connect is stopped while recording and restarted by onStop via
                    // startOrRefresh.
                    XossAutoConnector.getInstance().stop()
                    FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_START_RECORD)
                })
            }

            override fun onStop() {
                ExceptionHandler({
                    recordEngine.stopEngine()
                    XossAutoConnector.getInstance().startOrRefresh()
                    binding.recyclerview.dashboardAdapter.resetAllItem()
                    // This resets the status view and controls only if the engine now reports its
                    // service as not running.
                    clearStateIfNeed()
                    // The sync start is posted on the app handler 500 ms later, after the engine
                    // has been told to stop.
                    App.get().handler.postDelayed({ WorkoutSyncService.startAutoSync(context) }, 500)
                    FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_FINISH_RECORD)
                })
            }

            override fun onPause() {
                ExceptionHandler({
                    RecordEngine.getInstance().pause()
                })
            }

            override fun onResume() {
                ExceptionHandler({
                    RecordEngine.getInstance().resume()
                })
            }

            override fun onMap() {
                startActivity(Intent(context, RecordMapActivity::class.java))
                FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_MAP_RECORD)
            }
        })
        // Runs once per view creation, after the handlers are wired.
        viewModel.activateDeviceIfNecessary()
    }

    /**
     * Yellow only while searching; every other state, lost GPS included, gets green.
     */
    private fun getSnackColor(state: GPSState): Int {
        return when (state) {
            GPSState.GPS_STATE_SEARCHING -> R.color.global_yellow_color
            else -> R.color.color_gps_green_color
        }
    }

    /**
     * Any state other than searching falls back to the acquired text.
     */
    private fun getSnackString(state: GPSState): String {
        return when (state) {
            GPSState.GPS_STATE_SEARCHING -> getString(R.string.st_record_gps_searching)
            GPSState.GPS_STATE_SIGNAL_ACQUIRED -> getString(R.string.st_record_gps_acquired)
            else -> getString(R.string.st_record_gps_acquired)
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this. Traced: null→SEARCHING gives true;
     * SEARCHING→SEARCHING gives true, so the snack repeats on every update while searching;
     * SEARCHING→ACQUIRED gives true; ACQUIRED→ACQUIRED gives false; ACQUIRED→LOST stores LOST and
     * gives false.
     */
    private fun shouldSnack(lastGpsState: GPSState): Boolean {
        return if (this.lastGpsState == lastGpsState) {
            if (this.lastGpsState == GPSState.GPS_STATE_SEARCHING) {
                true
            } else {
                false
            }
        } else {
            if (this.lastGpsState == null || this.lastGpsState != lastGpsState) {
                this.lastGpsState = lastGpsState
            }
            if (lastGpsState == GPSState.GPS_STATE_SEARCHING || lastGpsState == GPSState.GPS_STATE_SIGNAL_ACQUIRED) {
                true
            } else {
                false
            }
        }
    }

    private fun gotoSearch() {
        // From Android S the Bluetooth-only permission set is requested; older versions need the
        // combined location and Bluetooth set.
        val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S
        } else {
            PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED
        }
        // The search opens only when permissions pass and location permission is granted. That
        // check is skipped on S and above or below M. GPS must also be enabled, and Bluetooth
        // enabled.
        if (checkAndRequestPermissionsWithRationale(
                requestPermissions,
                object : IPermissionInspector.PermissionRationaleCallback {
                    override fun onUnShowRationale() {
                    }

                    // Confirming the rationale dialog dismisses it and lets the permission request
                    // continue; the negative button does nothing, leaving the dialog open and the
                    // request unconfirmed.
                    override fun onRequestRationale(
                        callback: IPermissionInspector.PermissionRationaleConfirmCallback?,
                    ) {
                        BluetoothPermissionDialog.show(parentFragmentManager,
                            object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                                override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                    callback?.onRequestRationaleConfirmed()
                                }

                                override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                }
                            })
                    }
                }) &&
            ((SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM() || SensorEnableUtil.checkGPSPermission(
                activity)) &&
                    SensorEnableUtil.checkGpsEnabled(activity) && SensorEnableUtil.checkBluetoothEnable(
                activity,
                11)
                    )
        ) {
            // The device-type extra and request code are fixed values; the result of this launch
            // is not handled in this class.
            val intent = Intent(activity, SearchBleSensorActivity::class.java)
            intent.putExtra(
                "EXTRA_DEVICE_TYPE",
                1000
            )
            startActivityForResult(intent, 2)
        }
    }

    /**
     * Sizes the status view to the measured size of the dashboard's first item, passing -1 for a
     * dimension when that item is not laid out; any exception is only printed.
     */
    private fun setUpStateView() {
        try {
            binding?.stateView?.setSize(
                binding?.recyclerview?.layoutManager?.findViewByPosition(0)?.measuredWidth ?: -1,
                binding?.recyclerview?.layoutManager?.findViewByPosition(0)?.measuredHeight ?: -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented inline in initView and assigned to binding.handler, so the layout's click
     * bindings reach these methods.
     */
    interface UIActionHandler {
        fun onClickBlueTooth()
        fun onClickClose()
        fun onClickSetting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment, not the view, as lifecycle owner, so the binding is reached
        // with safe calls because it may be absent.
        viewModel.liveBleState.observe(this, ExceptionHandler({ bleState: BleConnectionState ->
            IDashBoard.SportContextWrapper.get()
                .setBleConnectionState(bleState)
            // Drives the layout's connected-device flag from whether any sensor is connected.
            binding?.hasDeviceConnected = bleState.hasSensorConnected()
        }))
        // Outdoor records update the dashboard from the live data itself. Indoor-bike records use
        // the engine's current record through the two-argument update. They reset all items when
        // the engine has no current record.
        viewModel.liveRecordData.observe(this, ExceptionHandler({ recordData: RecordData ->
            if (!recordData.isIndoorBike()) {
                binding?.recyclerview?.dashboardAdapter?.update(recordData)
            } else {
                // indoor data
                recordEngine.currentRecord?.run {
                    binding?.recyclerview?.dashboardAdapter?.update(
                        5,
                        this
                    )
                } ?: binding?.recyclerview?.dashboardAdapter?.resetAllItem()
            }

            // update gps state
            val gpsState = recordData.gpsState
            // Snack text and colour follow the same GPS state that shouldSnack just evaluated.
            if (shouldSnack(gpsState)) {
                snackTopLong(
                    getSnackString(gpsState),
                    getSnackColor(gpsState),
                    R.color.white
                )
            }

            // Lost GPS takes precedence for the status icon; otherwise the view state comes from
            // the record state. from() may return null, in which case the view is left unchanged.
            val viewState =
                if (recordData.gpsState == GPSState.GPS_STATE_LOST_GPS) RecordStateView.RecordViewState.from(
                    recordData.gpsState.value
                ) else RecordStateView.RecordViewState.from(recordData.recordState.value)
            viewState?.run {
                binding?.stateView?.setUpState(this)
            }
            // Runs after every record update, so the screen falls back to idle as soon as the
            // engine service stops.
            clearStateIfNeed()
        }))
        // With speed above zero and no recording running, the sensor's speed is used (BLE source).
        // Otherwise a positive cadence keeps the cadence but zeroes speed (phone source). When
        // both are zero the cadence data is cleared. Any other reading is ignored; for example
        // speed 5.0 with cadence 0 during a recording leaves the container unchanged.
        bleDataViewModel.cadenceLiveData.observe(this, ExceptionHandler({ cadence: CadenceData ->
            var dashboardAdapter: DashboardAdapter?
            if (cadence.speed > 0 && !recordEngine.isServiceRunning()) {
                // A missing binding or adapter drops the reading before the container is touched.
                dashboardAdapter = binding?.recyclerview?.dashboardAdapter ?: return@ExceptionHandler
                bleDataContainer.apply {
                    cadenceData = cadence
                    speedSource = RecordConstants.SpeedSource.SPEED_SOURCE_BLE
                    speed = cadence.speed
                }
            } else if (cadence.cadenceRpm > 0) {
                dashboardAdapter = binding?.recyclerview?.dashboardAdapter ?: return@ExceptionHandler
                bleDataContainer.apply {
                    cadenceData = cadence
                    speedSource = RecordConstants.SpeedSource.SPEED_SOURCE_PHONE
                    speed = 0.0
                }
            } else {
                if (cadence.cadenceRpm == 0 && cadence.speed == 0.0) {
                    dashboardAdapter = binding?.recyclerview?.dashboardAdapter ?: return@ExceptionHandler
                    bleDataContainer.apply {
                        cadenceData = null
                        speedSource = RecordConstants.SpeedSource.SPEED_SOURCE_PHONE
                        speed = 0.0
                    }
                } else {
                    return@ExceptionHandler
                }
            }
            // The adapter is told whether recording is running so it can treat the BLE values
            // accordingly.
            dashboardAdapter.updateBleData(bleDataContainer, recordEngine.isServiceRunning())
        }))
        bleDataViewModel.heartRateLiveData.observe(this, ExceptionHandler({ heartRate: HeartRateData ->
            val dashboardAdapter = binding?.recyclerview?.dashboardAdapter ?: return@ExceptionHandler
            // Heart rate is stored independently of cadence, so a later cadence update still
            // carries this value.
            bleDataContainer.heartRateData = heartRate
            dashboardAdapter.updateBleData(bleDataContainer, recordEngine.isServiceRunning())
        }))
    }

    override fun onResume() {
        super.onResume()
        // The state view is sized immediately and again 1000 ms later, so a first item measured
        // only after layout still supplies its size.
        GlobalScope.launch(Dispatchers.Main) {
            setUpStateView()
            delay(1000)
            setUpStateView()
        }
        viewModel.refreshBleState()
        // When resuming mid-recording, the dashboard shows the engine's current record at once
        // instead of waiting for the next live update.
        if (recordEngine.isServiceRunning()) {
            recordEngine.currentRecord?.let {
                binding?.recyclerview?.dashboardAdapter?.update(it)
            }
        }
    }

    /**
     * When the engine service is not running, the status view returns to normal and the controls
     * to yet-to-start; the control state is assigned only when it differs.
     */
    fun clearStateIfNeed() {
        if (!recordEngine.isServiceRunning()) {
            binding?.stateView?.setUpState(RecordStateView.RecordViewState.STATE_NORMAL)
            if (binding?.controlView?.state != ControlState.STATE_YET_TO_START) {
                binding?.controlView?.state = ControlState.STATE_YET_TO_START
            }
        }
    }

    /**
     * A latest workout for the current user is treated as an interrupted recording. The dialog's
     * positive button resumes it; the negative button starts a fresh recording and deletes that
     * workout. When no such workout exists, the engine starts in indoor-bike mode if stored
     * connected devices exist, else in its default mode.
     */
    fun startEngine() {
        if (hasExceptionRecord()) {
            // The workout is queried again here; if this returns null, or the dialog returns null,
            // a plain start follows.
            getExceptionRecord()?.let { lastExceptionWorkout ->
                val dialog = ReLaunchRecordingDialog.show(
                    lastExceptionWorkout,
                    parentFragmentManager,
                    object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler,
                        Serializable {
                        override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                            bottomSheetDialogFragment.dismiss()
                            startFromLastWorkout(lastExceptionWorkout)
                            FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_RECOVERY_RECORD_MANUAL)
                        }

                        override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                            bottomSheetDialogFragment.dismiss()
                            RecordEngine.getInstance().start()
                            WorkoutDao.deleteWorkout(lastExceptionWorkout)
                        }
                    })
                if (dialog != null) {
                    return
                }
            }
            RecordEngine.getInstance().start()
        } else {
            if (AppStorageHelper.hasConnectedDevices()) {
                RecordEngine.getInstance().start(RecordConstants.EngineSportType.SPORT_TYPE_INDOOR_BIKE)
            } else {
                RecordEngine.getInstance().start()
            }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope: restores the workout first, then feeds its latest
     * track point as RecordData before starting. If no track point exists, the engine is not
     * started.
     */
    private fun startFromLastWorkout(lastExceptionWorkout: Workout) {
        lifecycleScope.launch {
            RecordEngineDBConsumer.getInstance().restoreWorkout(lastExceptionWorkout)
            WorkoutDao.getLatestTrackPoint(lastExceptionWorkout.id)?.run {
                RecordEngine.getInstance().feedRecord(this.toRecordData())
                RecordEngine.getInstance().start()
            }
        }
    }

    /**
     * Returns the latest stored workout for the current user id, which startEngine uses as the one
     * to recover.
     */
    fun getExceptionRecord(): Workout? {
        return WorkoutDao.getLatestWorkout(BaseApplication.get().currentUserId)
    }

    /**
     * Same query as getExceptionRecord, reduced to a null check.
     */
    fun hasExceptionRecord(): Boolean {
        return WorkoutDao.getLatestWorkout(BaseApplication.get().currentUserId) != null
    }
}
