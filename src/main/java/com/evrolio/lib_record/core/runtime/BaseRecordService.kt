package com.evrolio.lib_record.core.runtime

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.evrolio.lib_record.RecordEngine

/**
 * The foreground service a recording runs in: when created it shows its notification and starts the
 * record engine's pipeline; when destroyed it stops the engine. The app's service says which notification
 * it shows.
 */
abstract class BaseRecordService : Service() {

    abstract fun getNotificationId(): Int

    /** The notification shown when the recording starts. */
    abstract fun createNotification(notificationManager: NotificationManager): Notification

    /** The notification that replaces it while the recording goes on. */
    abstract fun createUpdateNotification(notificationManager: NotificationManager): Notification

    private val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onCreate() {
        super.onCreate()
        startForeground(getNotificationId(), createNotification(notificationManager))
        running = this
        RecordEngine.getInstance().startWithThread(javaClass.simpleName)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /** Shows the recording's progress in the notification. */
    fun updateNotification() {
        notificationManager.notify(getNotificationId(), createUpdateNotification(notificationManager))
    }

    override fun onDestroy() {
        running = null
        RecordEngine.getInstance().stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        /** The recording service while it runs. */
        @Volatile
        var running: BaseRecordService? = null
            private set
    }
}
