/*
 * Supplies the ongoing recording notification for a BaseRecordService subclass. createNotification
 * fully configures one shared NotificationCompat builder, points its tap action at RecordActivity
 * and, on Android O and later, registers the high-importance channel. createUpdateNotification
 * only rewrites the title, ticker and elapsed-time text on that same builder, so it relies on
 * createNotification having run first for the icon, channel and content intent. Binding is
 * refused, and subclasses can change the notification id.
 */
package co.qualano.sprint.ui.record.components

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import app.util.DateUtil

import co.qualano.sprint.R
import co.qualano.sprint.ui.record.RecordActivity
import co.qualano.sprint.utils.NotificationConstants

import com.lorvodex.lib.common.BaseApplication
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.runtime.BaseRecordService

class RecordService : BaseRecordService() {

    /**
     * Created with the application context from BaseApplication, not the service, and held as a
     * field so every later build reuses the settings made in createNotification.
     */
    val builder = NotificationCompat.Builder(BaseApplication.get(), NotificationConstants.CHANNEL_ID_SPORT)
    /**
     * Starts as the resource id R.id.notification_record; setNotificationId replaces the value
     * getNotificationId reports.
     */
    private var notificationId = R.id.notification_record

    override fun onBind(intent: Intent?): IBinder? = null

    override fun getNotificationId(): Int = notificationId

    override fun createNotification(notificationManager: NotificationManager): Notification {
        builder.setSmallIcon(R.drawable.ic_x_logo)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setOngoing(true)
            .setUsesChronometer(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(getString(R.string.st_xoss_cycling_service))
            .setContentText(getString(R.string.st_recording))
            .setTicker(getString(R.string.app_name))
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setAutoCancel(false)
            .setLocalOnly(true)

        builder.setChannelId(NotificationConstants.CHANNEL_ID_SPORT)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
        // This explicit intent targets RecordActivity, and addNextIntentWithParentStack adds its
        // declared parent activities so the tap opens a back stack. FLAG_CANCEL_CURRENT replaces
        // any earlier PendingIntent with request code 0, and Android 12 and later require a
        // mutability flag, hence FLAG_IMMUTABLE there.
        val intent = Intent()
        intent.setClass(applicationContext, RecordActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(intent)
            // 兼容android12及以上版本
            getPendingIntent(
                0,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        builder.setContentIntent(pendingIntent)
        // Channels exist only from Android O; the id matches the one given to the builder, so the
        // notification is posted into this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NotificationConstants.CHANNEL_ID_SPORT,
                getString(R.string.st_xoss_cycling_service),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = getString(R.string.st_xoss_cycling_service)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = builder.build()
        // The public version is this first notification itself, so builds made later in
        // createUpdateNotification show this original content on a secure lock screen.
        builder.setPublicVersion(notification)
        return notification
    }

    override fun createUpdateNotification(notificationManager: NotificationManager): Notification {
        // Duration is in seconds and is converted to milliseconds, and a missing current record
        // counts as 0; for example, 125 s becomes 125000 ms before formatting.
        builder.setContentTitle(getString(R.string.st_xoss_cycling_service))
            .setContentText(getString(R.string.workout_detail_sport_data_sporting_time) + ": " + DateUtil.formatDate(
                // seconds to milliseconds
                (RecordEngine.instance.currentRecord?.duration ?: 0L) * 1000,
                2
            ))
            .setTicker(getString(R.string.app_name))
        return builder.build()
    }

    protected fun setNotificationId(notificationId: Int) {
        this.notificationId = notificationId
    }


}
