/*
 * Walks the bike computer's add flow across the main screen, its device page, the scan and the
 * account's bound list. Each test signs in a fresh account, switches on the location provider and
 * opens the computer's page from the drawer. The first test registers the sync service's binder,
 * picks the computer from the scan and hands the scan's result back to the main screen, since
 * Robolectric does not deliver it. It then waits for the link, the page's disconnect button and
 * the server-side binding in turn. The second turns Bluetooth off and checks that only the request
 * to enable it is started.
 */
package co.qualano.sprint.ui.devices.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.xpair.XossBoundedDevice;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.XPairRepository;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.main.MainUI;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * A bike computer is added from its device page in the main screen (the drawer's entry for
 * the type): the page opens the scan, the scan lists the computer in range, the user's pick goes
 * back to the page, which connects it and binds it to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {
    /**
     * One address used both for the simulated computer and for the binding that must name it.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:18";

    @Test
    public void theScannedComputerIsPickedConnectedAndBound() throws Exception {
        // A fresh account per test, so the bound list read later holds only what this test bound.
        signIn("computer@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // Its name, model and serial are what the scan row and the bound record are checked
        // against.
        BleRadio.on(app).add(new BikeComputer(ADDRESS, "BC1 0018", "BC1", "SN0018"));
        // Location is turned on in both tests, so in the second one Bluetooth is the only thing
        // the page can object to.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent sync = new Intent(app, XossSyncService.class);
        // The service is created here and its binder registered for its component, so a
        // bindService call for the sync service gets this binder; otherwise Robolectric hands out
        // none.
        IBinder binder = Robolectric.buildService(XossSyncService.class, sync).create().get().onBind(sync);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XossSyncService.class), binder);
        MainUI main = Start.pastGuide(Robolectric.buildActivity(MainUI.class).setup().get());
        XossDeviceHomeUI home = openComputerPage(main);
        // With no computer connected yet, the connect button is the one offered.
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.btnXossConnect).getVisibility());

        home.requireView().findViewById(R.id.btnXossConnect).performClick();
        // The scan is started for a result from the main activity, which owns the page's fragment.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchDeviceActivity.class.getName(), search.intent.getComponent().getClassName());
        SearchDeviceActivity scan = Robolectric.buildActivity(SearchDeviceActivity.class, search.intent).setup().get();
        RecyclerView list = scan.findViewById(R.id.recyclerView);
        // Exactly one item: the computer is the only peripheral in range.
        runUntil(() -> scan.getAdapter().getItemCount() == 1);
        assertEquals("BC1 0018", scan.getAdapter().getItem(0).getName());
        // as the window lays the scan out, the computer's row seen and labelled
        TappableViews.assertSeenAndLabelled(scan.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a row finishes the scan with RESULT_OK at once.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Robolectric does not return the result by itself; passing the scan's result intent to
        // the main activity is what starts the connection.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // Awaited in order: the link, then the page switching to its connected state, then the
        // binding on the account.
        runUntil(() -> AppStorageHelper.isConnectedAddress(ADDRESS));
        runUntil(() -> home.requireView().findViewById(R.id.btnXossDisconnect).getVisibility() == View.VISIBLE);
        runUntil(() -> !bound().isEmpty());
        XossBoundedDevice bound = bound().get(0);
        assertEquals("SN0018", bound.getSn());
        assertEquals("BC1", bound.getModel());
        // the page's own activation call names the computer by its address and name
        assertEquals(ADDRESS, bound.getBle_uuid());
        assertEquals("BC1 0018", bound.getBle_name());
    }

    /** With Bluetooth off the page asks to turn it on and opens no scan. */
    @Test
    public void withBluetoothOffThePageAsksToTurnItOnInsteadOfScanning() throws Exception {
        signIn("computer-off@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // The radio is set up with nothing in range; only the adapter state matters here.
        BleRadio.on(app);
        // The adapter is turned off through its shadow before the main screen is built.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainUI main = Start.pastGuide(Robolectric.buildActivity(MainUI.class).setup().get());
        XossDeviceHomeUI home = openComputerPage(main);

        home.requireView().findViewById(R.id.btnXossConnect).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        // Nothing else was started after the enable request, so no scan opened.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /** The drawer entry of the BC1 type shows its page (XossDeviceHomeUI for type 18). */
    private static XossDeviceHomeUI openComputerPage(MainUI main) {
        // Idling lets the fragment transaction the drawer click starts commit before the fragment
        // is looked up by its tag.
        main.findViewById(R.id.ll_bc_m1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XossDeviceHomeUI home = (XossDeviceHomeUI) main.getSupportFragmentManager()
                .findFragmentByTag(XossDeviceHomeUI.class.getName());
        assertNotNull(home);
        return home;
    }

    private static void signIn(String email) {
        // The register result is not checked, only that the login afterwards succeeds.
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    private static List<XossBoundedDevice> bound() {
        try {
            // runBlocking lets the test call the suspending boundedList from Java; the lambda is
            // the coroutine body handed the continuation.
            GenericResponse<List<XossBoundedDevice>> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> XPairRepository.Companion.getInstance().boundedList(continuation));
            return response.getData();
        } catch (InterruptedException e) {
            // runBlocking throws InterruptedException, which is turned into an AssertionError so
            // callers inside runUntil's lambda need not declare it.
            throw new AssertionError(e);
        }
    }

    /**
     * Advances the main looper 20 ms and sleeps 20 ms a round, giving work off the main looper
     * real time; fails as "timed out" after 30 seconds.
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
