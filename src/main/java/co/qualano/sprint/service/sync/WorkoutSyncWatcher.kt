/*
 * Holds a single connection to WorkoutSyncService, exposes sync commands and sync state through
 * the bound binder, and passes sync events on to registered listeners. Until onServiceConnected
 * stores the binder, the sync calls return null and isSyncing reports false. onSyncFinish adds the
 * uploaded workouts to a running count, notifies status listeners on the main dispatcher, and then
 * unbinds and drops the binder, so the service has to be bound again before the next sync. Count
 * listeners hear of every change to tempSyncedCount synchronously, and get the current value as
 * soon as they register.
 */
package co.qualano.sprint.service.sync

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import co.qualano.sprint.App
import co.qualano.sprint.utils.kt.xossCoroutineScope

import com.lorvodex.lib.core.entity.Workout
import com.lorvodex.lib.core.utils.Enums

import im.evrolio.lib.devices.core.sync.SyncedCountListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

@SuppressLint("StaticFieldLeak")
object WorkoutSyncWatcher : ServiceConnection {

    private var binder: WorkoutSyncService.WorkoutSyncBinder? = null

    fun isSyncing(): Boolean {
        return binder?.service?.syncPresenter?.hasSyncTask() ?: false
    }

    /**
     * Returns null when no binder is held, which lets a caller tell that the command was not
     * delivered.
     */
    fun sync(id: Long): Unit? {
        return binder?.sync(id)
    }

    fun syncAll(): Unit? {
        return binder?.syncAll()
    }

    fun isSyncing(id: Long): Boolean {
        return binder?.service?.syncPresenter?.hasSyncTask(id) ?: false
    }

    /**
     * Every assignment notifies all count listeners on the calling thread, even when the value is
     * unchanged or reset to 0.
     */
    var tempSyncedCount = 0
        set(value) {
            field = value
            syncCountListeners.forEach {
                it.onSyncedCount(value)
            }
        }

    fun clearSyncCount() {
        tempSyncedCount = 0
    }

    fun isBinding(): Boolean {
        return this.binder == null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.b("workoutSyncService", ": onServiceDisconnected")
        // Throws ClassCastException if the service returns a binder of another type.
        this.binder = binder as WorkoutSyncService.WorkoutSyncBinder
    }


    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.b("workoutSyncService", ": onServiceDisconnected")
        binder = null
    }

    fun onStartSync() {
        syncStatusListeners.forEach {
            // Each listener gets its own coroutine on Main, so callbacks may run after this method
            // returns.
            xossCoroutineScope.launch(Dispatchers.Main) {
                it.onSyncing()
            }
        }
    }

    fun onSyncFinish(infoList: List<SyncInfo>) {
        var count = tempSyncedCount
        // Counts only workouts whose uploadStatus equals the Uploaded code. For example, a count
        // of 2 plus 3 infos with 1 uploaded gives 3.
        count += infoList.count {
            it.workout.uploadStatus == Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded).toInt()
        }
        tempSyncedCount = count
        syncStatusListeners.forEach {
            xossCoroutineScope.launch(Dispatchers.Main) {
                it.onSyncFinish(infoList)
            }
        }
        if (this.binder != null) {
            try {
                // Unbinding can throw if the connection is already gone, and that error is
                // ignored. The binder is cleared here because our own unbind gets no disconnect callback.
                App.get().unbindService(this)
            } catch (e1: Exception) {
                //do nothing
            }
            this.binder = null
        }
    }


    /**
     * LinkedHashSet keeps registration order and ignores a listener registered twice.
     */
    private val syncCountListeners = LinkedHashSet<SyncedCountListener>()
    fun registerSyncCountListener(listener: SyncedCountListener) {
        syncCountListeners.add(listener)
        // A new listener is told the current count at once rather than waiting for the next
        // change.
        listener.onSyncedCount(tempSyncedCount)
    }

    private val syncStatusListeners = LinkedHashSet<SyncStatusListener>()
    fun registerSyncListener(listener: SyncStatusListener) {
        syncStatusListeners.add(listener)
    }


    fun unRegisterSyncCountListener(listener: SyncedCountListener) {
        syncCountListeners.remove(listener)
    }

    fun unRegisterSyncListener(listener: SyncStatusListener) {
        syncStatusListeners.remove(listener)
    }


    /**
     * Callbacks are posted to the main dispatcher by onStartSync and onSyncFinish.
     */
    interface SyncStatusListener {
        fun onSyncing()

        fun onSyncFinish(finishList: List<SyncInfo>)

    }
}
