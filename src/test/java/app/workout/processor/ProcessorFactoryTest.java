/*
 * Drives the processor that ProcessorFactory builds for type 3 through init, process and release
 * on a freshly set-up database, then reads what was stored back through WorkoutDao. The cases are
 * the summary of a five-record ride, the altitude and source of a single point, a workout read
 * while another thread caches cursor column indexes, and a batch update whose expected row count
 * is not met.
 */
package app.workout.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.evrolio.lib_record.RecordTestApplication;
import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.database.Cursor;

import com.lorvodex.lib.core.db.WorkoutContentProvider;
import com.lorvodex.lib.core.db.WorkoutDatabase;
import com.lorvodex.lib.core.entity.BaseEntityImpl;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.UUID;

import app.track.GpsFix;
import app.track.HeartRateData;
import app.track.TrackRecord;
import app.workout.db.WorkoutDao;
import core.WorkoutProcessor;

/** A workout processor turns track records into a stored workout with its track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class ProcessorFactoryTest {

    @Test
    public void trackProcessorStoresTheWorkoutAndItsPoints() {
        WorkoutDatabase.setUp();
        WorkoutProcessor processor = ProcessorFactory.create(3);
        // After init the workout already has a database id, before any record is processed.
        processor.init(null);
        Workout workout = processor.getWorkout();
        assertNotNull(workout.getId());

        long start = 1_700_000_000_000L;
        // The max is 140. The four non-zero readings sum to 490, so 490 / 4 = 122.5 is stored as
        // 122; counting the zero would give 98.
        int[] heartRates = {100, 0, 140, 120, 130};
        for (int i = 0; i < heartRates.length; i++) {
            GpsFix fix = new GpsFix();
            // The fixes step 0.0001° north and are one second apart.
            fix.setLatitude(48.0 + i * 0.0001);
            fix.setLongitude(11.5);
            fix.setTime(start + i * 1000L);
            TrackRecord record = new TrackRecord();
            record.setGps(fix);
            HeartRateData heartRate = new HeartRateData();
            heartRate.setHeartRate(heartRates[i]);
            record.setHeartRateData(heartRate);
            processor.process(record);
        }
        // The workout's end time and heart-rate figures are read only after release.
        processor.release();

        Workout saved = WorkoutDao.getWorkoutByUuid(workout.getUuid());
        assertEquals(32, saved.getWorkStatus());
        assertEquals(start, saved.getStartTime());
        // The end time is the fifth fix's time, start + 4 × 1000.
        assertEquals(start + 4000, saved.getEndTime());
        assertEquals(140, saved.getMaxHeartRate());
        // the zero reading is left out of the average
        assertEquals(122, saved.getAvgHeartRate());
        // The record with the zero reading still yields a point, so all five are stored.
        assertEquals(5, WorkoutDao.countTrackPointsByWorkout(saved.getId()));
    }

    /**
     * A stored point keeps the altitude of its fix, as the record's and as the GPS altitude, and the
     * workout and the point take the fix's location source.
     */
    @Test
    public void trackProcessorStoresTheAltitudeOfEachFix() {
        WorkoutDatabase.setUp();
        WorkoutProcessor processor = ProcessorFactory.create(3);
        processor.init(null);
        GpsFix fix = new GpsFix();
        fix.setLatitude(48.0);
        fix.setLongitude(11.5);
        fix.setAltitude(520.5);
        fix.setTime(1_700_000_000_000L);
        fix.setSatelliteCount(9);
        fix.setLocationSource(10);
        TrackRecord record = new TrackRecord();
        record.setGps(fix);
        processor.process(record);
        processor.release();

        TrackPoint point = WorkoutDao.getTrackPointsByWorkout(processor.getWorkout().getId()).get(0);
        assertEquals(520.5, point.getAltitude(), 0);
        assertEquals(520.5, point.getAltitudeGps(), 0);
        assertEquals(10, point.getSource());
        assertEquals(10, WorkoutDao.getWorkoutById(processor.getWorkout().getId()).getLocSource());
    }

    /** A stored workout reads back whole while another thread is parsing track points. */
    @Test
    public void aWorkoutReadsBackWhileAnotherThreadParsesTrackPoints() throws InterruptedException {
        WorkoutDatabase.setUp();
        WorkoutProcessor processor = ProcessorFactory.create(3);
        processor.init(null);
        Workout workout = processor.getWorkout();
        // the other thread is between caching its cursor's columns and clearing them
        Thread parser = new Thread(() -> {
            Cursor points = WorkoutDao.queryTrackPointCursor(null, null, null, null, null, 0, 0);
            // The column cache is filled through a static call from a second thread, using a
            // track-point cursor rather than a workout one.
            BaseEntityImpl.cacheColumnIndex(points);
            points.close();
        });
        parser.start();
        // join waits for the parser thread to finish before the workout is read.
        parser.join();
        assertEquals(workout.getUuid(), WorkoutDao.getWorkoutById(workout.getId()).getUuid());
    }

    /** A batch whose operation fails reaches the caller as that failure, not as an empty result. */
    @Test
    public void aFailedBatchReachesTheCaller() {
        WorkoutDatabase.setUp();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The selection names a fresh random UUID, so no row matches. With an expected count of 1,
        // ContentProviderOperation then fails with OperationApplicationException instead of
        // returning a zero count.
        operations.add(ContentProviderOperation.newUpdate(WorkoutContentProvider.workoutUri)
                .withSelection("UUID=?", new String[]{UUID.randomUUID().toString()})
                .withValue("TITLE", "Ride").withExpectedCount(1).build());
        // applyOperations must pass that exception on to the caller.
        assertThrows(OperationApplicationException.class, () -> WorkoutDao.applyOperations(operations));
    }
}
