/*
 * Runs a bound Android service that owns the navigation notification and a text-to-speech engine.
 * Callers go through the companion: startNavigation binds with auto-create and a route book server
 * id extra, the shared connection stores the returned binder in navigationBinder, and
 * isNavigationStarted reaches the service instance through it. stopNavigation unbinds with the
 * same connection object. onStartCommand builds the notification once, caches it and promotes the
 * service to the foreground. onDestroy removes the notification and shuts down speech. One builder
 * is configured by createNotification and reused by createUpdateNotification, so an update keeps
 * every earlier setting.
 */
package co.qualano.sprint.ui.routebooks.navigation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import co.qualano.sprint.R
import co.qualano.sprint.ui.record.RecordActivity
import co.qualano.sprint.utils.NotificationConstants
import com.lorvodex.lib.common.BaseApplication
import java.util.Locale
import app.util.ToastUtil
import app.speech.TtsManager

class NavigationService : Service() {

    companion object {

        /**
         * Stays null until onServiceConnected runs, so queries made before binding completes see
         * no service.
         */
        var navigationBinder: NavigationBinder? = null

        var serviceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast holds because onBind always returns a NavigationBinder.
                navigationBinder = service as NavigationBinder
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }

        fun isNavigationStarted(id: Long): Boolean {
            // Any null along the chain gives false.
            return navigationBinder?.navigationService?.isRouteBookNavigationStarted(id) ?: false
        }

        fun startNavigation(routeBookServerId: Long) {
            // Binds through the application context, so the binding is not tied to an activity;
            // BIND_AUTO_CREATE creates the service if it is not running.
            BaseApplication.get().bindService(Intent(BaseApplication.get(), NavigationService::class.java).putExtra("PARAMS_ROUTE_BOOK_SERVER_ID", routeBookServerId),
                    serviceConnection, Context.BIND_AUTO_CREATE)
        }

        fun stopNavigation() {
            // Must follow a startNavigation, since unbinding a connection that is not registered
            // throws IllegalArgumentException.
            BaseApplication.get().unbindService(serviceConnection)
        }

    }

    /**
     * startForeground, notify and cancel all use this id, so they act on the same notification
     * entry.
     */
    var notificationId = R.id.notification_navigation

    /**
     * Shared by both notification builders below, so settings made in one carry into the other.
     */
    val builder = NotificationCompat.Builder(BaseApplication.get(), NotificationConstants.CHANNEL_ID_NAVIGATION)

    private var notification: Notification? = null

    /**
     * A true result applies the device default locale; otherwise a short toast is shown.
     */
    private val systemTTSProvider = TtsManager().apply {
        setListener {
            if (it) {
                applyLanguage(Locale.getDefault())
            } else {
                ToastUtil.showShortText(BaseApplication.get().applicationContext, "Can't found TTS Engine")
            }
        }
    }

    private fun cancelNotification() {
        try {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Exceptions are only printed, so onDestroy still goes on to shut down speech.
            stopForeground(true)
            mNotificationManager.cancel(notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createNotification(notificationManager: NotificationManager): Notification {
        builder.setSmallIcon(R.drawable.ic_x_logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setOngoing(true)
                .setUsesChronometer(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("Velora Navigation Service")
                .setContentText("Navigating")
                .setTicker(getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(false)
                .setLocalOnly(true).let {
                    // Replaces the navigation channel id given to the builder constructor, so the
                    // built notification goes to CHANNEL_ID_SPORT rather than the channel created
                    // below.
                    it.setChannelId(NotificationConstants.CHANNEL_ID_SPORT)
                    it.setPriority(NotificationCompat.PRIORITY_HIGH)
                    it.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    it.setOnlyAlertOnce(true)
                }

        val resultIntent = Intent()
        resultIntent.setClass(applicationContext, RecordActivity::class.java) //这里理解为用启动名为 RecordActivity 的 Activity
        val resultPendingIntent = TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(resultIntent)
            // Android 12 and later require a mutability flag; FLAG_CANCEL_CURRENT replaces any
            // earlier pending intent with request code 0.
            getPendingIntent(0,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    })
        }
        // 为 builder 绑定 Intent
        builder.setContentIntent(resultPendingIntent)
        // Notification channels exist only from API 26 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 初始化 Notification Channel
            val notificationChannel = NotificationChannel(
                    NotificationConstants.CHANNEL_ID_NAVIGATION,
                    "Velora Navigation Service",
                    NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Velora Navigation Service"
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // 创建通知并返回
        val notification = builder.build()
        // Later builds from this builder carry this notification as the version shown on a secure
        // lock screen.
        builder.setPublicVersion(notification)
        return notification
    }

    /**
     * Changes only title, text and ticker on the shared builder; the result is not posted here, so
     * a caller must notify with notificationId.
     */
    fun createUpdateNotification(notificationManager: NotificationManager, content: String): Notification {
        builder.setContentTitle("Velora Navigation Service")
                .setContentText(content)
                .setTicker(getString(R.string.app_name))
        return builder.build()
    }

    inner class NavigationBinder : Binder() {

        /**
         * Gives companion code direct access to the running instance in the same process.
         */
        val navigationService = this@NavigationService

    }

    override fun onBind(intent: Intent?): IBinder? {
        return NavigationBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Repeated start commands reuse the cached notification instead of rebuilding it.
        if (notification == null) {
            notification = createNotification(notificationManager)
        }
        startForeground(notificationId, notification)
        // Posts again under the same id, updating the entry startForeground already shows.
        notificationManager.notify(notificationId, notification)
        // The system recreates the service after killing it and may pass a null intent, which this
        // method does not read.
        return START_STICKY
    }

    override fun onDestroy() {
        cancelNotification()
        systemTTSProvider.shutdown()
        super.onDestroy()
    }

    fun isRouteBookNavigationStarted(id: Long): Boolean {

        // Returns false for every id, so the companion's isNavigationStarted is false for any
        // route book.
        return false
    }
}
