/*
 * Drives an indoor race end to end in Robolectric. After login, permissions and GPS, a
 * FitnessTrainer placed on the BleRadio is found by the sensor search. Each screen on the way
 * (record, search, trainer page, indoor ride) is built from the intent the previous one started.
 * From the start tap on, runUntil advances the main looper by the real time elapsed, so the race
 * timer and background work share one clock. The saved workout, the rank entry and the upload
 * status are polled the same way. Process-wide state is returned at the end: the bindRealServices
 * property, the sync watcher and the trainer's connection.
 */
package co.qualano.sprint.ui.record.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import app.workout.db.WorkoutDao;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.sync.WorkoutSyncWatcher;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.storage.room.XossRoomManager;
import co.qualano.sprint.ui.ble.SearchBleSensorActivity;
import co.qualano.sprint.ui.ble.fragment.BleDeviceSearchListFragment;
import co.qualano.sprint.ui.ble.sensors.ftms.StandardFTMSDeviceActivity;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.record.RecordActivity;
import co.qualano.sprint.ui.record.components.RecordService;
import co.qualano.sprint.ui.tool.permission.PermissionUtil;
import stubs.ble.BleRadio;
import stubs.ble.FitnessTrainer;

/**
 * From the launcher, signed in, the main screen's record entry opens the record screen, whose
 * sensor icon opens the sensor search; the trainer in range is listed and a tap on it stores it,
 * connects it and opens its page (StandardFTMSDeviceActivity), which opens
 * the indoor ride screen (IndoorBikeRecordActivity hosting IndoorBikeFragment), which shows what
 * the trainer (stubs.ble.FitnessTrainer) reports. Its start runs the 30 s race in the recording
 * service; the race is kept as an indoor cycling workout of the rider, its result dialog saves the
 * rider's rank entry with the gender picked, and the ride is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoorBikeRecordActivityTest {

    /**
     * Follows one race from the record entry, through the trainer's pairing and page, to a saved
     * workout, a rank entry and an upload.
     */
    @Test
    public void aRaceFromTheTrainersPageIsKeptRankedAndUploaded() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AccountRepository.get().register("indoor@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("indoor@example.com", "secret-1").toBlocking().first().isSuccess());
        long userId = AccountManager.getInstance().getUserId();
        // getRecordPermissions is a property of PermissionUtil's Kotlin companion, reached through
        // Companion from Java.
        shadowOf(app).grantPermissions(PermissionUtil.Companion.getRecordPermissions());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FitnessTrainer trainer = new FitnessTrainer("C0:FF:EE:00:00:13", "TRAINER 0013");
        // The third value given to ride is the power the indoor screen must show, checked as "215"
        // once it opens.
        trainer.ride(85, 30, 215);
        // Puts the trainer within reach of the app's scans.
        BleRadio.on(app).add(trainer);

        // From the launcher, signed in, to the main screen, whose record entry opens the record screen.
        MainUI main = Start.mainScreen();
        main.findViewById(R.id.tv_record).performClick();
        Intent recordIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), recordIntent.getComponent().getClassName());
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, recordIntent).setup().get();
        // The record screen's sensor icon opens the sensor search, which lists the trainer in range.
        ArrayList<View> sensors = new ArrayList<>();
        // The sensor icon is found by its content description, so it must be the only view
        // described as "Sensors".
        record.getWindow().getDecorView().findViewsWithText(sensors, "Sensors", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, sensors.size());
        sensors.get(0).performClick();
        Intent searchIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchBleSensorActivity.class.getName(), searchIntent.getComponent().getClassName());
        ActivityController<SearchBleSensorActivity> searchScreen = Robolectric.buildActivity(SearchBleSensorActivity.class, searchIntent).setup();
        SearchBleSensorActivity search = searchScreen.get();
        BleDeviceSearchListFragment list = (BleDeviceSearchListFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // Scan results arrive asynchronously, so this polls until a scanned device has the
        // trainer's address.
        runUntil(() -> list.getScanedList().stream().anyMatch(d -> trainer.getAddress().equals(d.getAddress())));
        // The trainer's index in the scan list; the poll above guarantees the loop stops inside
        // the list.
        int row = 0;
        while (!trainer.getAddress().equals(list.getScanedList().get(row).getAddress())) row++;
        RecyclerView found = list.requireView().findViewById(R.id.rv_scan);
        // as the window lays the list out, scrolled to the trainer's row as a rider would
        found.scrollToPosition(row);
        // idle() lays out the list after the scroll, so the trainer's view holder exists for the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap stores the trainer for the rider, connects it and opens its page.
        found.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_root).performClick();
        Intent pageIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(StandardFTMSDeviceActivity.class.getName(), pageIntent.getComponent().getClassName());
        // The search closes itself (its scan stops with it) once the page is on its way.
        runUntil(search::isFinishing);
        // The search is taken through pause, stop and destroy after it asks to finish, since an
        // ActivityController does not do that by itself.
        searchScreen.pause().stop().destroy();
        // The stored device must belong to the logged-in rider.
        assertEquals(userId, Device.getDeviceByAddress(trainer.getAddress()).getUserId());
        StandardFTMSDeviceActivity page = Robolectric.buildActivity(StandardFTMSDeviceActivity.class, pageIntent).setup().get();

        page.findViewById(R.id.tv_indoor_ride).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IndoorBikeRecordActivity.class.getName(), opened.getComponent().getClassName());
        IndoorBikeRecordActivity screen = Robolectric.buildActivity(IndoorBikeRecordActivity.class, opened).setup().get();
        TextView power = screen.findViewById(R.id.tvPower);
        // Polls until the trainer's reported power reaches the screen.
        runUntil(() -> "215".contentEquals(power.getText()));

        // Robolectric binds as Android does, handing the upload service the caller's intent
        String bindRealServices = System.setProperty("robolectric.bindRealServices", "true");
        screen.findViewById(R.id.tv_start).performClick();
        // After the 3 s countdown the race starts the recording service; Android runs it, and the
        // engine asks ActivityManager whether it runs.
        Intent[] started = new Intent[1];
        // Each getNextStartedService call removes one intent, so services started before
        // RecordService are skipped. The one-element array carries the found intent out of the
        // lambda.
        runUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && RecordService.class.getName().equals(started[0].getComponent().getClassName()));
        // create() runs onCreate with that intent. The running-service list set next reports
        // RecordService to the engine.
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, started[0]).create();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RecordService.class);
        shadowOf(activityManager).setServices(Collections.singletonList(running));

        // The race ends by itself after 30 s and stops the recording service.
        Intent[] stopped = new Intent[1];
        // Polled the same way: the race's own end stops the service, after about 30 s of looper
        // time kept in step with real time.
        runUntil(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null
                && RecordService.class.getName().equals(stopped[0].getComponent().getClassName()));
        service.destroy();

        List<Workout> workouts = WorkoutDao.getWorkouts("USER_ID=?", new String[]{String.valueOf(userId)}, "START_TIME DESC");
        assertEquals(1, workouts.size());
        Workout workout = workouts.get(0);
        assertEquals(32, workout.getWorkStatus());
        // The 20 to 40 s window leaves room on either side of the 30 s race.
        assertEquals(6, workout.getSubSport());
        assertTrue("duration " + workout.getDuration(), workout.getDuration() >= 20 && workout.getDuration() <= 40);

        // The saved race opens its result dialog, whose save keeps the rider's rank entry.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save) != null);
        // The latest dialog must be showing and hold the save button before it is filled in.
        Dialog result = ShadowDialog.getLatestDialog();
        ((EditText) result.findViewById(R.id.ed_nike_name)).setText("Rider 13");
        // The rider picks the gender the rank entry keeps (female is 1).
        result.findViewById(R.id.radio_female).performClick();
        result.findViewById(R.id.tv_save).performClick();
        // The query's future is awaited on the polling thread with get(), and the executor is shut
        // down once the entry appears.
        ExecutorService io = Executors.newSingleThreadExecutor();
        runUntil(() -> {
            try {
                // Room reads off the main thread
                return io.submit(() -> XossRoomManager.Companion.getInstance().queryWorkoutRankDataAll(false)).get().stream()
                        .anyMatch(rank -> "Rider 13".equals(rank.getNikeName()) && workout.getUuid().equals(rank.getWorkoutId())
                                && rank.getGender() == 1);
            } catch (Exception e) {
                // get() throws checked exceptions that a BooleanSupplier cannot, so they are
                // rethrown unchecked and fail the test.
                throw new IllegalStateException(e);
            }
        });
        io.shutdown();

        // Ending the race also starts the ride's upload (500 ms later), which marks it uploaded.
        int uploaded = Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded);
        runUntil(() -> WorkoutDao.getWorkoutById(workout.getId()).getUploadStatus() == uploaded);
        if (bindRealServices == null) System.clearProperty("robolectric.bindRealServices");
        // The upload's connection (a process static) outlives this test's application: let it go
        // as Android does when that application's service is gone.
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        // The device manager's link is a process-wide thing: let the trainer go for the tests after this one.
        AppStorageHelper.disconnect(trainer.getAddress());
        // The disconnect is awaited until the trainer reports no connection.
        runUntil(() -> !trainer.isConnected());
    }

    /** Runs the main looper in step with the clock (the race's timer and the engine's records agree). */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The looper is advanced by exactly the real time since the last round, so looper time
        // tracks the wall clock. For example, a 20 ms sleep that took 23 ms advances it 23 ms.
        long last = System.currentTimeMillis();
        // Fails after 60 s of real time. The condition is checked before each round, so one that
        // already holds costs no time.
        long deadline = last + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }
}
