/*
 * Supplies the Android pieces the record tests run on under Robolectric. The application's
 * base-class hooks return fixed values or null. The recording service builds a minimal
 * notification for both its first and its update notification.
 */
package com.evrolio.lib_record

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.evrolio.lib_record.core.runtime.BaseRecordService
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.common.storage.SharedPreferenceStore
import database.DatabaseConfiguration

/** The application the record engine tests run in (the app's own Application is not in the build yet). */
class RecordTestApplication : BaseApplication() {
    /**
     * Debug mode off, user id 1 and base path "/test" are fixed values. The null preference store,
     * database configuration, permission and strings mean any caller of those hooks gets null
     * back.
     */
    override fun isDebugMode() = false
    override fun getVersionName() = "test"
    override fun getSharedPreference(): SharedPreferenceStore? = null
    override fun getCurrentUserId() = 1L
    override fun getBaseExternalPath() = "/test"
    override fun getDBConfiguration(): DatabaseConfiguration? = null
    override fun getReceiverPrivatePermission(): String? = null
    override fun getBasicStrings(which: Int): String? = null
}

/** A recording service with a plain notification. */
class TestRecordService : BaseRecordService() {
    /**
     * onBind returns null, so no client can bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? = null
    override fun getNotificationId() = 1
    /**
     * The notification is built on the "record" channel id and carries only a title.
     */
    override fun createNotification(notificationManager: NotificationManager): Notification =
        NotificationCompat.Builder(this, "record").setContentTitle("recording").build()
    /**
     * The update notification is rebuilt the same way, so it shows the same title as the first.
     */
    override fun createUpdateNotification(notificationManager: NotificationManager): Notification =
        createNotification(notificationManager)
}
