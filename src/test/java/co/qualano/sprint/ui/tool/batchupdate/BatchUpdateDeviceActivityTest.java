/*
 * Drives the batch firmware update screen from scan to DFU. One simulated bike computer is added
 * to the BLE radio, the scan lists it, and its row's update button is pressed twice. The first
 * press, with no firmware picked, must fail in the row and start no service. The second press
 * comes after a fake zip has been picked through the chooser, and it must start DfuService with
 * the expected address and path. The captured service intent is then run by hand, and the
 * computer's log and flags record the refusal.
 */
package co.qualano.sprint.ui.tool.batchupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import co.qualano.sprint.R;
import co.qualano.sprint.dfu.DfuService;
import no.nordicsemi.android.dfu.DfuBaseService;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The batch update screen lists the computers its scan finds and hands the picked firmware
 * zip to a DFU service for each one. No DFU target stands in here, so the run stops where the DFU
 * service reads the zip: a zip that is not one is refused before any link, and the row reports
 * the failure; with no zip picked the row refuses the update itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUpdateDeviceActivityTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void thePickedZipGoesToTheDfuServiceAndABadOneFailsTheRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only this one device is on the radio, so the scan is expected to list exactly one row.
        BleRadio.on(app).add(new BikeComputer("C0:FF:EE:00:00:22", "NAV 0022", "NAV-1", "SN0022"));
        BatchUpdateDeviceActivity screen = Robolectric.buildActivity(BatchUpdateDeviceActivity.class).setup().get();
        screen.findViewById(R.id.tv_search).performClick();
        // The scan result arrives asynchronously, so the test waits for the adapter count instead
        // of asserting it at once.
        runUntil(() -> screen.getAdapter().getItemCount() == 1);
        BleLogDevice computer = screen.getAdapter().getItem(0);

        // Pressed before any firmware is chosen. The row's log must report the empty path, and no
        // service may start.
        row(screen).findViewById(R.id.tv_update).performClick();
        runUntil(() -> computer.getLog().contains("Update Failed: Firmware path empty"));
        assertNull(shadowOf(app).getNextStartedService());

        File zip = Files.createTempFile("firmware", ".zip").toFile();
        // A file with a .zip name but ASCII text inside, so the DFU library can open it but finds
        // no firmware files in it.
        Files.write(zip.toPath(), "not a zip".getBytes(StandardCharsets.US_ASCII));
        screen.findViewById(R.id.tv_choose_firmware).performClick();
        // Picking firmware goes through a system chooser, which the shadow records instead of
        // showing. Its result is delivered by hand with the file URI.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // The label shows the plain file path taken from the returned URI. The same path must
        // reach the DFU intent.
        assertEquals(zip.getPath(), ((TextView) screen.findViewById(R.id.tv_firm_ware)).getText().toString());

        row(screen).findViewById(R.id.tv_update).performClick();
        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        // not named as a DFU-mode device, so the update goes to the address it takes in DFU mode
        assertEquals("C0:FF:EE:00:00:23", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(zip.getPath(), dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));

        // Runs the service synchronously on the test thread with exactly the intent the screen
        // started, instead of letting the system deliver it.
        Robolectric.buildIntentService(DfuService.class, dfu).create().handleIntent();
        runUntil(() -> computer.getLog().contains("onError"));
        // the zip holds no firmware files: refused as such, before any link to the target
        assertTrue(computer.getLog(), computer.getLog().contains("onError->" + DfuBaseService.ERROR_FILE_NOT_FOUND));
        assertFalse(computer.getLog().contains("onDeviceConnecting"));
        // The row counts as processed even though it failed, so a batch run can move past it.
        assertTrue(computer.isProcessed());
        assertFalse(computer.isSuccess());
    }

    /**
     * Idles the main looper first so the RecyclerView lays out. Without that, the holder for
     * position 0 would be null and this would throw.
     */
    private static View row(BatchUpdateDeviceActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewDevice);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // the row shows, shorter than its list (it wraps its content), as the window lays a phone screen out
        assertTrue(row.getHeight() + " px of " + list.getHeight(), row.getHeight() > 0 && row.getHeight() < list.getHeight());
        return row;
    }

    /**
     * Waits up to 30 s. The deadline is checked before each round, so a condition that never holds
     * fails with "timed out" instead of hanging. Each round runs 20 ms of main-looper time and
     * then sleeps 20 ms of real time for BLE and service threads.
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
