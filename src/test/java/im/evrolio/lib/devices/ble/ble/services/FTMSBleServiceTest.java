/*
 * Connects an FtmsSensorDevice to a simulated fitness trainer on a stub BLE radio and checks
 * requests sent through its FTMS service. Each test adds the trainer, connects the device by the
 * same address and waits until it is ready; the trainer's recorded state and the callbacks'
 * results are then compared. Callbacks may land off the test thread, so results go to
 * copy-on-write lists, and runUntil both pumps the main looper and sleeps until a condition holds
 * or 30 s pass. The tests cover tenths encoding, refused requests, reconnecting, no reconnect
 * after the trainer drops the link, and the speed flag of indoor bike data.
 */
package im.evrolio.lib.devices.ble.ble.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrolio.lib_record.RecordTestApplication;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ble.characteristic.FTMSControlRequest;
import app.callback.IndoorBikeDataSource;
import app.device.FtmsSensorDevice;
import ble.callback.CallbackHub;
import im.evrolio.lib.devices.api.TestSmartDevice;
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlPointRequestCode;
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlPointResultCode;
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlResponse;
import kotlin.Unit;
import stubs.ble.BleRadio;
import stubs.ble.FitnessTrainer;

/**
 * The fitness machine control point of a trainer: the app's requests reach the trainer as op code
 * and parameters, and the trainer's indication comes back parsed as its response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class FTMSBleServiceTest {
    /**
     * Shared by the stub trainer and the device, which is how the device finds this trainer on the
     * stub radio.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:07";

    private FitnessTrainer trainer;
    private FtmsSensorDevice device;

    @Before
    public void connect() throws InterruptedException {
        trainer = new FitnessTrainer(ADDRESS, "FTMS 0007");
        BleRadio.on(RuntimeEnvironment.getApplication()).add(trainer);
        device = new FtmsSensorDevice(new TestSmartDevice("FTMS 0007", ADDRESS, 11));
        device.connect();
        // connect() returns before the link is up; the test continues only once the device reports
        // ready.
        runUntil(device::isReady);
    }

    @After
    public void close() {
        // Closed after every test, so the next one connects from scratch.
        device.close();
    }

    @Test
    public void resistanceAndWheelCircumferenceGoOutInTenthsAndAreKeptOnceConfirmed() throws InterruptedException {
        FTMSBleService service = device.getFtmsService();
        List<String> results = new CopyOnWriteArrayList<>();
        // Requests are sent one at a time: the second goes out only after the first has called
        // back.
        service.setTargetResistanceLevel(5.5, () -> add(results, "resistance"), () -> add(results, "resistance failed"));
        runUntil(() -> results.size() == 1);
        service.setWheelCircumference(2105.5, () -> add(results, "wheel"), () -> add(results, "wheel failed"));
        runUntil(() -> results.size() == 2);

        assertEquals(List.of("resistance", "wheel"), results);
        // Values travel in tenths: 5.5 becomes 55 and 2105.5 mm becomes 21055.
        assertEquals(55, trainer.resistanceTenths());
        assertEquals(21055, trainer.wheelCircumferenceTenthsMm());
        // The service keeps the values only after the trainer confirmed them, read back here
        // exactly.
        assertEquals(5.5, service.getTargetResistance(), 0.0);
        assertEquals(2105.5, service.getWheelCircumference(), 0.0);
    }

    @Test
    public void requestsTheTrainerRefusesComeBackWithItsResult() throws InterruptedException {
        FTMSBleService service = device.getFtmsService();
        List<FTMSControlResponse> responses = new CopyOnWriteArrayList<>();
        // A resistance request without its level, then an op code the trainer does not support.
        service.sendRequest(new FTMSControlRequest(FTMSControlPointRequestCode.SetTargetResistanceLevel, null),
                response -> add(responses, response));
        runUntil(() -> responses.size() == 1);
        service.sendRequest(new FTMSControlRequest(FTMSControlPointRequestCode.SpinDownControl, new byte[]{0x01}),
                response -> add(responses, response));
        runUntil(() -> responses.size() == 2);

        // The reply carries the response op code, echoes the request op code and holds the
        // trainer's result.
        assertEquals(FTMSControlPointRequestCode.ResponseCode, responses.get(0).getResponseOpCode());
        assertEquals(FTMSControlPointRequestCode.SetTargetResistanceLevel, responses.get(0).getRequestOpCode());
        assertEquals(FTMSControlPointResultCode.InvalidParameter, responses.get(0).getResultOpCode());
        assertEquals(FTMSControlPointRequestCode.SpinDownControl, responses.get(1).getRequestOpCode());
        assertEquals(FTMSControlPointResultCode.OpCodeNotSupported, responses.get(1).getResultOpCode());
        // Neither refused request changed the trainer's resistance from its starting 0.
        assertEquals(0, trainer.resistanceTenths());
    }

    @Test
    public void aTrainerConnectedAgainTakesRequests() throws InterruptedException {
        // Waits until both sides see the link down before connecting again.
        device.disconnect();
        runUntil(() -> !device.isReady() && !trainer.isConnected());
        device.connect();
        runUntil(device::isReady);
        List<String> results = new CopyOnWriteArrayList<>();
        device.getFtmsService().setTargetResistanceLevel(3.0, () -> add(results, "resistance"), () -> add(results, "resistance failed"));
        runUntil(() -> results.size() == 1);

        assertEquals(List.of("resistance"), results);
        assertEquals(30, trainer.resistanceTenths());
    }

    @Test
    public void aTrainerDisconnectedWhileAwayIsNotReconnected() throws InterruptedException {
        // The trainer drops the link from its side first; then the device is disconnected on
        // purpose.
        trainer.disconnect();
        runUntil(() -> !device.isReady());
        device.disconnect();
        // 25 s of looper time plus 2 s of real time, so any scheduled reconnect attempt would
        // already have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Thread.sleep(2000);
        assertFalse(trainer.isConnected());
    }

    @Test
    public void theTrainersSpeedIsReportedPresentWithItsValue() throws InterruptedException {
        // The test waits for a report whose speed is 30.0, the middle value passed to ride.
        trainer.ride(85, 30, 215);
        List<Object[]> reports = new CopyOnWriteArrayList<>();
        // The trainer's flags have bit 0 clear: the instantaneous speed is in the record.
        IndoorBikeDataSource.IndoorBikeDataListener listener = (speedPresent, a, b, c, d, e, f, g, h, i, j, k, l,
                address, speed, m, n, o, p, q, r, s, t, u, v, w, x, y, z) -> reports.add(new Object[]{speedPresent, speed});
        CallbackHub.indoorBikeSink().register(listener);
        try {
            runUntil(() -> !reports.isEmpty() && (double) reports.get(reports.size() - 1)[1] == 30.0);
        } finally {
            CallbackHub.indoorBikeSink().unregister(listener);
        }
        assertTrue((boolean) reports.get(reports.size() - 1)[0]);
    }

    /**
     * Returns Unit so Java lambdas can stand in for callbacks typed as Kotlin functions returning
     * Unit.
     */
    private static <T> Unit add(List<T> list, T value) {
        list.add(value);
        return Unit.INSTANCE;
    }

    /**
     * Each round runs 20 ms of main-looper time and sleeps 20 ms of real time, so both posted
     * callbacks and other threads make progress; past 30 s it fails with "timed out".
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
