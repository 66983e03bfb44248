/*
 * Runs the track detectors and calculators directly on made-up TrackRecords. record places each
 * fix straight north of a fixed start, one second after the last, so distances in metres and
 * speeds are set directly. The tests cover AutoPauseDetector, PauseChecker, PointFilter's distance
 * gate, and ElevationGradeCalc on a 10 % ramp. They also cover KmSplitCalc saving pace points to
 * the workout database.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrolio.lib_record.RecordTestApplication;
import com.lorvodex.lib.core.db.WorkoutDatabase;
import com.lorvodex.lib.core.entity.PacePoint;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.track.GpsFix;
import app.track.TrackRecord;
import app.workout.db.WorkoutDao;

/** The detectors and calculators the workout processors run each track record through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class CalcDetectorsTest {

    /**
     * JUnit makes a new instance per test, so every test starts its clock at the same point.
     */
    private long time = 1_700_000_000_000L;

    /** A record of a fix {@code north} meters north of the start, one second after the previous one. */
    private TrackRecord record(double north, double speed) {
        GpsFix fix = new GpsFix();
        // About 111,195 m per degree of latitude on a mean Earth radius, so 15 m north adds about
        // 0.000135 degrees.
        fix.setLatitude(48.0 + north / 111_195.0);
        fix.setLongitude(11.5);
        fix.setSpeedGps((float) speed);
        time += 1000;
        fix.setTime(time);
        TrackRecord record = new TrackRecord();
        record.setGps(fix);
        return record;
    }

    @Test
    public void autoPauseDetectorPausesOnlyWithoutAFreshFix() {
        AutoPauseDetector detector = new AutoPauseDetector();
        // no fix since the start counts as standing still for long
        assertTrue(detector.isAutoPaused(new TrackRecord()));
        TrackRecord moving = record(0, 5);
        assertFalse(detector.isAutoPaused(moving));
        // the same fix again, but only just now
        assertFalse(detector.isAutoPaused(moving));
    }

    @Test
    public void pauseCheckerPausesAfterSlowRecordsInARowAndResetsOnAFastOne() {
        PauseChecker checker = new PauseChecker();
        List<Boolean> slow = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // At 0.3 m/s only the fourth slow record in a row counts as a pause.
            slow.add(checker.isPause(record(i, 0.3)));
        }
        // cycling needs more than three slow records
        assertEquals(List.of(false, false, false, true), slow);
        // A fast record resets the count, so the next slow record starts again from one.
        assertFalse(checker.isPause(record(10, 5)));
        assertFalse(checker.isPause(record(11, 0.3)));
    }

    @Test
    public void pointFilterKeepsOnlyPointsFarEnoughFromTheLastKeptOne() {
        PointFilter filter = new PointFilter();
        assertTrue(filter.accept(record(0, 5)));
        // Distance is measured from the last kept point: 5 m is too close, 15 m from 0 is kept,
        // and 20 m is only 5 m past 15.
        assertFalse(filter.accept(record(5, 5)));
        assertTrue(filter.accept(record(15, 5)));
        assertFalse(filter.accept(record(20, 5)));
    }

    @Test
    public void elevationGradeCalcFindsTheClimbOfARampOfTenPercent() {
        ElevationGradeCalc calc = new ElevationGradeCalc();
        float gain = 0;
        for (int i = 0; i <= 30; i++) {
            // Points 50 m apart and 5 m higher each time: 31 points cover 1500 m and 150 m of
            // climb.
            TrackRecord point = record(i * 50.0, 5);
            point.setAltitude(100 + i * 5.0);
            calc.addPoint(point);
            // getElevation is read after every point and added up, so it is taken as the amount
            // for that step.
            gain += calc.getElevation();
        }
        // 1.5 km at 10 %: the segments closed after the first (the baseline) climb about 100 m
        assertEquals(100, gain, 20);
        assertTrue("grade " + calc.getGrade(), calc.getGrade() > 5 && calc.getGrade() <= 10.5);
    }

    @Test
    public void kmSplitCalcSavesASplitForEachKilometerAndTheRestAtTheEnd() {
        // The database must be set up before KmSplitCalc saves through it or WorkoutDao reads from
        // it.
        WorkoutDatabase.setUp();
        Workout workout = new Workout();
        workout.setUuid(UUID.randomUUID().toString());
        workout.setSport(2);
        KmSplitCalc splits = new KmSplitCalc();
        // Distances go 300 to 2400 m, so whole kilometres are passed twice and two type 1 points
        // are saved.
        for (int i = 1; i <= 8; i++) {
            workout.setDistance(i * 300);
            workout.setDuration(i * 60L);
            splits.updateSplits(workout, record(i * 300, 5));
        }
        List<PacePoint> points = WorkoutDao.getPacePointsByUuid(workout.getUuid());
        assertEquals(2, points.size());
        assertEquals(1, points.get(0).getType());
        assertTrue(points.get(0).getDistance() >= 1000);

        // With this work status the next update saves the part after the last whole kilometre as a
        // type 4 point, a third row.
        workout.setWorkStatus(32);
        splits.updateSplits(workout, record(2450, 5));
        points = WorkoutDao.getPacePointsByUuid(workout.getUuid());
        assertEquals(3, points.size());
        assertEquals(4, points.get(2).getType());
    }
}
