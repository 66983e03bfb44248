/*
 * Dispatches device connection events to registered sync work. That work is a list of one-shot
 * tasks and a list of periodic timer tasks, set by setUp and setUpTimerTask before start registers
 * the listener with AppStorageHelper. On event 8, matching tasks sync once and matching timer
 * tasks start. Event 2 fetches the device's operator and calls onAttach. Event 4 stops matching
 * timers, then removes the operator and calls onDetach. Every branch ignores types rejected by
 * Device.isThisTypeNeedAutoConnect and runs on the main dispatcher.
 */
package co.qualano.sprint.ui.devices.xoss.operator.sync

import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.devices.xoss.operator.operator.XossDeviceOperators
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope
import connection.ConnectionStateListener
import app.ble.AppStorageHelper
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 设备数据统一自动同步管理类
 */
class XossDeviceAutoSyncManager {

    val TAG: String = "XossDeviceAutoSyncManager"

    /**
     * setUp replaces this array. An empty array means event 8 triggers no one-shot sync.
     */
    var tasks: Array<out XossDeviceAutoSyncTask>? = arrayOf<XossDeviceAutoSyncTask>()
    var timerTasks: Array<out XossDeviceAutoSyncTimerTask>? = arrayOf<XossDeviceAutoSyncTimerTask>()

    /**
     * start and stop must pass this same instance, so that removal matches the earlier
     * registration.
     */
    val listener = ConnectionStateListener { device: SmartDevice, event: Int, _: Int ->
        when (event) {
            8 -> {
                Logger.log(TAG, "开始自动同步")
                if (!Device.isThisTypeNeedAutoConnect(device.type)) {
                    return@ConnectionStateListener
                }
                // Both calls run in one coroutine, so timer tasks start only after every one-shot
                // task's onSync has returned.
                xossCoroutineScope.launch(Dispatchers.Main) {
                    onTaskGo(device.address, device.name, device.type)
                    onTimerTaskGo(device.address, device.name, device.type)
                }
            }
            2 -> {
                Logger.log(TAG, "onAttach")
                if (!Device.isThisTypeNeedAutoConnect(device.type)) {
                    return@ConnectionStateListener
                }
                xossCoroutineScope.launch(Dispatchers.Main) {
                    XossDeviceOperators.getInstance().getXossDeviceOperator(
                        device.address,
                        device.name,
                        device.type
                    )
                        ?.onAttach()
                }
            }
            4 -> {
                Logger.log(TAG, "onDetach")
                if (!Device.isThisTypeNeedAutoConnect(device.type)) {
                    return@ConnectionStateListener
                }
                xossCoroutineScope.launch(Dispatchers.Main) {
                    onTimerTaskCancel(device.address, device.name, device.type)
                    XossDeviceOperators.getInstance().removeXossDeviceOperator(device.address)?.onDetach()
                }
            }
        }
    }

    private fun onTaskGo(address: String, name: String, type: Int) {
        try {
            // The try wraps the whole loop, so a task that throws also skips every later task for
            // this event.
            tasks?.forEach {
                // targetType 0 matches any device type. For a type-3 device, tasks with targetType
                // 0 or 3 run and all others are skipped.
                if (it.targetType() == 0 || it.targetType() == type) {
                    it.onSync(address, name, type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTimerTaskGo(address: String, name: String, type: Int) {
        try {
            timerTasks?.forEach {
                if (it.targetType() == 0 || it.targetType() == type) {
                    it.startTimerTask(address, name, type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTimerTaskCancel(address: String, name: String, type: Int) {
        try {
            // Uses the same type filter as onTimerTaskGo, so the timers stopped are the ones
            // started for this type.
            timerTasks?.forEach {
                if (it.targetType() == 0 || it.targetType() == type) {
                    it.stopTimerTask(address, name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts matching timers outside a connection event. startTimerTask stops any existing timer
     * for the address first, so repeated calls do not stack schedules.
     */
    fun refreshTimerTask(address: String, name: String, type: Int) {
        xossCoroutineScope.launch(Dispatchers.Main) {
            onTimerTaskGo(address, name, type)
        }
    }

    /**
     * Returns this so setUp, setUpTimerTask and start can be chained.
     */
    fun setUp(vararg xossDeviceSGAutoSyncTask: XossDeviceAutoSyncTask): XossDeviceAutoSyncManager {
        tasks = xossDeviceSGAutoSyncTask
        return this
    }

    fun setUpTimerTask(vararg xossDeviceAutoSyncTimerTask: XossDeviceAutoSyncTimerTask): XossDeviceAutoSyncManager {
        timerTasks = xossDeviceAutoSyncTimerTask
        return this
    }

    fun start() {
        Logger.log(TAG, "start")
        AppStorageHelper.addConnectionStateListener(listener)
    }

    fun stop() {
        Logger.log(TAG, "stop")
        AppStorageHelper.removeConnectionStateListener(listener)
    }

    companion object :
        SingletonHolder<XossDeviceAutoSyncManager>(::XossDeviceAutoSyncManager)
}
