/*
 * Puts two simulated heart-rate straps in the radio and signs in, then follows the main screen's
 * heart-rate entry through the intro to the search screen. Each screen is built from the intent
 * the application recorded, and the scan list is read from the search fragment once both straps
 * are found. Tapping the chosen strap's row is then checked three ways: the page opened for it,
 * the storage helper's connected state, and the stored devices of the scanned type. Waits advance
 * the main looper in 20 ms steps for up to 30 s.
 */
package co.qualano.sprint.ui.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ble.AppStorageHelper;
import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.ble.fragment.BleDeviceSearchListFragment;
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartrateActivity;
import co.qualano.sprint.ui.devices.intro.SensorIntoActivity;
import co.qualano.sprint.ui.main.MainUI;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateStrap;

/**
 * Sensors: the main screen's heart-rate entry opens the sensor intro, whose action opens the
 * sensor search; the straps in range are listed as rows, and the user's tap on one stores it for
 * the account, connects it and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBleSensorActivityTest {
    /**
     * The address of the strap that gets tapped; the second strap differs only in address and
     * name.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:31";

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theStrapInRangeIsListedAndATapPairsItAndOpensItsPage() throws Exception {
        AccountRepository.get().register("strap@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("strap@example.com", "secret-1").toBlocking().first().isSuccess());
        Application app = RuntimeEnvironment.getApplication();
        HeartRateStrap strap = new HeartRateStrap(ADDRESS, "HRM 0031");
        BleRadio.on(app).add(strap);
        // The second strap makes the scan list two entries long, so the tap must pick the right
        // row.
        BleRadio.on(app).add(new HeartRateStrap("C0:FF:EE:00:00:32", "HRM 0032"));
        // GPS is reported enabled on the location manager before the main screen is built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainUI main = Start.pastGuide(Robolectric.buildActivity(MainUI.class).setup().get());

        main.findViewById(R.id.ll_sensor_heartrate).performClick();
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(SensorIntoActivity.class.getName(), intro.getComponent().getClassName());
        SensorIntoActivity introScreen = Robolectric.buildActivity(SensorIntoActivity.class, intro).setup().get();
        introScreen.findViewById(R.id.tv_action).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchBleSensorActivity.class.getName(), search.getComponent().getClassName());
        SearchBleSensorActivity searchScreen = Robolectric.buildActivity(SearchBleSensorActivity.class, search).setup().get();
        BleDeviceSearchListFragment list = (BleDeviceSearchListFragment) searchScreen.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // Scanning finds the straps in the background, so the list is polled until both are in it.
        runUntil(() -> list.getScanedList().size() == 2);
        // Scan order is not fixed, so the tapped strap's index is found by address; anything else
        // is taken to be index 1.
        int position = ADDRESS.equals(list.getScanedList().get(0).getAddress()) ? 0 : 1;
        // The scanned type is kept for the stored-device lookup below, and either of the two codes
        // is accepted.
        int type = list.getScanedList().get(position).getType();
        assertTrue("a heart-rate type: " + type, type == 3 || type == 20);

        RecyclerView found = list.requireView().findViewById(R.id.rv_scan);
        TappableViews.assertSeenAndLabelled(searchScreen.getWindow().getDecorView());
        // Both straps must have rows laid out on screen, not merely entries in the adapter.
        assertTrue("rows shown: " + TappableViews.rowsShown(found), TappableViews.rowsShown(found) >= 2);
        // The holder at that position must be laid out for this to work, which the row check above
        // backs; ll_root takes the tap.
        found.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_root).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(XossHeartrateActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the tapped strap's address under DEVICE_ADDRESS.
        assertEquals(ADDRESS, page.getStringExtra("DEVICE_ADDRESS"));
        // Connecting and storing the strap happen in the background, so each is polled.
        runUntil(() -> AppStorageHelper.isConnectedAddress(ADDRESS));
        runUntil(() -> Device.getDevicesByType(type).stream().anyMatch(d -> ADDRESS.equals(d.getAddress())));
        // The stored device belongs to the signed-in user.
        assertEquals(App.get().getCurrentUserId(), Device.getDeviceByAddress(ADDRESS).getUserId());
        // The search screen closes itself after the pick.
        runUntil(searchScreen::isFinishing);

        // The device manager's link outlives the test: the strap is let go for the tests after it.
        AppStorageHelper.disconnect(ADDRESS);
        // Waits until the strap itself sees the link closed.
        runUntil(() -> !strap.isConnected());
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is a 30 s wall-clock deadline. Once it has passed, the next round fails with
        // "timed out" before doing any more work.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each round runs the main-looper tasks due within 20 ms, then sleeps 20 ms so
            // background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
