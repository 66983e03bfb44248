/*
 * Turns raw accelerometer readings into a per-record moving flag. The sensor callback stamps the
 * time of the last large change in the magnitude of acceleration, and transform compares that time
 * with the clock as each record passes. start registers the callback through the engine's context
 * and stop unregisters it; release also forgets the baseline and the last motion time.
 * lastMotionTime is volatile, so a time the sensor callback writes is visible to transform when
 * the two run on different threads.
 */
package controller

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.control.Tracker
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Tells from the phone's accelerometer whether the rider is moving: while the engine runs, each record is
 * marked [RecordData.moving] when the acceleration changed noticeably within the last seconds.
 */
class AccelerationController : Tracker {

    @Volatile
    private var lastMotionTime = 0L
    private var lastMagnitude = -1.0
    private var sensorManager: SensorManager? = null

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0].toDouble()
            val y = event.values[1].toDouble()
            val z = event.values[2].toDouble()
            val magnitude = sqrt(x * x + y * y + z * z)
            // A negative last magnitude means there has been no reading yet, so the first reading
            // only sets the baseline. Example: 9.8 then 10.4 differ by 0.6, which is above 0.5, so
            // the time is stamped.
            if (lastMagnitude >= 0 && abs(magnitude - lastMagnitude) > MOTION_THRESHOLD) {
                lastMotionTime = System.currentTimeMillis()
            }
            lastMagnitude = magnitude
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun start() {
        // With no sensor service or no accelerometer, start returns before storing the manager.
        // Then stop and release do nothing, and no motion is ever stamped.
        val manager = RecordEngine.getInstance().context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val accelerometer = manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        manager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager = manager
    }

    override fun stop() {
        sensorManager?.unregisterListener(listener)
        sensorManager = null
    }

    override fun transform(recordData: RecordData): RecordData {
        // A last motion time of 0 (none yet) makes the gap huge, so the record is not moving.
        // Motion 3,000 ms ago gives moving; motion 6,000 ms ago does not.
        recordData.moving = System.currentTimeMillis() - lastMotionTime <= MOTION_WINDOW_MILLIS
        return recordData
    }

    override fun release() {
        stop()
        lastMotionTime = 0L
        lastMagnitude = -1.0
    }

    private companion object {
        /** Change of acceleration (m/s²) that counts as motion. */
        const val MOTION_THRESHOLD = 0.5
        const val MOTION_WINDOW_MILLIS = 5_000L
    }
}
