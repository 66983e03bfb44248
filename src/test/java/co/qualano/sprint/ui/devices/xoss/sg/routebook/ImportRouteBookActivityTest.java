package co.qualano.sprint.ui.devices.xoss.sg.routebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.RouteBookBuildRepository;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.ble.BikeComputer;

/**
 * J20: from the computer's route book screen (DeviceRouteBookActivity), "import" opens the import
 * screen, which lists the rider's route books; its "import" downloads the chosen one's route file
 * from the API and sends it to the connected bike computer when the computer has room for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportRouteBookActivityTest {

    private static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<trk><trkseg><trkpt lat=\"47.37\" lon=\"8.54\"><ele>410</ele></trkpt>"
            + "<trkpt lat=\"47.38\" lon=\"8.55\"><ele>420</ele></trkpt></trkseg></trk></gpx>\n";

    @Test
    public void aRouteBookIsSentToTheComputer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("import@example.com");
        byte[] ro = routeFile(12);
        long routeId = routeBook("Lake loop", ro);
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:20", "NAV 0020", "SN0020");
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);
        // An empty computer: it reports all of its 16384 KiB free.
        computer.removeFile("user_profile.json");
        List<String> received = XossDeviceAutoSyncManagerTest.received(computer);
        // The computer home's route book screen reads the computer's list; its "import" opens the
        // import screen.
        DeviceRouteBookActivity onDevice = Robolectric.buildActivity(DeviceRouteBookActivity.class,
                intent(DeviceRouteBookActivity.class, computer)).setup().get();
        runUntil(() -> received.contains("routebooks.json") && onDevice.getXossSGDeviceViewModel().isDeviceFreeAndNotInTransmission());
        onDevice.findViewById(R.id.btn_import).performClick();
        Intent importScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ImportRouteBookActivity.class.getName(), importScreen.getComponent().getClassName());
        received.clear();
        ActivityController<ImportRouteBookActivity> screen = Robolectric.buildActivity(ImportRouteBookActivity.class, importScreen).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_routebook_list);
        runUntil(() -> screen.get().getAdapter().getData().size() == 1);
        // The screen has read the computer's route book list, and the computer is idle again.
        runUntil(() -> received.contains("routebooks.json") && screen.get().getXossSGDeviceViewModel().isDeviceFreeAndNotInTransmission());
        assertEquals(routeId, screen.get().getAdapter().getData().get(0).getServerId());
        View row = laidOut(list).getChildAt(0);
        row.findViewById(R.id.btn_import).performClick();

        runUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), app.getPackageManager().resolveService(fetch, 0).serviceInfo.name);
        Robolectric.buildIntentService(DownloadService.class, fetch).create().handleIntent();

        runUntil(() -> computer.getFile(routeId + ".ro") != null);
        assertArrayEquals(ro, computer.getFile(routeId + ".ro"));
        // The screen reports the send once the computer has stored the file; the device manager's
        // link is process-wide: let the computer go for the tests after this one.
        runUntil(() -> screen.get().findViewById(com.google.android.material.R.id.snackbar_text) != null);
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

        computer.disconnect();
        runUntil(() -> screen.get().isFinishing());
        assertTrue(computer.fileNames().stream().noneMatch(name -> name.endsWith(".ro")));
    }

    static void signIn(String email) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    /**
     * The rider's route book, made on the API from a GPX track, then saved again (as the route
     * editor saves it) with the route file the API hands out in its download.
     */
    static long routeBook(String title, byte[] ro) throws InterruptedException {
        String uuid = UUID.randomUUID().toString();
        MultipartBody gpx = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", title)
                .addFormDataPart("desc", "")
                .addFormDataPart("gpx_file", "lake.gpx", RequestBody.create(
                        GPX.getBytes(StandardCharsets.UTF_8), MediaType.parse("application/xml")))
                .build();
        long routeId = save(gpx, true);
        MultipartBody withFile = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", title)
                .addFormDataPart("encoded_points", "o}b`H_~bs@o}@o}@")
                .addFormDataPart("nav_file", routeId + ".ro", RequestBody.create(ro, MediaType.parse("application/octet-stream")))
                .build();
        assertEquals(routeId, save(withFile, false));
        return routeId;
    }

    private static long save(MultipartBody body, boolean fromGpx) throws InterruptedException {
        RouteBookBuildRepository repository = RouteBookBuildRepository.Companion.getInstance();
        GenericResponse<RouteBook> saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                fromGpx ? repository.createFromGPX(body, continuation) : repository.updateRouteBook(body, continuation));
        assertTrue(saved.isSuccess());
        return saved.getData().getServerId();
    }

    /** A route file: its 128-byte head holds the number of turn steps at byte 22. */
    static byte[] routeFile(int steps) {
        ByteBuffer file = ByteBuffer.allocate(128 + steps * 16).order(ByteOrder.LITTLE_ENDIAN);
        file.put("XZRoutes".getBytes(StandardCharsets.US_ASCII));
        file.putInt(22, steps);
        for (int i = 0; i < steps; i++) {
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

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
