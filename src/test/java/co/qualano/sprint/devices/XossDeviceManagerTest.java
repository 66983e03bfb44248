/*
 * Puts a simulated heart-rate strap in range with stubs.ble, connects to it through
 * AppStorageHelper as the app does, and polls with runUntil while the main looper and background
 * work run. The first test signs in and waits until the account's bound-device list from
 * XPairRepository holds the strap. The second makes a XossDeviceConnector wait on an address not
 * in range and checks that the strap's connection is not reported to it.
 */
package co.qualano.sprint.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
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
import co.qualano.sprint.ui.devices.utils.XossDeviceConnector;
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
     * The strap in the radio and the SmartDevice both use this address, so the connect finds the
     * strap.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:06";

    /**
     * A sensor the app connects to is bound to the signed-in account (App's AutoRegisterTask,
     * once the device information is read).
     */
    @Test
    public void aConnectedSensorIsBoundToTheAccount() throws Exception {
        // Signing in comes first, because the bound list is read for the signed-in account.
        signIn("pair@example.com");
        BleRadio.on(RuntimeEnvironment.getApplication()).add(new HeartRateStrap(ADDRESS, "HRM 0006"));

        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(ADDRESS);
        device.setName("HRM 0006");
        device.setType(3);
        AppStorageHelper.connect(device);
        runUntil(() -> AppStorageHelper.isConnectedAddress(ADDRESS));

        // Binding follows the connection, so a second wait is needed after the first.
        runUntil(() -> !bound().isEmpty());
        XossBoundedDevice bound = bound().get(0);
        // The bound record carries the strap's serial, model and MAC address.
        assertEquals("HR000006", bound.getSn());
        assertEquals("HRM-1", bound.getModel());
        assertEquals(ADDRESS, bound.getBle_mac());
    }

    /**
     * A connector waiting on a computer that is not in range hears only that computer: a sensor
     * that connects meanwhile is not reported as the computer's connection.
     */
    @Test
    public void aConnectorIsNotToldOfAnotherDevicesConnection() throws Exception {
        BleRadio.on(RuntimeEnvironment.getApplication()).add(new HeartRateStrap(ADDRESS, "HRM 0006"));
        List<String> heard = new ArrayList<>();
        // The connector waits on an address ending in 60, which no device in the radio has.
        new XossDeviceConnector().connect(AppStorageHelper.getDeviceManager(), "C0:FF:EE:00:00:60", "XOSS NAV 0060", 28,
                new XossDeviceConnector.ConnectListener() {
                    @Override public void onConnecting() { heard.add("connecting"); }
                    @Override public void onConnected() { heard.add("connected"); }
                    @Override public void onConnectFailed() { heard.add("failed"); }
                });

        // the strap's ready state (8) is told after its connected one (2)
        List<Integer> states = new ArrayList<>();
        AppStorageHelper.addConnectionStateListener((sensor, state, code) -> states.add(state));

        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(ADDRESS);
        device.setName("HRM 0006");
        device.setType(3);
        AppStorageHelper.connect(device);
        // Waiting for the ready state gives any wrongly routed connection report time to arrive
        // before the check.
        runUntil(() -> states.contains(8));
        // If the check fails, the message shows every callback that was heard.
        assertFalse(heard.toString(), heard.contains("connected"));
    }

    static void signIn(String email) {
        // toBlocking().first() waits for the first result; the register result is not checked,
        // only that login succeeds.
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    private static List<XossBoundedDevice> bound() {
        try {
            // runBlocking calls the suspend function boundedList from plain Java and blocks until
            // it returns.
            GenericResponse<List<XossBoundedDevice>> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> XPairRepository.Companion.getInstance().boundedList(continuation));
            return response.getData();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 30 s of wall time. Each round idles the main looper for 20 ms of its clock
        // and sleeps 20 ms so other threads can move. A condition that is already true returns at
        // once, and a missed deadline fails as "timed out".
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
