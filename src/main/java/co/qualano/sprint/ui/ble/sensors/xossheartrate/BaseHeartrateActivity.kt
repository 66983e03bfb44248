/*
 * Base activity for heart rate sensor screens that turns broadcast intents and a device state
 * snapshot into overridable callbacks, which do nothing unless a subclass overrides them.
 * registerReceiver listens for a fixed set of action strings, hrReceiver reads each action's
 * extras and calls the matching hook, and onDestroy unregisters the receiver. onInitX2PState maps
 * a DeviceListener snapshot onto the same hooks, so a subclass handles initial state and live
 * updates in one place.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.databinding.ViewDataBinding
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity
import app.ble.DeviceFileLogger
import app.ble.gatt.ModeCodes
import app.ble.gatt.ModeConstants
import app.ble.gatt.RecordStatusValues
import devicestate.DeviceListener

abstract class BaseHeartrateActivity<T : ViewDataBinding> : BaseSensorActivity<T>() {



    open fun onDeviceRecordStepEnable(fromDevice: Boolean) {

    }

    open fun onDeviceRecordStepDisable(fromDevice: Boolean) {

    }

    open fun onGetDeviceRerodStepInfo(isStepRecordEnabled: Boolean, currentStepRate: String, allStepCount: String) {

    }


    open fun onGetMemoryInfo(total: String, remain: String) {

    }

    open fun onX2PDeviceAlertInfo(status: Boolean, value: Int) {

    }

    open fun onfinishRecrod(fromDevice: Boolean) {

    }

    open fun onStartRecord(fromDevice: Boolean) {

    }

    open fun onStopRecrod(fromDevice: Boolean) {

    }

    open fun onReceiveLog(logContent: String?) {

    }

    open fun onGetRecordMode(isManual: Boolean) {

    }

    open fun onCmdFailed(cmdCode: Byte?, errorBody: ByteArray?) {

    }

    /**
     * Dispatches by action string, and every callback it fires passes fromDevice as true; an
     * action not listed here is ignored.
     */
    private val hrReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_HEARTRATE_X2P_GET_RECORD_MODE" -> {
                    // A missing extra defaults to 0, so it is reported as manual mode; any other
                    // number, such as 2, is reported as not manual.
                    when (intent.getIntExtra("EXTRA_X2P_GET_RECORD_MODE_NUM",0)) {
                        0 -> {
                            onGetRecordMode(true)
                        }
                        else -> {
                            onGetRecordMode(false)
                        }
                    }
                }
                "ACTION_HEARTRATE_X2P_START_RECORD" -> {
                    // 1 starts, 2 stops, and 4 or a missing extra (default -1) finishes; other
                    // values such as 0 or 3 fire nothing.
                    when (intent.getIntExtra("EXTRA_HEARTRATE_X2P_START_RECORD_STATUS_NUM",-1)) {
                        1 -> {
                            onStartRecord(true)
                        }
                        2 -> {
                            onStopRecrod(true)
                        }
                        -1, 4 -> {
                            onfinishRecrod(true)
                        }
                        else -> {
                        }
                    }
                }
                "ACTION_HEARTRATE_X2P_GET_RECORD_STATUS" -> {

                    // This mapping differs from the start-record action: 0 and 1 both mean
                    // started, 3 means stopped, and 2 fires nothing.
                    when (intent.getIntExtra("EXTRA_X2P_GET_RECORD_STATUS_NUM",-1)) {
                        0, 1 -> {
                            onStartRecord(true)
                        }
                        3 -> {
                            onStopRecrod(true)
                        }
                        -1, 4 -> {
                            onfinishRecrod(true)
                        }
                        else -> {

                        }
                    }
                }
                "ACTION_HEARTRATE_X2P_STEP_RECORD_ACTION" -> {
                    // A missing state extra defaults to false, so it triggers the disable
                    // callback.
                    val status = intent.getBooleanExtra("EXTRA_X2P_RECORD_STATE", false)
                    val stepCount = intent.getStringExtra("EXTRA_X2P_CURRENT_STEP_COUNT")
                    val allStepCount = intent.getStringExtra("EXTRA_X2P_ALL_STEP_COUNT")
                    if (status) {
                        onDeviceRecordStepEnable(true)
                    }
                    else {
                        onDeviceRecordStepDisable(true)
                    }
                    // Enable or disable has already fired above; the step counts are passed on
                    // only when both strings are present.
                    if (stepCount != null && allStepCount != null) {
                        onGetDeviceRerodStepInfo(status, stepCount, allStepCount)}
                }

                "ACTION_HEARTRATE_X2P_ALERT" -> {
                    // The same number is both flag and value: 0 or a missing extra gives (false,
                    // 0), while 150 gives (true, 150).
                    val status = intent.getIntExtra("EXTRA_X2P_MAX_HEARTRATE_ALERT", 0)
                    onX2PDeviceAlertInfo(status != 0, status)
                }

                "HEARTRATE_X2P_MEMORY_ACTION" -> {
                    val allMemory = intent.getStringExtra("EXTRA_X2P_MEMORY_ALL")
                    val remainMemory  = intent.getStringExtra("EXTRA_X2P_MEMORY_REMAIN")
                    // Memory info is dropped unless both the total and the remaining strings are
                    // present.
                    if (allMemory != null && remainMemory != null)
                        onGetMemoryInfo(allMemory, remainMemory)
                }

                "HEARTRATE_X2P_FAILURE_ACTION" -> {
                    // A missing code arrives as 0, and the body may be null; both are passed on
                    // unchanged.
                    val errorCode = intent.getByteExtra("EXTRA_X2P_CMD_FAILURE",0.toByte())
                    val errorBody = intent.getByteArrayExtra("EXTRA_X2P_DATA_FAILURE")
                    onCmdFailed(errorCode, errorBody)
                }

                "BLELOGACTION" -> {
                    val logContent = intent.getStringExtra("BLELOGCONTENTEXTRA")
                    onReceiveLog(logContent)
                }
            }
        }
    }

    override fun onDeviceRefresh(device: Device) {

    }

    open fun onInitX2PState(state: DeviceListener) {
        // Any mode other than MANUAL, including an unset one, is reported as not manual.
        if (state.recordMode == ModeConstants.MANUAL) {
            onGetRecordMode(true)
        }
        else {
            onGetRecordMode(false)
        }

        // STOPPED and RECORD_CONFIG_FINISH both map to finish rather than stop; any other state
        // fires no record callback.
        if (state.recordState == RecordStatusValues.RECORDING) {
            onStartRecord(true)
        }
        else if (state.recordState == RecordStatusValues.STOPPED) {
            onfinishRecrod(true)
        }
        else if (state.recordState == RecordStatusValues.RECORD_CONFIG_FINISH) {
            onfinishRecrod(true)
        }

        // Step values other than RECORDING and IDLE fire no step callback.
        if (state.deviceStep == ModeCodes.RECORDING) {
            onDeviceRecordStepEnable(true)
        }
        else if (state.deviceStep == ModeCodes.IDLE) {
            onDeviceRecordStepDisable(true)
        }

        // an unknown reminder state leaves the alert info untouched
        val reminderEnable = state.alertEnabled
        if (reminderEnable != null) {
            val reminderValue = state.alertValue
            // Alerts that are enabled but have no value are reported the same as disabled, as
            // (false, 0).
            if (reminderEnable) {
                if (reminderValue != null) {
                    onX2PDeviceAlertInfo(true, reminderValue.toInt())
                }
                else {
                    onX2PDeviceAlertInfo(false,0)
                }
            }
            else {
                onX2PDeviceAlertInfo(false,0)
            }
        }
    }

    override fun onDeviceConnected() {
        super.onDeviceConnected()
        // device must be non-null when the connection is reported, or the non-null assertion
        // throws.
        onDeviceRefresh(device!!)
    }

    override fun registerReceiver() {
        super.registerReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_HEARTRATE_X2P_STEP_RECORD_ACTION")
        intentFilter.addAction("ACTION_HEARTRATE_X2P_ALERT")
        intentFilter.addAction("HEARTRATE_X2P_MEMORY_ACTION")
        intentFilter.addAction("ACTION_HEARTRATE_X2P_START_RECORD")
        intentFilter.addAction("ACTION_HEARTRATE_X2P_GET_RECORD_STATUS")
        intentFilter.addAction("HEARTRATE_X2P_FAILURE_ACTION")
        intentFilter.addAction("ACTION_HEARTRATE_X2P_GET_RECORD_MODE")
        intentFilter.addAction("BLELOGACTION")
        DeviceFileLogger.appContext = this
        // On API 33 and up, the not-exported flag keeps broadcasts from other apps from reaching
        // this receiver; older versions use the call without the flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(hrReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED)
        }
        else {
            registerReceiver(hrReceiver,intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with registerReceiver above; it relies on that registration having run for
        // this activity.
        unregisterReceiver(hrReceiver)
    }
}
