/*
 * Drives the record engine's RecordCalculators over a made-up ride. record(i) builds the
 * RecordData for second i, with a fix about 10 m further north and 1 m higher, a heart rate and
 * optional power. feed runs LocationRecorder.judge, then each calculator, then stores the record
 * as the pipeline's current one, so the next record is compared with it. The tests check ride
 * totals, the app's own calculator order, CSC cadence and wheel speed across counter rollover,
 * clamping and pause handling, reset between rides, and estimated power.
 */
package calculator

import ble.BLESensorDataSource
import ble.data.HeartRateData
import ble.data.LocationData
import ble.data.PowerData
import ble.data.RecordData
import co.qualano.sprint.ui.record.components.RecordEngineInitializer
import co.qualano.sprint.ui.record.ext.registerCadenceDataListener
import co.qualano.sprint.ui.record.ext.unregisterCadenceDataListener
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.RecordTestApplication
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.EngineConfig
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recorder.LocationRecorder
import report.DataReporter

/**
 * The record engine's calculators fed a short ride record by record, each record seeing the one
 * before it as the pipeline's current record, as the pipeline hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordTestApplication::class)
class RecordCalculatorsTest {

    /**
     * Shared by every feed in a test; its current record is the previous one while calculators
     * run.
     */
    private val pipeline = DataPipeLine()
    private val locationRecorder = LocationRecorder()
    private val start = 1_700_000_000_000L

    @Before
    fun engine() {
        RecordEngine.Builder().setConfig(EngineConfig()).build()
    }

    @Test
    fun aShortRideGivesTimesDistanceSpeedsClimbHeartRateAndCalories() {
        // Each calculator after the ones whose values it reads.
        val calculators = listOf(
            ElapsedTimeCalculator(), SpeedDistanceCalculator(), MaxSpeedCalculator(), ElevationGradeCalculator(),
            HeartRateCalculator(), PowerDataCalculator(), CaloriesDataCalculator(), DistanceCalculator()
        )
        // The first 150 W falls at second 0 with no elapsed time before it, so only the later 250
        // W and six 200 W readings add energy.
        val watts = listOf(150.0, 250.0, 200.0, 200.0, 200.0, 200.0, 200.0, 200.0)
        var last = RecordData()
        for (i in 0..7) {
            // feed returns the record it was given, so last is always the newest record.
            last = feed(calculators, record(i, bpm = 120 + 5 * i, watts = watts[i]))
            // The highest altitude stays among the ride's altitudes, also as each 30 m segment closes.
            assertTrue("max altitude ${last.maxAltitude}", last.maxAltitude in 500.0..507.0)
        }

        // Records 0 to 7 span seven one-second steps.
        assertEquals(7L, last.duration)
        assertEquals(7L, last.durationMoving)
        assertEquals(1L, last.durationEach)
        // 10 m a second
        assertEquals(70.0, last.distance, 0.2)
        assertEquals(10.0, last.speed, 0.1)
        assertEquals(10.0, last.maxSpeed, 0.1)
        assertEquals(10.0, last.avgSpeedMoving, 0.1)
        assertEquals(10.0, last.avgSpeedTotal, 0.1)
        // Altitude averaged over 30 m segments (501.5 -> 505 m, gained in whole metres); the grade
        // of 10 % smoothed in over five records.
        assertEquals(3.0, last.elevationGain, 0.0)
        assertEquals(0.0, last.elevationLoss, 0.0)
        // 10 × (1 − 0.8^5) = 10 × (1 − 0.32768) ≈ 6.72 %.
        assertEquals(10.0 * (1 - Math.pow(0.8, 5.0)), last.grade.toDouble(), 0.05)
        // The last heart rate is 120 + 5 × 7 = 155.
        assertEquals(155, last.maxHeartRate)
        assertEquals(250.0, last.maxPower, 0.0)
        assertTrue(last.estPower > 0f)
        // 250 W then six times 200 W, one second each
        assertEquals(1450 / 4.184 / 0.24 / 1000.0, last.calories, 1e-6)
    }

    @Test
    fun inTheOrderTheAppRegistersThemTheySetTopSpeedAveragesAndPace() {
        // Registers the app's calculators; components returns them in that order, so the order
        // itself is under test.
        RecordEngineInitializer.initRecordEngine()
        val calculators = RecordEngine.instance.components<RecordCalculator>()
        var last = RecordData()
        for (i in 0..7) {
            last = feed(calculators, record(i, bpm = 120))
        }

        // 10 m a second
        assertEquals(10.0, last.speed, 0.1)
        assertEquals(10.0, last.maxSpeed, 0.1)
        assertEquals(10.0, last.avgSpeedMoving, 0.1)
        assertEquals(10.0, last.avgSpeedTotal, 0.1)
        // At 10 m/s a kilometre takes 100 s.
        assertEquals(100.0, last.pace, 1.0)
    }

    @Test
    fun cadenceAndWheelSpeedComeFromTheSensorCountersAcrossTheirRollOver() {
        // The source registers itself as a cadence listener on start and unregisters on stop,
        // which the finally block makes sure of.
        val source = BLESensorDataSource({ registerCadenceDataListener(this) }, { unregisterCadenceDataListener(this) })
        source.start()
        // 2.1 m per wheel revolution; 8 revolutions in 2 s give 8.4 m/s.
        val calculator = WheelSpeedCalculator(2.1f)
        try {
            // Every 2 s: 3 crank revolutions and 8 wheel revolutions; the crank count and both
            // event times (1/1024 s) roll over at 65536 on the way.
            val first = sense(source, calculator, 1000, 64000, 65532, 62000)
            val second = sense(source, calculator, 1008, 512, 65535, 64048)
            val third = sense(source, calculator, 1016, 2560, 2, 560)

            // The first reading has nothing before it to compare with.
            assertEquals(0, first.cadenceData!!.cadenceRpm)
            // 90 rpm, let up by at most 50 from the reading before
            assertEquals(50, second.cadenceData!!.cadenceRpm)
            assertEquals(90, third.cadenceData!!.cadenceRpm)
            assertEquals(8 * 2.1 / 2, third.cadenceData!!.speed, 1e-4)
            // The field named cadence holds revolutions times circumference, 8 × 2.1 = 16.8.
            assertEquals(8 * 2.1, third.cadenceData!!.cadence, 1e-4)
            assertTrue(third.hasCadence())
            assertEquals(70, third.cadence)

            // A wheel-only reading keeps the last crank counters and the cadence just worked out.
            val wheelOnly = sense(source, calculator, 1024, 4608, -1, -1)
            assertEquals(2, wheelOnly.cadenceData!!.sensorFlags)
            assertEquals(560, wheelOnly.cadenceData!!.crankRevolutions)
            assertEquals(90, wheelOnly.cadenceData!!.cadenceRpm)
            // The wheel still turns 8 times in 2 s, so the speed stays 8.4 m/s.
            assertEquals(8 * 2.1 / 2, wheelOnly.cadenceData!!.speed, 1e-4)
        } finally {
            source.stop()
            calculator.release()
        }
    }

    @Test
    fun badReadingsPausesAndLostFixesAreHeldOrClamped() {
        val calculators = listOf(ElapsedTimeCalculator(), SpeedDistanceCalculator(), HeartRateCalculator())
        feed(calculators, record(0, bpm = 100))
        // 260 exceeds the upper bound; the next record then drops to 0 and the one after reads 20.
        val spike = feed(calculators, record(1, bpm = 260))
        val dropout = feed(calculators, record(2, bpm = 0, state = RecordState.RECORD_STATE_PAUSED))
        val low = feed(calculators, record(3, bpm = 20, state = RecordState.RECORD_STATE_PAUSED))
        val resumed = feed(calculators, record(4, bpm = 120))
        val lost = feed(calculators, record(5, bpm = 120, gps = GPSState.GPS_STATE_LOST_GPS))

        // Heart rate clamped to 30..250; a missing beat within 3 s repeats the last one.
        assertEquals(250, spike.heartRateData!!.bpm)
        assertEquals(250, dropout.heartRateData!!.bpm)
        assertEquals(30, low.heartRateData!!.bpm)
        // The maximum takes the clamped 250, not the raw 260.
        assertEquals(250, resumed.maxHeartRate)
        // The seconds after a paused record are paused time, and paused records have no speed.
        assertEquals(2L, resumed.durationPausing)
        assertEquals(2L, resumed.durationMoving)
        assertEquals(0.0, low.speed, 0.0)
        // A paused record adds no distance, so the total stays at the dropout's value.
        assertEquals(dropout.distance, low.distance, 0.0)
        // Without a fix there is no speed, but the distance still adds up.
        assertEquals(0.0, lost.speed, 0.0)
        assertTrue(lost.distance > resumed.distance)
    }

    @Test
    fun aRideAfterAnEndedOneClimbsOnlyItsOwnMetres() {
        // Only the calculators the climb depends on.
        val calculators = listOf(ElapsedTimeCalculator(), SpeedDistanceCalculator(), ElevationGradeCalculator())
        var last = RecordData()
        for (ride in 1..2) {
            for (i in 0..7) {
                last = feed(calculators, record(i, bpm = 120))
            }
            // as the engine ends a ride
            pipeline.clearCurrentRecord()
            // Without clearing and release, the second ride's first record at 500 m would be
            // compared with the first ride's last at 507 m.
            calculators.forEach { it.release() }
        }
        // the same 3 m as the first ride
        assertEquals(3.0, last.elevationGain, 0.0)
        assertEquals(0.0, last.elevationLoss, 0.0)
    }

    @Test
    fun onTheFlatAt36KmHMostOfTheEstimatedPowerGoesIntoAirDrag() {
        // PowerDataCalculator comes after the speed calculator, whose values it reads.
        val calculators = listOf(ElapsedTimeCalculator(), SpeedDistanceCalculator(), PowerDataCalculator())
        var last = RecordData()
        for (i in 0..7) {
            last = feed(calculators, record(i, bpm = 120))
        }
        // about 250 W against the air and 40 W rolling at 10 m/s
        assertTrue("power ${last.estPower}", last.estPower in 250f..350f)
    }

    /** The ride i seconds in: about 10 m further north and 1 m higher each second. */
    private fun record(
        i: Int, bpm: Int, watts: Double = 0.0,
        state: RecordState = RecordState.RECORD_STATE_RECORDING, gps: GPSState = GPSState.GPS_STATE_NORMAL
    ) = RecordData(start + i * 1000L).apply {
        recordState = state
        gpsState = gps
        gpsData = LocationData(timestamp).apply {
            latitude = 48.0 + i * 0.00009
            longitude = 11.5
            altitude = 500.0 + i
        }
        heartRateData = HeartRateData(timestamp).apply { this.bpm = bpm }
        // At the default of 0 W no power reading is attached at all.
        if (watts > 0) {
            powerData = PowerData(timestamp).apply { power = watts }
        }
    }

    private fun feed(calculators: List<RecordCalculator>, record: RecordData): RecordData {
        // judge runs before the calculators, and the pipeline's current record is replaced only
        // after them, so each calculator sees the previous record.
        locationRecorder.judge(record, pipeline)
        calculators.forEach { it.calculate(record, pipeline) }
        pipeline.currentRecord = record
        return record
    }

    /** One CSC measurement as the sensor reports it, taken into the next record. */
    private fun sense(
        source: BLESensorDataSource, calculator: WheelSpeedCalculator,
        wheelRevolutions: Int, lastWheelTime: Int, crankRevolutions: Int, lastCrankTime: Int
    ): RecordData {
        // Reported through DataReporter and picked up by the source's listener; transform then
        // takes the latest reading into a fresh record.
        DataReporter.reportCscData(6, "C0:FF:EE:00:00:05", wheelRevolutions, lastWheelTime, crankRevolutions, lastCrankTime, -1, -1)
        val record = source.transform(RecordData())
        // preCalculate compares with the pipeline's current record, so each reading becomes
        // current before the next one.
        calculator.preCalculate(record, pipeline)
        pipeline.currentRecord = record
        return record
    }
}
