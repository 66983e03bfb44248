/*
 * Ties a service's lifetime to the engine's start and stop calls. Before starting or stopping, it
 * checks by class name whether the service runs, so repeated calls neither start it twice nor stop
 * an absent service. It leaves records unchanged and holds no state, so release has nothing to do.
 */
package controller

import android.content.Intent
import android.os.Build
import app.control.Tracker
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import util.GeoUtils

/**
 * Keeps the recording service in the foreground while the engine records: starts it when the engine starts
 * without it, and stops it with the engine.
 */
class ForegroundServiceController(private val serviceClass: Class<*>) : Tracker {

    override fun start() {
        val context = RecordEngine.getInstance().context
        if (!GeoUtils.isRunning(context, serviceClass.name)) {
            val intent = Intent(context, serviceClass)
            // From Android 8.0 a background app must use startForegroundService, after which the
            // service itself has to call startForeground within a few seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun stop() {
        val context = RecordEngine.getInstance().context
        if (GeoUtils.isRunning(context, serviceClass.name)) {
            context.stopService(Intent(context, serviceClass))
        }
    }

    override fun transform(recordData: RecordData): RecordData = recordData

    override fun release() {}
}
