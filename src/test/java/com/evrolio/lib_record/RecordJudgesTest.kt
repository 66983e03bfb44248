/*
 * Drives three record-stage components with one RecordData at a time and checks the state each
 * leaves on the record. AutoPauseTracker.judge sets recordState from speed and the auto-pause
 * preference. StateTracker.preJudge sets gpsState from the record's fix, comparing it with the
 * pipeline's current record. DefaultDataSource.handles returns true for the records the GPS filter
 * drops. Every record comes from record(), which moves a shared clock one second forward per call,
 * so records are always in strict time order.
 */
package com.evrolio.lib_record

import ble.data.LocationData
import ble.data.RecordData
import ble.data.SatelliteData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.EngineSportType
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import com.evrolio.lib_record.utils.RecordSharePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import source.DefaultDataSource
import tracker.AutoPauseTracker
import tracker.StateTracker

/** The rules the record engine's judges and its GPS filter apply to each record. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordTestApplication::class)
class RecordJudgesTest {

    /**
     * One pipeline per test instance, since JUnit creates a fresh instance for each test. The GPS
     * test sets its currentRecord by hand after each accepted fix, so the next preJudge has a
     * previous fix to compare with.
     */
    private val pipeLine = DataPipeLine()
    /**
     * Clock in milliseconds. record() adds 1000 before using it, so the first record is stamped
     * 1_001_000.
     */
    private var time = 1_000_000L

    @Before
    fun cycling() {
        // The engine config belongs to a singleton that all tests share. Resetting it here undoes
        // the switch to indoor bike at the end of the filter test.
        RecordEngine.getInstance().config.sportType = EngineSportType.SPORT_TYPE_CYCLING
    }

    /**
     * Builds the next record, one second after the last, in the normal GPS state. A location is
     * attached only when a latitude is given, always at longitude 11.5. fixTime defaults to the
     * clock before this call's increment, so a default fix is stamped 1000 ms before its record.
     * Passing an earlier fix's timestamp repeats that fix.
     */
    private fun record(latitude: Double? = null, speed: Double = 0.0, fixTime: Long = time): RecordData {
        time += 1000
        return RecordData(time).apply {
            this.speed = speed
            gpsState = GPSState.GPS_STATE_NORMAL
            if (latitude != null) {
                gpsData = LocationData(fixTime).apply {
                    this.latitude = latitude
                    longitude = 11.5
                }
            }
        }
    }

    @Test
    fun autoPausesAfterSlowRecordsInARowAndRecordsAgainWhenMoving() {
        RecordSharePreference.getInstance().setAutoPause(true)
        val judge = AutoPauseTracker()
        // recordState is read right after each judge call, so the list holds the state the judge
        // set on that record, not the state of a later one.
        val states = (1..4).map { record(speed = 0.2).also { r -> judge.judge(r, pipeLine) }.recordState }
        // the first three slow records still count as recording
        assertEquals(List(3) { RecordState.RECORD_STATE_RECORDING } + RecordState.RECORD_STATE_AUTO_PAUSE, states)
        // A single record at 5.0 is enough to leave auto-pause. No run of fast records is needed
        // on the way out.
        val moving = record(speed = 5.0)
        judge.judge(moving, pipeLine)
        assertEquals(RecordState.RECORD_STATE_RECORDING, moving.recordState)

        // The same judge is reused straight after the moving record. Even five records at zero
        // speed then stay recording, so the preference alone turns the pause off.
        RecordSharePreference.getInstance().setAutoPause(false)
        val slowButOff = (1..5).map { record(speed = 0.0).also { r -> judge.judge(r, pipeLine) } }.last()
        assertEquals(RecordState.RECORD_STATE_RECORDING, slowButOff.recordState)
    }

    @Test
    fun gpsStateGoesFromSearchingToNormalAndToLost() {
        val judge = StateTracker()
        // record() set the state to normal, but a record without gpsData comes back as searching.
        // preJudge therefore overwrites the state rather than keeping it.
        val noFix = record()
        judge.preJudge(noFix, pipeLine)
        assertEquals(GPSState.GPS_STATE_SEARCHING, noFix.gpsState)

        val first = record(48.0)
        judge.preJudge(first, pipeLine)
        assertEquals(GPSState.GPS_STATE_SIGNAL_ACQUIRED, first.gpsState)
        // preJudge of the next record reads currentRecord, which the test sets itself after each
        // judged fix.
        pipeLine.currentRecord = first

        val second = record(48.0001)
        judge.preJudge(second, pipeLine)
        // The second fix, with the first as current record, moves the state from signal-acquired
        // on to normal.
        assertEquals(GPSState.GPS_STATE_NORMAL, second.gpsState)
        pipeLine.currentRecord = second

        // the same fix again and no satellites in use: the signal is lost
        val stale = record(48.0001, fixTime = second.gpsData!!.timestamp).apply { gpsData = null }
        // The stale record first takes the second fix's timestamp, then drops gpsData altogether.
        // With one satellite in use it is judged lost, unlike noFix, which was judged searching.
        stale.satelliteData = SatelliteData(time).apply { usedSatelliteCount = 1 }
        judge.preJudge(stale, pipeLine)
        assertEquals(GPSState.GPS_STATE_LOST_GPS, stale.gpsState)
    }

    @Test
    fun locationFilterDropsTheFirstFixesRecordsWithoutAFixAndInvalidFixes() {
        val source = DefaultDataSource()
        // The first two fixes are dropped even though they are valid. The third is the first one
        // kept.
        assertTrue(source.handles(record(48.0)))
        assertTrue(source.handles(record(48.0001)))
        assertFalse(source.handles(record(48.0002)))
        // While cycling, a record with no fix at all is dropped.
        assertTrue(source.handles(record()))
        // A fix with latitude and longitude both 0.0 is dropped as invalid.
        assertTrue(source.handles(record(0.0).apply { gpsData!!.longitude = 0.0 }))
        // A southern latitude is kept, so a negative coordinate alone does not make a fix invalid.
        assertFalse(source.handles(record(-33.9)))

        // For an indoor bike, a record without a fix is no longer dropped. This sport type stays
        // in the engine singleton until the next test's @Before resets it.
        RecordEngine.getInstance().config.sportType = EngineSportType.SPORT_TYPE_INDOOR_BIKE
        assertFalse(source.handles(record()))
    }
}
