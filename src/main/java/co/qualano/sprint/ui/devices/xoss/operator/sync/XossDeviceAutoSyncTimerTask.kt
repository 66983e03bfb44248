/*
 * Runs a sync task repeatedly on a fixed period, keeping one java.util.Timer per device address in
 * timers. startTimerTask replaces any running timer for the address. It only stops the timer when
 * isSupport rejects the address or no stored Device exists. stopTimerTask cancels the timer and
 * drops it. Each tick posts onSync to the main dispatcher.
 */
package co.qualano.sprint.ui.devices.xoss.operator.sync

import android.util.Log
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

abstract class XossDeviceAutoSyncTimerTask : XossDeviceAutoSyncTask {

    /**
     * 时间间隔
     */
    abstract fun getTimePeriod(): Long

    /**
     * 判断该地址的设备是否支持本任务
     */
    abstract fun isSupport(address: String): Boolean

    var timers: LinkedHashMap<String, Timer> = LinkedHashMap()

    fun startTimerTask(address: String, name: String, type: Int) {
        if (isSupport(address) && Device.getDeviceByAddress(address) != null) {
            stopTimerTask(address, name)
            Log.d(
                "XossDeviceAutoSyncTimerTask",
                "设备支持，开启timer任务, address:$address, name:$name"
            )
            // stopTimerTask has just removed this entry, so a new Timer is always created. A
            // cancelled Timer would throw if scheduled again.
            var timer = timers[address]
            if (null == timer) {
                timer = Timer()
                timers[address] = timer
            }
            timer.schedule(object : TimerTask() {
                override fun run() {
                    xossCoroutineScope.launch(Dispatchers.Main) {
                        Log.d(
                            "XossDeviceAutoSyncTimerTask",
                            "执行timer任务, address:$address, name:$name"
                        )
                        onSync(address, name, type)
                    }
                }
            }, getTimePeriod(), getTimePeriod())
        } else {
            Log.d(
                "XossDeviceAutoSyncTimerTask",
                "设备不支持或已解绑，未开启任务, address:$address, name:$name"
            )
            stopTimerTask(address, name)
        }
    }

    fun stopTimerTask(address: String, name: String) {
        Log.d(
            "XossDeviceAutoSyncTimerTask",
            "关闭timer任务, address:$address, name:$name"
        )
        // Nothing happens for an unknown address. purge clears the cancelled task from the timer's
        // queue.
        timers[address]?.cancel()
        timers[address]?.purge()
        timers.remove(address)
    }
}
