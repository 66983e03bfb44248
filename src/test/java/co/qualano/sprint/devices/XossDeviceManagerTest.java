/*
 * Signs an account in, puts a heart rate strap in range of the BLE radio stub, connects to it
 * through AppStorageHelper, and waits until the device appears in the account's bound list. Both
 * waits go through runUntil, which turns the main looper in small steps while polling a condition,
 * because the connection and the binding finish on other threads and through posted main-thread
 * work.
 */
package co.qualano.sprint.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.AppStorageHelper;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.xpair.XossBoundedDevice;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.XPairRepository;
import im.evrolio.lib.devices.api.SmartDevice;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateStrap;

/**
 * Devices as App wires them: the device manager it injects, and the sync tasks it registers,
 * against a bike computer in range (stubs.ble) and the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceManagerTest {
    /**
     * The same address is given to the strap in range and to the device connected, so the
     * connection reaches that strap.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:06";

    /**
     * A sensor the app connects to is bound to the signed-in account (App's AutoRegisterTask,
     * once the device information is read).
     */
    @Test
    public void aConnectedSensorIsBoundToTheAccount() throws Exception {
        signIn("pair@example.com");
        BleRadio.on(RuntimeEnvironment.getApplication()).add(new HeartRateStrap(ADDRESS, "HRM 0006"));

        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(ADDRESS);
        device.setName("HRM 0006");
        device.setType(3);
        AppStorageHelper.connect(device);
        // The bound list is only polled once the connection is up, since the binding follows the
        // connection.
        runUntil(() -> AppStorageHelper.isConnectedAddress(ADDRESS));

        runUntil(() -> !bound().isEmpty());
        XossBoundedDevice bound = bound().get(0);
        // Neither the serial number nor the model is set on the device here; both come back from
        // what the connected strap reports.
        assertEquals("HR000006", bound.getSn());
        assertEquals("HRM-1", bound.getModel());
        assertEquals(ADDRESS, bound.getBle_mac());
    }

    /**
     * register's answer is not checked, only login's, which must report success before the test
     * goes on.
     */
    static void signIn(String email) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    private static List<XossBoundedDevice> bound() {
        try {
            // runBlocking calls the suspending boundedList from Java: the lambda hands
            // runBlocking's continuation straight to it and the call blocks until the response
            // arrives.
            GenericResponse<List<XossBoundedDevice>> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> XPairRepository.Companion.getInstance().boundedList(continuation));
            return response.getData();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows 30 seconds; each turn advances the main looper by 20 ms of simulated time and
        // sleeps 20 ms of real time, so both posted work and background threads can progress.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
