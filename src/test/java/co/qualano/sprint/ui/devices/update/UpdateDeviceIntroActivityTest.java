/*
 * Tests the firmware update screen against a heart-rate strap in simulated BLE range and the test
 * API, whose firmware list and files the tests write into its data folder. The first test signs a
 * rider in, opens the intro screen and waits for one of its panels. It then follows each started
 * activity and service by hand: intro, then download screen, then DownloadService, then the screen
 * that writes to the device. Finally it rewrites the list and reopens the intro to see the
 * up-to-date panel. The second test gives the client a truncated list and expects an ApiException.
 */
package co.qualano.sprint.ui.devices.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.model.firmware.FirmwareDetailEntity;
import co.qualano.sprint.net.exception.ApiException;
import co.qualano.sprint.net.sprint.SprintClientImpl;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.DownloadService;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateStrap;

/**
 * The update screen reads the device's information over BLE, asks the API which firmware
 * is newest, offers it, and on "update now" downloads it and hands it to the screen that writes it
 * to the device; for a device already up to date it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDeviceIntroActivityTest {

    @Test
    public void offersTheNewerFirmwareThenDownloadsItForTheDevice() throws Exception {
        // Both tests write into this folder of the test API's data directory, so it is created
        // first.
        File firmware = new File(TestApp.api().dataDir(), "firmware");
        firmware.mkdirs();
        Files.write(new File(firmware, "hrm-2.1.0.zip").toPath(), new byte[]{'P', 'K', 5, 6, 0, 0});
        // The entry is for model HRM-1, the model the strap reports, and its file field names the
        // six-byte file written just above.
        Files.write(new File(firmware, "firmware.json").toPath(), ("[{\"model\":\"HRM-1\",\"version\":\"2.1.0\","
                + "\"description\":\"steadier rate\",\"file\":\"hrm-2.1.0.zip\"}]").getBytes(StandardCharsets.UTF_8));
        // Logging in is asserted here, so a failed sign-in fails at once rather than as a missing
        // panel later.
        AccountRepository.get().register("rider21@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("rider21@example.com", "secret-1").toBlocking().first().isSuccess());
        Application app = RuntimeEnvironment.getApplication();
        String address = "C0:FF:EE:00:00:21";
        // The strap is added before the screen is built, since the screen reads the device over
        // BLE during setup.
        BleRadio.on(app).add(new HeartRateStrap(address, "HRM 0021"));

        Intent intent = new Intent(app, UpdateDeviceIntroActivity.class)
                .putExtra("EXTRA_DEVICE_ADDRESS", address).putExtra("EXTRA_DEVICE_NAME", "HRM 0021");
        UpdateDeviceIntroActivity intro = Robolectric.buildActivity(UpdateDeviceIntroActivity.class, intent).setup().get();
        View offer = intro.findViewById(R.id.ll_panel_firmware);
        TextView name = intro.findViewById(R.id.tv_firm_ware_name);
        TextView tips = intro.findViewById(R.id.tv_tips);
        View failed = intro.findViewById(R.id.ll_panel_load_failed);
        View upToDate = intro.findViewById(R.id.ll_panel_no_need_update);
        // Until the answer comes, no panel shows.
        assertEquals(View.GONE, offer.getVisibility());
        assertEquals(View.GONE, upToDate.getVisibility());
        // The wait ends on whichever panel shows first, so a failed or up-to-date answer surfaces
        // in the asserts below rather than as a 30 s timeout.
        runUntil(() -> offer.getVisibility() == View.VISIBLE || failed.getVisibility() == View.VISIBLE
                || upToDate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.GONE, upToDate.getVisibility());
        assertEquals("", tips.getText().toString());
        assertEquals("2.1.0", name.getText().toString());
        Toolbar toolbar = intro.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.st_firmware_update), toolbar.getTitle().toString());
        assertTrue(((TextView) intro.findViewById(R.id.tv_device_info)).getText().toString().contains("HRM 0021"));

        // The action button starts the download screen, which is read back from the shadow's queue
        // of started activities.
        intro.findViewById(R.id.tv_action).performClick();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDeviceDownloadActivity.class.getName(), download.getComponent().getClassName());
        Robolectric.buildActivity(UpdateDeviceDownloadActivity.class, download).setup();
        Intent fetch = shadowOf(app).getNextStartedService();
        // Resolving the service intent checks that the manifest maps it to DownloadService before
        // the service is built.
        ResolveInfo fetcher = app.getPackageManager().resolveService(fetch, 0);
        assertEquals(DownloadService.class.getName(), fetcher.serviceInfo.name);
        // The service is created and its handleIntent is run directly, on the test thread.
        Robolectric.buildIntentService(DownloadService.class, fetch).create().handleIntent();
        // Idling lets the download's result reach the main thread, where the update-to-device
        // screen is started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDeviceUpdateToDeviceActivity.class.getName(), update.getComponent().getClassName());
        FirmwareDetailEntity bean = (FirmwareDetailEntity) update.getSerializableExtra("EXTRA_DEVICE_FIRMWARE_BEAN");
        // A local file of length 6 matches the six bytes written above, so the whole firmware file
        // was downloaded.
        assertEquals(6, new File(bean.getFirmwareLocalPath()).length());

        // The strap runs the newest firmware the API lists: the screen says so and offers nothing.
        Files.write(new File(firmware, "firmware.json").toPath(), ("[{\"model\":\"HRM-1\",\"version\":\"2.0.1\","
                + "\"description\":\"as shipped\",\"file\":\"hrm-2.1.0.zip\"}]").getBytes(StandardCharsets.UTF_8));
        // A fresh intro built from the same intent makes a new query, which reads the rewritten
        // list.
        UpdateDeviceIntroActivity again = Robolectric.buildActivity(UpdateDeviceIntroActivity.class, intent).setup().get();
        ViewGroup current = again.findViewById(R.id.ll_panel_no_need_update);
        runUntil(() -> current.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.ll_panel_firmware).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_action).getVisibility());
        // The up-to-date message is the first child of the no-update panel.
        assertEquals(app.getString(R.string.device_sprint_upgrade_version_firmware_version_up_to_date),
                ((TextView) current.getChildAt(0)).getText().toString());
    }

    /** A firmware list the server fails on (HTTP 500) is an error, not a list to parse. */
    @Test
    public void aFirmwareListTheServerFailsOnIsAnError() throws Exception {
        File firmware = new File(TestApp.api().dataDir(), "firmware");
        firmware.mkdirs();
        File list = new File(firmware, "firmware.json");
        // The list stops partway through an object. The client is expected to report the server's
        // failure on it rather than parse it.
        Files.write(list.toPath(), "[{\"model\":".getBytes(StandardCharsets.UTF_8));
        try {
            new SprintClientImpl().getFirmwares();
            fail("the server's error passed as a list");
        } catch (ApiException e) {
            // the answer's status, not a parse of its body
        } finally {
            // Deleting it in finally keeps later tests that use the firmware folder from meeting
            // the truncated list, even when the assertion fails.
            Files.delete(list.toPath());
        }
    }

    /**
     * Polls the condition, advancing the main looper's clock by 20 ms and sleeping 20 ms per round
     * so background work progresses; it fails with "timed out" after 30 s of wall-clock time.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
