/*
 * Checks that a route book travels from the API to a simulated bike computer, from both the SG and
 * the FG screens, through the app's download service. Each test signs in, saves route books on the
 * API with routeBook, and connects the computer with the sync test's helpers. It then walks the
 * screens as a rider taps through them, building each activity from the intent Robolectric
 * recorded as started. Waits watch the file names the computer sends back and the view model's
 * idle check, because every screen reads the computer's route list as it opens. Tests that keep
 * the link end by disconnecting, since the device manager's link is process-wide.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.RouteBookBuildRepository;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGDeviceRouteBookActivity;
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGImportRouteBookActivity;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.ble.BikeComputer;

/**
 * From the computer's route book screen (DeviceRouteBookActivity), "import" opens the import
 * screen, which lists the rider's route books; its "import" downloads the chosen one's route file
 * from the API and sends it to the connected bike computer when the computer has room for it; an
 * FG computer without room gets none, and its import screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportRouteBookActivityTest {

    /**
     * A two-point GPX track; routeBook uploads it to create each route book before the route file
     * is attached.
     */
    private static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<trk><trkseg><trkpt lat=\"47.37\" lon=\"8.54\"><ele>410</ele></trkpt>"
            + "<trkpt lat=\"47.38\" lon=\"8.55\"><ele>420</ele></trkpt></trkseg></trk></gpx>\n";

    @Test
    public void aRouteBookIsSentToTheComputer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("import@example.com");
        // The lake book's 12-step route file is kept so its bytes can be compared with what the
        // computer stores. The river book with 8 steps gives a second row to choose against.
        byte[] ro = routeFile(12);
        long routeId = routeBook("Lake loop", ".ro", ro);
        routeBook("River loop", ".ro", routeFile(8));
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:20", "NAV 0020", "SN0020");
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);
        // An empty computer: it reports all of its 16384 KiB free.
        computer.removeFile("user_profile.json");
        // Listening starts here, so only files sent from now on are recorded, such as the route
        // book screen's routebooks.json.
        List<String> received = XossDeviceAutoSyncManagerTest.received(computer);
        // The computer home's route book screen reads the computer's list; its "import" opens the
        // import screen.
        DeviceRouteBookActivity onDevice = Robolectric.buildActivity(DeviceRouteBookActivity.class,
                intent(DeviceRouteBookActivity.class, computer)).setup().get();
        // The route book screen is ready once the computer's list has arrived and the view model
        // is neither busy nor transferring.
        runUntil(() -> received.contains("routebooks.json") && onDevice.getXossSGDeviceViewModel().isDeviceFreeAndNotInTransmission());
        // An empty computer: its screen says so in place of the list.
        assertNoRouteBooks(onDevice);
        onDevice.findViewById(R.id.btn_import).performClick();
        // Robolectric records started activities without running them, so the import screen is
        // built below from the recorded intent.
        Intent importScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ImportRouteBookActivity.class.getName(), importScreen.getComponent().getClassName());
        // Cleared so the next wait sees the import screen's own read of routebooks.json, not the
        // one the route book screen already caused.
        received.clear();
        ActivityController<ImportRouteBookActivity> screen = Robolectric.buildActivity(ImportRouteBookActivity.class, importScreen).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_routebook_list);
        // Waits until both of the rider's route books have been listed from the API.
        runUntil(() -> screen.get().getAdapter().getData().size() == 2);
        // The screen has read the computer's route book list, and the computer is idle again.
        runUntil(() -> received.contains("routebooks.json") && screen.get().getXossSGDeviceViewModel().isDeviceFreeAndNotInTransmission());
        // The adapter's order is not assumed: the lake book's row is whichever row holds routeId.
        int lake = screen.get().getAdapter().getData().get(0).getServerId() == routeId ? 0 : 1;
        assertEquals(routeId, screen.get().getAdapter().getData().get(lake).getServerId());
        // Both route books show as rows on the screen as the window lays it out.
        TappableViews.assertSeenAndLabelled(screen.get().getWindow().getDecorView());
        assertTrue(TappableViews.rowsShown(list) >= 2);
        // Taps the import button inside the lake book's row.
        list.getChildAt(lake).findViewById(R.id.btn_import).performClick();

        // The download runs in DownloadService, which Robolectric only records as started. The
        // test checks that the intent resolves to DownloadService, then creates the service and
        // runs handleIntent on this thread.
        runUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), app.getPackageManager().resolveService(fetch, 0).serviceInfo.name);
        Robolectric.buildIntentService(DownloadService.class, fetch).create().handleIntent();

        // The computer stores the file under the route book's server id plus .ro, and its bytes
        // must equal the uploaded route file.
        runUntil(() -> computer.getFile(routeId + ".ro") != null);
        assertArrayEquals(ro, computer.getFile(routeId + ".ro"));
        // The screen reports the send once the computer has stored the file; the device manager's
        // link is process-wide: let the computer go for the tests after this one.
        runUntil(() -> screen.get().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // For a route book with server id 42, the snackbar reads the success text followed by "
        // id:42".
        assertEquals(app.getString(R.string.str_sync_success) + " id:" + routeId,
                ((TextView) screen.get().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        AppStorageHelper.disconnect(computer.getAddress());
        runUntil(() -> !computer.isConnected());
    }

    /** The computer's link drops: the screen closes, and the computer holds no route book. */
    @Test
    public void theScreenClosesWhenTheComputerIsNoLongerConnected() throws Exception {
        signIn("dropped@example.com");
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:21", "NAV 0021", "SN0021");
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);
        ActivityController<ImportRouteBookActivity> screen = Robolectric.buildActivity(ImportRouteBookActivity.class,
                intent(ImportRouteBookActivity.class, computer)).setup();

        // Only the link drops; the screen has to notice this by itself and finish.
        computer.disconnect();
        runUntil(() -> screen.get().isFinishing());
        // No file with the .ro suffix reached the computer.
        assertTrue(computer.fileNames().stream().noneMatch(name -> name.endsWith(".ro")));
    }

    /**
     * A nearly full FG computer (a G3+): its home's route book screen opens the FG import screen,
     * whose "import" makes the route file, finds the computer without room for it, says so and
     * leaves no dialog open.
     */
    @Test
    public void aNearlyFullFGComputerSaysSoAndLeavesNoDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:20", "XOSS G3+ 0120", "N12", "SN0120");
        // A map takes all but 3 KiB; the route file made from 100 turns takes more than 4 KiB.
        computer.putFile("map.bin", new byte[16 * 1024 * 1024 - 3 * 1024]);
        // openConnectedFG from the home test connects the computer and returns its home screen.
        // The map is already stored, so 16384 KiB less the map's 16381 KiB leaves 3 KiB free.
        XossDeviceHomeActivity home = XossDeviceHomeActivityTest.openConnectedFG(app, computer);
        StringBuilder steps = new StringBuilder();
        // 100 direction steps of 100 m and 20 s each, alternating turn-left for even i and
        // turn-right for odd i, so the route file made from them outgrows the free space.
        for (int i = 0; i < 100; i++) {
            steps.append(i == 0 ? "" : ",").append("{\"distance\":{\"value\":100,\"text\":\"0.1 km\"},")
                    .append("\"duration\":{\"value\":20,\"text\":\"1 min\"},\"start_location\":{\"lat\":47.37,\"lng\":8.54},")
                    .append("\"end_location\":{\"lat\":47.38,\"lng\":8.55},\"html_instructions\":\"Turn\",")
                    .append("\"polyline\":{\"points\":\"o}b`H_~bs@o}@o}@\"},\"travel_mode\":\"BICYCLING\",")
                    .append("\"maneuver\":\"").append(i % 2 == 0 ? "turn-left" : "turn-right").append("\"}");
        }
        long routeId = routeBook("Hill loop", ".xs",
                ("{\"routes\":[{\"legs\":[{\"steps\":[" + steps + "]}]}]}").getBytes(StandardCharsets.UTF_8));
        // A second book whose directions hold no routes, so the list has two rows to choose
        // between.
        routeBook("Valley loop", ".xs", "{\"routes\":[]}".getBytes(StandardCharsets.UTF_8));
        // Each screen reads the computer's route list as it opens; the import waits for them.
        List<String> received = XossDeviceAutoSyncManagerTest.received(computer);
        // The FG home's route book action starts FGDeviceRouteBookActivity, which is built here
        // from the intent the home recorded.
        XossDeviceHomeActivityTest.fgFragment(home).getBinding().getActionHandler().onGoRouteBook();
        ActivityController<FGDeviceRouteBookActivity> onDevice = Robolectric.buildActivity(FGDeviceRouteBookActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The FG screens read the list file routelist.txt rather than routebooks.json.
        runUntil(() -> received.contains("routelist.txt") && onDevice.get().getDeviceViewModel().isDeviceFreeAndNotInTransmission());
        assertNoRouteBooks(onDevice.get());
        onDevice.get().findViewById(R.id.btn_import).performClick();
        // Cleared after the tap, so the wait below sees the import screen's own list read.
        received.clear();
        ActivityController<FGImportRouteBookActivity> screen = Robolectric.buildActivity(FGImportRouteBookActivity.class,
                shadowOf(onDevice.get()).getNextStartedActivity()).setup();
        // Ready once both books are listed, the import screen's own list read has arrived and the
        // device is idle.
        runUntil(() -> screen.get().getAdapter().getData().size() == 2 && received.contains("routelist.txt")
                && screen.get().getViewModel().isDeviceFreeAndNotInTransmission());
        RecyclerView list = screen.get().findViewById(R.id.rv_routebook_list);
        TappableViews.assertSeenAndLabelled(screen.get().getWindow().getDecorView());
        assertTrue(TappableViews.rowsShown(list) >= 2);
        // Taps import on the Hill loop row, found by its server id as in the first test.
        list.getChildAt(screen.get().getAdapter().getData().get(0).getServerId() == routeId ? 0 : 1)
                .findViewById(R.id.btn_import).performClick();
        runUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // As in the first test, the recorded download is run by hand on this thread.
        Robolectric.buildIntentService(DownloadService.class, shadowOf(app).getNextStartedService()).create().handleIntent();

        runUntil(() -> screen.get().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.st_bike_computer_storate_is_full),
                ((TextView) screen.get().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // One more second of main looper time lets any pending dialog dismissal run before the
        // check that no dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // No route file named after the Hill loop's id reached the computer.
        assertNull(computer.getFile(routeId + ".ro"));
        // Both screens go through pause, stop and destroy, the import screen first, before the
        // link is dropped.
        screen.pause().stop().destroy();
        onDevice.pause().stop().destroy();
        AppStorageHelper.disconnect(computer.getAddress());
        runUntil(() -> !computer.isConnected());
    }

    /**
     * Same as the sync test's signIn, but it returns no user id.
     */
    static void signIn(String email) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    /**
     * The rider's route book, made on the API from a GPX track, then saved again (as the route
     * editor saves it) with the route file (navType .ro) or the directions (.xs) the API hands out
     * in its download.
     */
    static long routeBook(String title, String navType, byte[] nav) throws InterruptedException {
        // A fresh uuid ties the two saves together: the update sent with the same uuid must come
        // back with the server id that the GPX create assigned.
        String uuid = UUID.randomUUID().toString();
        MultipartBody gpx = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", title)
                .addFormDataPart("desc", "")
                .addFormDataPart("gpx_file", "lake.gpx", RequestBody.create(
                        GPX.getBytes(StandardCharsets.UTF_8), MediaType.parse("application/xml")))
                .build();
        // createFromGPX makes the route book on the API and yields its server id.
        long routeId = save(gpx, true);
        // The second body names the nav file after that id plus navType, for example 42.ro, and
        // adds the encoded points.
        MultipartBody withFile = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", title)
                .addFormDataPart("encoded_points", "o}b`H_~bs@o}@o}@")
                .addFormDataPart("nav_file", routeId + navType, RequestBody.create(nav, MediaType.parse("application/octet-stream")))
                .build();
        assertEquals(routeId, save(withFile, false));
        return routeId;
    }

    private static long save(MultipartBody body, boolean fromGpx) throws InterruptedException {
        RouteBookBuildRepository repository = RouteBookBuildRepository.Companion.getInstance();
        // runBlocking on the IO dispatcher runs the suspending repository call to completion and
        // returns its response; fromGpx picks create or update.
        GenericResponse<RouteBook> saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                fromGpx ? repository.createFromGPX(body, continuation) : repository.updateRouteBook(body, continuation));
        assertTrue(saved.isSuccess());
        // The saved route book's server id is the value both saves are compared by.
        return saved.getData().getServerId();
    }

    /** A route file: its 128-byte head holds the number of turn steps at byte 22. */
    static byte[] routeFile(int steps) {
        // A 128-byte head plus 16 bytes per step, in little-endian order: 12 steps make 320 bytes.
        ByteBuffer file = ByteBuffer.allocate(128 + steps * 16).order(ByteOrder.LITTLE_ENDIAN);
        // The eight-byte ASCII tag fills bytes 0 to 7; the absolute putInt at byte 22 leaves the
        // buffer's position alone.
        file.put("XZRoutes".getBytes(StandardCharsets.US_ASCII));
        file.putInt(22, steps);
        for (int i = 0; i < steps; i++) {
            // Each step's 16 bytes start with two ints at 128 + i*16 and 132 + i*16, and the rest
            // stay zero. Step 1, for example, writes 47_371_000 at byte 144 and 8_541_000 at byte
            // 148.
            file.putInt(128 + i * 16, 47_370_000 + i * 1000);
            file.putInt(132 + i * 16, 8_540_000 + i * 1000);
        }
        return file.array();
    }

    /** A screen of the computer, opened with the extras the computer's screens give. */
    static Intent intent(Class<?> screen, BikeComputer computer) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("EXTRA_DEVICE_ADDRESS", computer.getAddress())
                .putExtra("EXTRA_DEVICE_TYPE", 28)
                .putExtra("EXTRA_DEVICE_NAME", computer.getName());
    }

    /**
     * The same loop as the sync test's runUntil: 20 ms of looper time and 20 ms of sleep per
     * check, failing after 30 s of wall time.
     */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void assertNoRouteBooks(Activity onDevice) throws InterruptedException {
        // Waits until the list view is no longer shown. The empty-state text must then be both
        // shown and laid out with a height above zero, so a view marked visible but never measured
        // fails.
        runUntil(() -> !onDevice.findViewById(R.id.rv_routebook_list).isShown());
        View none = TappableViews.find(onDevice.getWindow().getDecorView(), "No route books on the device yet");
        assertTrue(none.isShown() && none.getHeight() > 0);
    }
}
