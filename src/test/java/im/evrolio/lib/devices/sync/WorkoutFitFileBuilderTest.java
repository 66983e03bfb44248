/*
 * Builds a FIT file from a three-point phone workout with WorkoutFitFileBuilder, then reads it
 * back through FitManager and checks what its listener receives. The listener collects record and
 * session messages and the sport into a synchronized list and one-element arrays. A latch is
 * released either by the null message taken as the end of the file or by an error, and the test
 * thread waits on it for up to ten seconds before asserting. The manager is released after each
 * test.
 */
package im.evrolio.lib.devices.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garmin.fit.Mesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A ride recorded on the phone has no FIT file; before upload it is written as one, which the
 * app's own FitManager must read back: the sport first, then one record per track point in order
 * (position and heart rate kept), then the session totals.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFitFileBuilderTest {

    /**
     * A fresh directory for each test, deleted afterwards; both the built FIT file and the
     * manager's working path live in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept in a field so release() can free it even when an assertion fails partway through; it
     * stays null if the test fails before the manager is created.
     */
    private FitManager manager;

    @After
    public void release() {
        if (manager != null) {
            manager.release();
        }
    }

    @Test
    public void phoneRideIsReadBackByTheFitManager() throws Exception {
        // Start time in epoch milliseconds, a whole second, so timestamps can come back from FIT's
        // second resolution unchanged.
        long start = 1_700_000_000_000L;
        Workout workout = new Workout();
        // The assertion below expects this sport code to come back from the file as Sport.CYCLING.
        workout.setSport(2);
        workout.setStartTime(start);
        workout.setEndTime(start + 2_000L);
        workout.setDuration(2);
        workout.setDistance(20.0);
        List<TrackPoint> points = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TrackPoint point = new TrackPoint();
            // Point i gets time start + i s, latitude 31.2 + i·0.0001, distance 10·i m and heart
            // rate 120 + i, so point 2 carries 20 m and 122 bpm, the values checked on the last
            // record.
            point.setTime(start + i * 1000L);
            point.setLatitude(31.2 + i * 0.0001);
            point.setLongitude(121.5);
            point.setDistance(10.0 * i);
            point.setHeartRate(120 + i);
            points.add(point);
        }

        // The builder gets the temporary folder's path and "ride", and returns the written File
        // whose path the transfer uses below.
        File fit = new WorkoutFitFileBuilder(folder.getRoot().getAbsolutePath(), "ride").build(workout, points);

        final List<RecordMesg> records = Collections.synchronizedList(new ArrayList<>());
        // One-element arrays let the anonymous listener hand results to the test thread, since
        // captured locals must be effectively final.
        final SessionMesg[] session = new SessionMesg[1];
        final Sport[] sport = new Sport[1];
        final Throwable[] error = new Throwable[1];
        final CountDownLatch finished = new CountDownLatch(1);
        manager = new FitManager(folder.getRoot().getAbsolutePath(), new FitManager.Listener() {
            @Override
            public void onFitReceived(FitTransfer fitTrans) {
            }

            @Override
            public void onMesg(FitTransfer transfer, Mesg mesg) {
                // A null message is taken as the end of the decoded file; counting down here
                // releases the await below.
                if (mesg == null) {
                    finished.countDown();
                } else if (mesg.getNum() == MesgNum.RECORD) {
                    // Wraps the generic message in a typed RecordMesg so its fields can be read
                    // through accessors.
                    records.add(new RecordMesg(mesg));
                } else if (mesg.getNum() == MesgNum.SESSION) {
                    session[0] = new SessionMesg(mesg);
                }
            }

            @Override
            public void onSport(FitTransfer transfer, SessionMesg sessionMesg) {
                sport[0] = sessionMesg.getSport();
            }

            @Override
            public void onError(FitTransfer fitTrans, Throwable throwable) {
                // Storing the error before counting down means assertNull sees it once the await
                // returns.
                error[0] = throwable;
                finished.countDown();
            }
        });
        FitTransfer transfer = FitTransfer.obtain();
        transfer.setTransferId(1);
        transfer.setPath(fit.getAbsolutePath());
        manager.enqueue(transfer);
        // Fails if neither the end marker nor an error arrived within ten seconds.
        assertTrue(finished.await(10, TimeUnit.SECONDS));

        assertNull(error[0]);
        assertEquals(Sport.CYCLING, sport[0]);
        assertEquals(3, records.size());
        // Heart rate comes back as a Short; point 2 was given 120 + 2.
        assertEquals(Short.valueOf((short) 122), records.get(2).getHeartRate());
        assertEquals(20f, records.get(2).getDistance(), 0.01f);
        // FIT stores latitude in semicircles, where 2^31 is 180 degrees; point 1 at 31.2001° is
        // about 31.2001 × 2^31 / 180 ≈ 372,231,700 semicircles, and one semicircle is about
        // 8.4e-8°, well inside the 1e-6 tolerance.
        double latitude = records.get(1).getPositionLat() * 180.0 / Math.pow(2, 31);
        assertEquals(31.2001, latitude, 1e-6);
        // The last point at start + 2000 ms is a whole second, so it survives FIT's
        // second-resolution timestamp exactly.
        assertEquals(start + 2_000L, records.get(2).getTimestamp().getDate().getTime());
        assertEquals(20f, session[0].getTotalDistance(), 0.01f);
        // Total timer time is in seconds and should match the workout's duration of 2.
        assertEquals(2f, session[0].getTotalTimerTime(), 0.01f);
    }
}
