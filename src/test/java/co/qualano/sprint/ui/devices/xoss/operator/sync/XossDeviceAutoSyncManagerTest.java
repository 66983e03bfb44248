/*
 * Drives the app's automatic ride sync end to end against a simulated bike computer on the test
 * radio, then checks what lands in the workout store. The public static helpers here (signIn,
 * computer, connect, connectAndAwaitAutoSync, received, fitRide, runUntil) are also used by the
 * device log and route book tests. Changing their waits or file contents therefore changes those
 * tests too. connect only starts the link; callers wait for its effects with runUntil, which pumps
 * the main looper while background threads work.
 */
package co.qualano.sprint.ui.devices.xoss.operator.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.fit.DateTime;
import com.garmin.fit.File;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.AppStorageHelper;
import app.workout.db.WorkoutDao;
import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.sync.WorkoutSyncWatcher;
import co.qualano.sprint.ui.devices.xoss.operator.operator.XossDeviceOperators;
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel;
import co.qualano.sprint.viewmodel.TipAction;
import device.ControllerFactory;
import im.evrolio.lib.devices.api.SmartDevice;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The rides on a bike computer are synced by themselves once it connects. App.initDevices
 * registers the sync tasks with XossDeviceAutoSyncManager; on the connection the computer's task
 * has its operator's view model fetch the ride list and each new ride's FIT file, which the FIT
 * processor turns into a workout of the signed-in rider.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceAutoSyncManagerTest {
    /**
     * The ride's file name on the computer; both tests put their FIT bytes under this name.
     */
    private static final String RIDE = "20240501093000.fit";
    /**
     * FIT DateTime seconds of the ride's start; the records are stamped from START through START +
     * 150.
     */
    private static final long START = 1_030_000_000L;

    @Test
    public void aRideOnTheComputerIsSyncedIntoTheWorkoutsOnConnect() throws Exception {
        long userId = signIn("autosync@example.com");
        // The saved ride's upload binds WorkoutSyncService (DefaultFitProcessor.onComplete):
        // Robolectric binds the real service as Android does, its onBind reading the ride's id.
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        // setProperty returns the old value, so the finally block clears the property only when
        // this test set it. The process-wide WorkoutSyncWatcher.INSTANCE is told of a disconnect
        // just before this line and again in finally, so the test neither inherits a binding nor
        // leaves one behind.
        String bindRealServices = System.setProperty("robolectric.bindRealServices", "true");
        try {
            BikeComputer computer = computer("C0:FF:EE:00:00:11", "NAV 0011", "SN0011");
            computer.putFile(RIDE, fitRide());
            connect(computer, "C0:FF:EE:00:00:11");

            // Waits for any workout row of this rider; the ride is the first of them.
            runUntil(() -> !rides(userId).isEmpty());
            Workout ride = rides(userId).get(0);
            // An existing row is not enough: the test waits until the stored row has a distance
            // before reading its figures.
            runUntil(() -> WorkoutDao.getWorkoutById(ride.getId()).getDistance() > 0);
            Workout synced = WorkoutDao.getWorkoutById(ride.getId());
            // Matches the session written by fitRide: 1200 m within 0.5 m, and 150 s.
            assertEquals(1200.0, synced.getDistance(), 0.5);
            assertEquals(150, synced.getDuration());
            assertEquals(2, synced.getSport());

            // The upload ends within this test; its connection (a process static) goes with this
            // test's application.
            short uploaded = Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded);
            // The test ends only after the upload finishes, so no upload is still running when the
            // next test starts.
            runUntil(() -> WorkoutDao.getWorkoutById(ride.getId()).getUploadStatus() == uploaded);
        } finally {
            if (bindRealServices == null) System.clearProperty("robolectric.bindRealServices");
            WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        }
    }

    /**
     * A ride whose file is damaged (its CRC fails) is reported on the computer's view model and
     * lands no ride in the workouts.
     */
    @Test
    public void aDamagedRideIsReportedAndLandsNoRide() throws Exception {
        long userId = signIn("damaged@example.com");
        BikeComputer computer = computer("C0:FF:EE:00:00:12", "NAV 0012", "SN0012");
        byte[] ride = fitRide();
        // A FIT file ends in a two-byte CRC. XOR with 0x5A changes the byte six from the end,
        // which lies in the data before the CRC, so the stored CRC no longer matches.
        ride[ride.length - 6] ^= 0x5A;
        computer.putFile(RIDE, ride);
        connect(computer, "C0:FF:EE:00:00:12");

        // The view model of the computer's operator, looked up by the same address and name used
        // in connect and by type 28.
        XossSGDeviceViewModel viewModel = XossDeviceOperators.Companion.getInstance()
                .getSGXossDeviceOperator("C0:FF:EE:00:00:12", "NAV 0012", 28).getViewModel();
        // Waits for the first tip the view model posts about the failed ride.
        runUntil(() -> viewModel.getTipsMutableLiveData().getValue() != null);
        TipAction tip = viewModel.getTipsMutableLiveData().getValue();
        assertFalse(tip.isSuccess());
        assertTrue(tip.getMsg(), tip.getMsg().contains("CRC"));
        // Rows may exist for this rider, but none of them may carry the damaged ride's distance.
        for (Workout workout : rides(userId)) {
            assertEquals(0.0, workout.getDistance(), 0.0);
        }
    }

    /**
     * Registers the rider with a fixed password without checking the result, requires the login to
     * succeed, and returns the signed-in user's id.
     */
    public static long signIn(String email) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
        return AccountManager.getInstance().getUserId();
    }

    /** A computer with the user profile the app reads before it asks for the rides. */
    public static BikeComputer computer(String address, String name, String serial) {
        BikeComputer computer = new BikeComputer(address, name, "NAV-1", serial);
        // The profile's device_model and sn match the model and serial the BikeComputer was built
        // with.
        computer.putFile("user_profile.json", ("{\"device_model\":\"NAV-1\",\"sn\":\"" + serial
                + "\",\"updated_at\":1,\"version\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        return computer;
    }

    /**
     * The paired computer comes in range and the app's device manager connects to it.
     */
    static void connect(BikeComputer computer, String address) throws InterruptedException {
        BleRadio radio = BleRadio.on(RuntimeEnvironment.getApplication());
        // add returns the computer's handle on the radio, and bond pairs it, because the app
        // connects to a paired computer.
        radio.bond(radio.add(computer));
        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(address);
        device.setName(computer.getName());
        device.setType(28);
        // Starts the link and returns right away; callers wait for what follows.
        AppStorageHelper.connect(device);
    }

    /** Connects the computer and waits until App's auto sync has read its ride list and is done. */
    public static void connectAndAwaitAutoSync(BikeComputer computer) throws InterruptedException {
        connect(computer, computer.getAddress());
        // The controller must exist before received can attach its listener to it.
        runUntil(() -> ControllerFactory.getController(computer.getAddress()) != null);
        List<String> received = received(computer);
        // Done once the ride list workouts.json has arrived and the controller's state reads 17,
        // the value this wait treats as finished.
        runUntil(() -> received.contains("workouts.json") && ControllerFactory.getController(computer.getAddress()).getDeviceState() == 17);
    }

    /** The names of the files the computer sends the app from now on. */
    public static List<String> received(BikeComputer computer) {
        // A thread-safe list: the listener adds names as files arrive while the test's polling
        // loop reads it.
        List<String> names = new CopyOnWriteArrayList<>();
        ControllerFactory.getController(computer.getAddress()).addListener(new CommandListener() {
            public void onProgressUpdate(CommandFrame frame, float progress) { }
            public void onCmdStatus(CommandFrame frame, int status, byte[] data) { }
            // Keeps only the file name, so callers can match names such as workouts.json wherever
            // the file was saved.
            public void onFileReceived(String path) { names.add(new java.io.File(path).getName()); }
        });
        return names;
    }

    static List<Workout> rides(long userId) {
        // Every workout row of this user, in no particular order.
        return WorkoutDao.getWorkouts("USER_ID = ?", new String[]{String.valueOf(userId)}, null);
    }

    /** A ride written with the FIT SDK: 150 s at 8 m/s, then its session (1200 m, 150 s). */
    public static byte[] fitRide() throws IOException {
        java.io.File file = Files.createTempFile("ride", ".fit").toFile();
        FileEncoder encoder = new FileEncoder(file, Fit.ProtocolVersion.V2_0);
        FileIdMesg id = new FileIdMesg();
        id.setType(File.ACTIVITY);
        id.setManufacturer(Manufacturer.DEVELOPMENT);
        id.setTimeCreated(new DateTime(START));
        encoder.write(id);
        // 151 records, one per second from 0 to 150 inclusive, at a steady 8 m/s. The last
        // record's distance is 8 * 150 = 1200 m, which matches the session.
        for (int second = 0; second <= 150; second++) {
            RecordMesg record = new RecordMesg();
            record.setTimestamp(new DateTime(START + second));
            // Degrees become FIT semicircles as degrees / 180 * 2^31, so 47.37 degrees gives about
            // 565146113. Latitude rises 0.00007 degrees a second while longitude stays at 8.54.
            record.setPositionLat((int) ((47.37 + second * 0.00007) / 180 * Math.pow(2, 31)));
            record.setPositionLong((int) (8.54 / 180 * Math.pow(2, 31)));
            record.setHeartRate((short) 130);
            record.setSpeed(8.0f);
            record.setDistance(8.0f * second);
            encoder.write(record);
        }
        SessionMesg session = new SessionMesg();
        session.setTimestamp(new DateTime(START + 150));
        session.setStartTime(new DateTime(START));
        session.setSport(Sport.CYCLING);
        session.setTotalDistance(1200f);
        session.setTotalTimerTime(150f);
        session.setTotalElapsedTime(150f);
        encoder.write(session);
        // close finishes the file, so the bytes are read only after it.
        encoder.close();
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Each check gives 20 ms of main looper time and 20 ms of real sleep; the loop fails after 30
     * s of wall time. The route book and device log tests call this method as well.
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
