/*
 * Runs the record engine under Robolectric with simulated GPS fixes fed through the shadow
 * LocationManager. The engine is built from a source, trackers, a location recorder, a processor
 * and calculators, plus a test consumer that collects every RecordData it delivers. The main test
 * treats a shadowed running service as the live recording, rides at 5 m a second, polls on the
 * wall clock until the pipeline has produced records, then pauses, resumes and destroys the
 * service, checking the newest record after each step. A second test checks the order in which a
 * consumer is called on stop.
 */
package com.evrolio.lib_record

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import ble.data.RecordData
import calculator.AverageSpeedCalculator
import calculator.SpeedCalculator
import calculator.StatsCalculator
import com.evrolio.lib_record.utils.EngineConfig
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import com.evrolio.lib_record.utils.RecordSharePreference
import consumer.ArrivalConsumer
import consumer.RecordDataConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import processor.DataProcessor
import recorder.LocationRecorder
import source.DefaultDataSource
import tracker.AutoPauseTracker
import tracker.StateTracker
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The record engine records a ride: GPS fixes reach the records through its source, the judges set the
 * states, the calculators the distance and times, and a consumer receives each record; pausing, resuming
 * and stopping show in the records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordTestApplication::class)
class RecordEngineTest {

    /**
     * Copy-on-write, so the test can iterate and filter while records may still be arriving from
     * the pipeline.
     */
    private val records = CopyOnWriteArrayList<RecordData>()
    /**
     * Kept across calls to ride, so the track goes on north through pause and resume instead of
     * jumping back.
     */
    private var latitude = 48.0

    private val consumer = object : ArrivalConsumer {
        override fun arrival(recordData: RecordData) {
            records.add(recordData)
        }
    }

    @Test
    fun recordsPausesResumesAndStopsARide() {
        val app = RuntimeEnvironment.getApplication()
        // Without the permission and an enabled GPS provider, the location recorder would get no
        // fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Turned off before the engine is built, so the only pause the test expects is the one
        // from engine.pause().
        RecordSharePreference.getInstance().setAutoPause(false)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val engine = RecordEngine.Builder()
            .setConfig(EngineConfig())
            .setServiceClass(TestRecordService::class.java)
            .setSinks(listOf(DefaultDataSource()))
            .setTrackers(listOf(StateTracker(), AutoPauseTracker()))
            .setRecorders(listOf(LocationRecorder()))
            .setProcessors(listOf(DataProcessor()))
            .setConsumers(listOf(AverageSpeedCalculator(), StatsCalculator(), SpeedCalculator(), consumer))
            .build()
        // Lists TestRecordService among the shadow's running services, which is what lets
        // isServiceRunning() answer true below.
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, TestRecordService::class.java)
        }))

        // Creating the service is what the later destroy() ends, producing the stopped record.
        val service = Robolectric.buildService(TestRecordService::class.java).create()
        assertTrue(engine.isServiceRunning())
        ride(locationManager, 6)

        // The pipeline handles the fixes on its own timer, later on a busy machine: give it a moment.
        val recording = { r: RecordData -> !r.isAbandoned && r.recordState == RecordState.RECORD_STATE_RECORDING }
        // Polls every 100 ms for up to 5 s; if no recording record reaches 2 s, the loop just ends
        // and the asserts below report what was kept.
        val deadline = System.currentTimeMillis() + 5000
        while (records.none { recording(it) && it.duration >= 2 } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        val recorded = records.filter(recording)
        assertTrue("records kept: ${recorded.size}", recorded.size >= 3)
        // Falls back to the last recording record, so a slow run fails on its real values rather
        // than on a missing one.
        val moving = recorded.firstOrNull { it.duration >= 2 } ?: recorded.last()
        assertEquals(GPSState.GPS_STATE_NORMAL, moving.gpsState)
        // about 5 m a second
        assertTrue("distance ${moving.distance}", moving.distance > 5.0)
        // The fixes report 5 m/s, so a speed between 3 and 7 allows for smoothing by the
        // calculators.
        assertTrue("speed ${moving.speed}", moving.speed in 3.0..7.0)
        assertTrue(moving.duration >= 2)

        // Two more fixes while paused: the newest record must be paused and have counted at least
        // a second of pause.
        engine.pause()
        ride(locationManager, 2)
        val paused = records.last()
        assertEquals(RecordState.RECORD_STATE_PAUSED, paused.recordState)
        assertTrue(paused.durationPausing >= 1)

        engine.resume()
        ride(locationManager, 2)
        val resumed = records.last()
        assertEquals(RecordState.RECORD_STATE_RECORDING, resumed.recordState)
        // Distance carries through the pause, so after resuming it is never below the value
        // reached before it.
        assertTrue(resumed.distance >= moving.distance)

        service.destroy()
        assertEquals(RecordState.RECORD_STATE_STOPPED, records.last().recordState)
    }

    /** A consumer that also holds something to release gets the stopped record before it is released. */
    @Test
    fun stopHandsTheStoppedRecordToAConsumerBeforeReleasingIt() {
        // An engine with nothing but this consumer, stopped at once without any ride.
        val calls = mutableListOf<String>()
        val engine = RecordEngine.Builder()
            .setConsumers(listOf(object : RecordDataConsumer {
                override fun arrival(recordData: RecordData) {
                    calls.add("arrival ${recordData.recordState}")
                }

                override fun release() {
                    calls.add("release")
                }
            }))
            .build()
        engine.stop()
        // Only the last two calls are compared, as earlier arrivals may come first; the stopped
        // record must precede release.
        assertEquals(listOf("arrival ${RecordState.RECORD_STATE_STOPPED}", "release"), calls.takeLast(2))
    }

    /** One fix a second, moving 5 m north each time. */
    private fun ride(locationManager: LocationManager, seconds: Int) {
        repeat(seconds) {
            // 0.000045 degrees of latitude times about 111 km per degree gives about 5 m, matching
            // the 5 m/s speed.
            latitude += 0.000045
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = this@RecordEngineTest.latitude
                longitude = 11.5
                altitude = 500.0
                accuracy = 5f
                speed = 5f
                time = System.currentTimeMillis()
                // Both the wall-clock time and the elapsed-realtime stamp are set to now, so each
                // fix counts as fresh.
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(locationManager).simulateLocation(location)
            // Real sleep moves the pipeline's own clock on, and idling the main looper runs its
            // scheduled work for the same second.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // A little extra time for the last fix to pass through the pipeline.
        Thread.sleep(300)
    }
}
