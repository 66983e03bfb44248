/*
 * Checks that the bike computer's device log can be pulled over the simulated link and sent from
 * the export screen, with the sent bytes found among the test API's stored files. It reuses the
 * sign-in, computer, connect and wait helpers of XossDeviceAutoSyncManagerTest. pullLog collects
 * the view model's error-log flow on a worker thread while the test thread pumps the main looper.
 * storedOnTheServer searches the API's data for a file holding exactly the log's bytes.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.log;

import static co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.ui.devices.xoss.operator.operator.XossDeviceOperators;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import stubs.ble.BikeComputer;

/**
 * The computer home's "report" pulls the device's log from the computer (its view model's
 * getDeviceLog), and the export screen it then opens sends that log to support.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportDeviceLogActivityTest {

    @Test
    public void theComputersLogIsPulledAndSentToSupport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XossDeviceAutoSyncManagerTest.signIn("report@example.com");
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:25", "NAV 0025", "SN0025");
        // The computer's crash.log holds these bytes; the pull must hand back a file with exactly
        // the same bytes.
        byte[] log = "E 09:30:01 gnss lost\nE 09:30:09 reboot\n".getBytes(StandardCharsets.UTF_8);
        computer.putFile("crash.log", log);
        // Waits for the connection's auto sync to finish, so the log pull starts once the ride
        // list has been read.
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);

        Pair<Boolean, File> pulled = pullLog(computer);
        assertTrue(pulled.getFirst());
        assertArrayEquals(log, Files.readAllBytes(pulled.getSecond().toPath()));

        // As the home's ExportLogCollector opens the export screen.
        Intent intent = new Intent(app, ExportDeviceLogActivity.class)
                .putExtra("EXTRA_DEVICE_ADDRESS", computer.getAddress())
                .putExtra("EXTRA_DEVICE_TYPE", 28)
                .putExtra("EXTRA_DEVICE_NAME", computer.getName())
                .putExtra(ExportDeviceLogActivity.Companion.getEXTRA_LOG_PATH(), pulled.getSecond().getPath());
        // The extras carry the connected computer's address, type 28 and name, plus the pulled
        // file's path as the log to send.
        ExportDeviceLogActivity screen = Robolectric.buildActivity(ExportDeviceLogActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_email)).setText("report@example.com");
        ((EditText) screen.findViewById(R.id.et_data)).setText("restarts on the climb");
        // Ticks the agreement row, then submits the form.
        screen.findViewById(R.id.ll_agree).performClick();
        screen.findViewById(R.id.btn_submit).performClick();

        // The screen finishes after its upload; only then are the toast and the stored file
        // checked.
        runUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.account_settings_toast_upload_success), ShadowToast.getTextOfLatestToast());
        assertTrue(storedOnTheServer(log));
    }

    /** Turned (the screen made again), the export screen shows one form, which still sends the log. */
    @Test
    public void aTurnedExportScreenStillSendsTheLog() throws Exception {
        XossDeviceAutoSyncManagerTest.signIn("turned@example.com");
        byte[] log = "E 10:00:00 turned\n".getBytes(StandardCharsets.UTF_8);
        // No computer is needed here: the log is a temp file whose path goes straight into the
        // intent.
        File file = File.createTempFile("device", ".log");
        Files.write(file.toPath(), log);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportDeviceLogActivity.class)
                .putExtra(ExportDeviceLogActivity.Companion.getEXTRA_LOG_PATH(), file.getPath());
        // recreate destroys and rebuilds the activity as a rotation does. The rebuilt screen must
        // hold a single fragment rather than a second copy of the form.
        ActivityController<ExportDeviceLogActivity> turned = Robolectric.buildActivity(ExportDeviceLogActivity.class, intent).setup().recreate();
        ExportDeviceLogActivity screen = turned.get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        ((EditText) screen.findViewById(R.id.et_email)).setText("turned@example.com");
        screen.findViewById(R.id.ll_agree).performClick();
        screen.findViewById(R.id.btn_submit).performClick();

        runUntil(screen::isFinishing);
        assertTrue(storedOnTheServer(log));
        turned.destroy(); // lets go of the screen's view model scope, which the other cases' screens share
    }

    /** A computer with no log: the pull reports a failure and no file. */
    @Test
    public void aComputerWithoutALogReportsAFailure() throws Exception {
        XossDeviceAutoSyncManagerTest.signIn("nolog@example.com");
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:26", "NAV 0026", "SN0026");
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);

        // computer only puts user_profile.json on the device, so with no crash.log the pull emits
        // false and no file.
        Pair<Boolean, File> pulled = pullLog(computer);
        assertFalse(pulled.getFirst());
        assertNull(pulled.getSecond());
    }

    /** The home's "report": the computer's view model pulls the log and emits the result. */
    private static Pair<Boolean, File> pullLog(BikeComputer computer) throws Exception {
        XossSGDeviceViewModel viewModel = XossDeviceOperators.Companion.getInstance()
                .getSGXossDeviceOperator(computer.getAddress(), computer.getName(), 28).getViewModel();
        // Collection runs on a worker thread: runBlocking waits there for the first value of the
        // error-log flow while the test thread keeps pumping the main looper in runUntil.
        CompletableFuture<Pair<Boolean, File>> result = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> FlowKt.first(viewModel.getErrorLogSharedFlow(), continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // getDeviceLog is called only once the collector has subscribed, so a value emitted right
        // away is not missed by a collector that has not yet started.
        runUntil(() -> viewModel.getErrorLogSharedFlow().getSubscriptionCount().getValue() > 0);
        viewModel.getDeviceLog();
        runUntil(result::isDone);
        // The future is already done, so get returns without blocking; an exception from the
        // collector surfaces here.
        return result.get();
    }

    private static boolean storedOnTheServer(byte[] log) throws IOException {
        // The sent logs are looked for under media/logstore in the test API's data directory;
        // Files.walk throws if that directory does not exist yet.
        File logs = new File(TestApp.api().dataDir(), "media/logstore");
        try (Stream<java.nio.file.Path> files = Files.walk(logs.toPath())) {
            // Any regular file with exactly the log's bytes counts as a match; a file that cannot
            // be read counts as no match.
            return files.filter(Files::isRegularFile).anyMatch(file -> {
                try {
                    return java.util.Arrays.equals(log, Files.readAllBytes(file));
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }
}
