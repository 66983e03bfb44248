package co.qualano.sprint.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.workout.db.WorkoutDao;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.dagger.account.AccountCoreModule_ProvideAccessTokenFactory;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.history.WorkoutClientImpl;
import co.qualano.sprint.net.history.WorkoutClientImpl_Factory;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;
import co.qualano.sprint.ui.history.HistoryActivity;
import co.qualano.sprint.ui.main.MainUI;

/**
 * A finished ride of the signed-in rider, written through the app's WorkoutDao, is uploaded
 * to the API stand-in by the sync the history screen starts when it is opened from the main
 * screen (WorkoutSyncService bound as Android binds it). The server already holds a ride under
 * its uuid (an upload whose answer was lost) and refuses it as a duplicate (code 20102): the ride
 * takes a new uuid, and the next opening of the history uploads it and marks it uploaded with the
 * server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSyncServiceTest {

    @Test
    public void aRideTheServerHoldsIsUploadedUnderANewUuidOnTheNextSync() throws Exception {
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
        workout.setPowerNP(215);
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

        String uuid = workout.getUuid();
        File fit = File.createTempFile("ride", ".fit");
        Files.write(fit.toPath(), new byte[]{14, 16, 0, 0});
        WorkoutClientImpl client = WorkoutClientImpl_Factory.create(
                AccountCoreModule_ProvideAccessTokenFactory.create(AccountManager::getInstance)).get();
        GenericResponse<JsonObject> held = client.uploadWorkout(new WorkoutInfo(workout), new WorkoutExtra(uuid, fit.getPath(), null));
        assertTrue(held.isSuccess());

        // Robolectric then binds as Android does: it creates the manifest's service and hands it
        // the caller's intent in onBind.
        String bindRealServices = System.setProperty("robolectric.bindRealServices", "true");
        // The watcher is a process static: drop a binder an earlier test's app left in it, whose
        // service may still hold that test's unfinished ride upload.
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        Activity main = Start.mainScreen();
        assertEquals(MainUI.class, main.getClass());

        openHistory(main);
        short notUploaded = Workout.ParseUploadStatus(Enums.UploadStatus.NotUpload);
        await(() -> {
            Workout refused = WorkoutDao.getWorkoutById(id);
            return !uuid.equals(refused.getUuid()) && refused.getUploadStatus() == notUploaded;
        });

        openHistory(main);
        short uploadedStatus = Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded);
        await(() -> WorkoutDao.getWorkoutById(id).getUploadStatus() == uploadedStatus);
        Workout uploaded = WorkoutDao.getWorkoutById(id);
        assertTrue(uploaded.getServerId() > 0);
        // kept in milliseconds, as the history's check for a ride uploaded in the last minute reads it
        assertTrue("upload time " + uploaded.getUploadTime(), System.currentTimeMillis() - uploaded.getUploadTime() < 60_000L);
        assertNotEquals(held.getData().get("id").getAsLong(), uploaded.getServerId());
        // the server keeps the ride's normalized power
        assertEquals(Double.valueOf(215), client.requestWorkoutDetail(uploaded.getServerId()).getPowerNP());
        if (bindRealServices == null) System.clearProperty("robolectric.bindRealServices");
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
    }

    /** The main screen's activities entry opens the history, which starts a sync. */
    private static void openHistory(Activity main) {
        main.findViewById(R.id.tv_activities).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(HistoryActivity.class, opened).setup();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("not within 30 s", condition.getAsBoolean());
    }
}
