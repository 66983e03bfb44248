package co.qualano.sprint.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.workout.db.WorkoutDao;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;

/**
 * J14: a finished ride of the signed-in rider, written through the app's WorkoutDao, is uploaded
 * to the API stand-in by WorkoutSyncService.startAutoSync (the service bound as
 * Android binds it)
 * and comes back marked uploaded with the server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSyncServiceTest {

    @Test
    public void startAutoSyncUploadsAFinishedRide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountRepository.get().register("uploader@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("uploader@example.com", "secret-1").toBlocking().first().isSuccess());
        long userId = AccountManager.getInstance().getUserId();

        long start = System.currentTimeMillis() - 600_000L;
        Workout workout = new Workout();
        workout.setUuid(UUID.randomUUID().toString());
        workout.setUserId(userId);
        workout.setSport(3);
        workout.setStartTime(start);
        workout.setEndTime(start + 60_000L);
        workout.setDuration(60);
        workout.setDistance(500);
        workout.setWorkStatus(32);
        workout.setUploadStatus(Enums.UploadStatus.NotUpload);
        long id = WorkoutDao.saveWorkout(workout);
        assertTrue(id > 0);
        List<TrackPoint> points = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            TrackPoint point = new TrackPoint();
            point.setWorkoutId(id);
            point.setSource(1);
            point.setTime(start + i * 1000L);
            point.setLatitude(22.5 + i * 0.0001);
            point.setLongitude(113.9 + i * 0.0001);
            point.setAltitude(10);
            point.setSpeed(8);
            points.add(point);
        }
        WorkoutDao.saveTrackPoints(points);

        // Robolectric then binds as Android does: it creates the manifest's service and hands it
        // the caller's intent in onBind.
        System.setProperty("robolectric.bindRealServices", "true");
        // The watcher is a process static: drop a binder an earlier test's app left in it, whose
        // service may still hold that test's unfinished ride upload.
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        WorkoutSyncService.startAutoSync(app);

        Workout uploaded = WorkoutDao.getWorkoutById(id);
        for (int i = 0; i < 300 && uploaded.getUploadStatus() != Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            uploaded = WorkoutDao.getWorkoutById(id);
        }
        assertEquals(Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded), uploaded.getUploadStatus());
        assertTrue(uploaded.getServerId() > 0);
    }
}
