package co.qualano.sprint.ui.devices.xoss.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.databinding.FragmentXossDeviceHomeSgActivityBinding;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.fg.device.XossDeviceHomeFGFragment;
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import co.qualano.sprint.ui.devices.xoss.sg.device.XossDeviceHomeSGFragment;
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel;
import co.qualano.sprint.ui.history.HistoryActivityTest;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.widget.DownloadUtil;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The bike-computer home, opened as the device list opens it, connects to the computer and
 * shows its state and what it answers, and puts the API's satellite assistance data on it.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceHomeActivityTest {

    @Test
    public void connectsAndShowsTheComputersStateModelAndStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:07", "NAV 0007", "NAV-1", "SN0007");
        XossDeviceHomeActivity home = openConnected(app, computer);
        FragmentXossDeviceHomeSgActivityBinding binding = fragment(home).getBinding();

        TextView state = home.findViewById(R.id.deviceStateTv);
        assertEquals(app.getString(R.string.device_sprint_home_status_connected), state.getText().toString());
        assertEquals("NAV-1", binding.getDeviceModel());
        assertEquals("1.2.3", binding.getFirmwareVersion());
        TextView storage = home.findViewById(R.id.tvStorage);
        assertEquals(View.VISIBLE, storage.getVisibility());
        // The computer holds only the user profile: under 1 KiB, which it counts as 1 KiB used.
        String held = app.getString(R.string.st_memory_usage_mb, 1 / 1024f, 16f);
        runUntil(() -> held.equals(storage.getText().toString()));

        // The satellite action fetches the newest assistance file the API holds and puts it on the
        // computer, which then reports it valid for seven days.
        File mga = new File(TestApp.api().dataDir(), "mga");
        mga.mkdirs();
        byte[] ephemeris = "UBX-MGA-ANO 0007".getBytes(StandardCharsets.US_ASCII);
        Files.write(new File(mga, "mgaoffline.ubx").toPath(), ephemeris);
        Files.write(new File(mga, "mga.json").toPath(), ("[{\"name\":\"ubox\",\"manufacturer\":\"u-blox\","
                + "\"expire\":" + (System.currentTimeMillis() / 1000 + 28 * 24 * 3600) + ",\"file\":\"mgaoffline.ubx\"}]")
                .getBytes(StandardCharsets.UTF_8));
        try {
            binding.getActionHandler().syncGNSSDataManually();
            runUntil(() -> shadowOf(app).peekNextStartedService() != null);
            Intent fetch = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), app.getPackageManager().resolveService(fetch, 0).serviceInfo.name);
            Robolectric.buildIntentService(DownloadService.class, fetch).create().handleIntent();
            runUntil(() -> computer.getFile("offline.gnss") != null);
            assertArrayEquals(ephemeris, computer.getFile("offline.gnss"));
            TextView expires = home.findViewById(R.id.tv_satellite_expires_in);
            runUntil(() -> app.getString(R.string.st_expires_in_s, "6").equals(expires.getText().toString()));
        } finally {
            // Later tests' computers would otherwise wait on this download in their auto-init.
            new File(mga, "mga.json").delete();
        }
        // storage, settings, update, manual, support, data layout and route books: each row shows
        assertTrue(TappableViews.assertSeenAndLabelled(home.getWindow().getDecorView()) >= 9);
        // and the pull to refresh holds the home's content, its height
        assertTrue(binding.swipeRefresh.getHeight() > 0);
    }

    /**
     * The computer is not in range: the home gives up connecting and says the connection failed;
     * its navigation button closes the home.
     */
    @Test
    public void aComputerOutOfRangeIsReportedAsNotConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BleRadio.on(app);
        XossDeviceHomeActivity home = open(app, "C0:FF:EE:00:00:70", "NAV 0070", 28, "IS_SG");
        TextView state = home.findViewById(R.id.deviceStateTv);

        home.findViewById(R.id.tvReConnect).performClick();
        runUntil(() -> app.getString(R.string.st_connection_lost).equals(state.getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvReConnect).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvStorage).getVisibility());
        // here its "Bike computers" button ends the screen
        TappableViews.find(home.getWindow().getDecorView(), app.getString(R.string.main_drawer_tab_computers)).performClick();
        assertTrue(home.isFinishing());
    }

    /** Another download (a route book's) ends while the satellite data downloads: the data's own end still arrives. */
    @Test
    public void anotherDownloadEndingLeavesTheSatelliteDownloadWaiting() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> ended = new ArrayList<>();
        new DownloadUtil(app, new DownloadUtil.DownloadUtilListener() {
            @Override public void onDownloadSuccess(String outputPath) { ended.add(outputPath); }
            @Override public void onDownloadFailed() { ended.add("failed"); }
            @Override public void onDownloadProgressUpdate(int progress) { }
            @Override public String onGetTargetFilePath() { return "/gnss/offline.gnss"; }
            @Override public String onGetDownloadUrl() { return "mga/mgaoffline.ubx"; }
        }).start(false);
        for (String path : new String[] {"/routebook/7.ro", "/gnss/offline.gnss"}) {
            app.sendBroadcast(new Intent("im.evrolio.download_completed").putExtra("im.evrolio.output_path", path).setPackage(app.getPackageName()));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("/gnss/offline.gnss"), ended);
    }

    /**
     * Once an FG computer's first sync is done with auto sync off, as the switch shows it, the
     * rider's switching it on is kept.
     */
    @Test
    public void anFGComputersAutoSyncSwitchedOnAfterItsFirstSyncIsKept() throws Exception {
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:19", "XOSS G 0119", "N1", "SN0119");
        XossDeviceHomeFGFragment home = fgFragment(openConnectedFG(RuntimeEnvironment.getApplication(), computer));
        runUntil(() -> Boolean.TRUE.equals(home.getXossFGDeviceViewModel().getAutoSyncDoneLiveData().getValue()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.getBinding().switchAutoSync.isChecked());

        home.getBinding().switchAutoSync.performClick();
        assertTrue(SharedManager.getInstance().isThisDeviceAutoSync(computer.getAddress(), false));
    }

    /**
     * A paired type-28 computer's home in the main screen, as a start opens it (the computer last
     * connected), is still that computer's once the main screen is made again, as after a
     * rotation, and connects on a tap.
     */
    @Test
    public void theMainScreensComputerHomeMadeAgainConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:02:28", "NAV 0228", "NAV-1", "SN0228");
        signInAndBring(app, computer);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SharedManager.getInstance().setValue("ble_device_last_connected", 0);
        ActivityController<MainUI> main = Robolectric.buildActivity(MainUI.class).setup();
        Start.pastGuide(main.get());
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        XossDeviceHomeSGFragment page = (XossDeviceHomeSGFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(XossDeviceHomeSGFragment.class.getName());
        assertEquals(computer.getAddress(), page.getDeviceAddress());

        TextView state = page.requireView().findViewById(R.id.deviceStateTv);
        page.requireView().findViewById(R.id.tvReConnect).performClick();
        XossSGDeviceViewModel viewModel = page.getXossSGDeviceViewModel();
        runUntil(() -> viewModel.isInitAll() && viewModel.isDeviceFreeAndNotInTransmission()
                && app.getString(R.string.device_sprint_home_status_connected).equals(state.getText().toString()));
    }

    /**
     * Signs in, gives the computer the user profile it holds, puts it in range (paired), opens its
     * home as the device list does (with the ride upload service bound, as the auto-init syncs the
     * rides), taps connect and waits until the home has read the computer and initialised it, and
     * until the auto-init's last step, the ride list and its rides, is done: a screen that asks
     * the computer for a file while it is busy is not answered (XossSGDeviceViewModel.getFile).
     */
    public static XossDeviceHomeActivity openConnected(Application app, BikeComputer computer) throws InterruptedException {
        signInAndBring(app, computer);
        XossDeviceHomeActivity home = open(app, computer.getAddress(), computer.getName(), 28, "IS_SG");
        List<String> received = XossDeviceAutoSyncManagerTest.received(computer);
        List<String> rides = computer.fileNames().stream().filter(name -> name.endsWith(".fit")).collect(Collectors.toList());
        home.findViewById(R.id.tvReConnect).performClick();
        XossSGDeviceViewModel viewModel = fragment(home).getXossSGDeviceViewModel();
        runUntil(() -> viewModel.isInitAll() && viewModel.getGnssExpiredTime().getValue() != -1L
                && viewModel.getMemoryUsageFlow().getValue().getSecond() > 0
                && received.contains("workouts.json") && received.containsAll(rides) && viewModel.isDeviceFreeAndNotInTransmission()
                && app.getString(R.string.device_sprint_home_status_connected)
                        .equals(((TextView) home.findViewById(R.id.deviceStateTv)).getText().toString()));
        return home;
    }

    /**
     * Signs in a rider of its own for the computer, gives the computer the user profile it holds
     * and puts it in range (paired), with the ride upload service bound.
     */
    private static void signInAndBring(Application app, BikeComputer computer) {
        computer.putFile("user_profile.json", "{\"updated_at\":1,\"version\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        String email = "rider" + computer.getAddress().replace(":", "") + "@example.com";
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
        HistoryActivityTest.bindSyncService();
        BleRadio radio = BleRadio.on(app);
        radio.bond(radio.add(computer));
    }

    private static XossDeviceHomeActivity open(Application app, String address, String name, int type, String generation) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(app, XossDeviceHomeActivity.class)
                .putExtra("EXTRA_DEVICE_ADDRESS", address)
                .putExtra("EXTRA_DEVICE_TYPE", type)
                .putExtra("EXTRA_DEVICE_NAME", name)
                .putExtra("EXTRA_BIKE_COMPUTER_GENERATION", generation);
        return Robolectric.buildActivity(XossDeviceHomeActivity.class, intent).setup().get();
    }

    public static XossDeviceHomeSGFragment fragment(XossDeviceHomeActivity home) {
        return (XossDeviceHomeSGFragment) home.getSupportFragmentManager().findFragmentByTag("IS_SG");
    }

    /**
     * The home of an FG computer (type 16, of the computer's model), opened and connected as
     * openConnected does, once its first sync after connecting is done.
     */
    public static XossDeviceHomeActivity openConnectedFG(Application app, BikeComputer computer) throws InterruptedException {
        signInAndBring(app, computer);
        XossDeviceHomeActivity home = open(app, computer.getAddress(), computer.getName(), 16, "IS_FG");
        List<String> received = XossDeviceAutoSyncManagerTest.received(computer);
        fgFragment(home).getBinding().getActionHandler().connect();
        XossFGDeviceViewModel viewModel = fgFragment(home).getXossFGDeviceViewModel();
        // Its first sync reads the route book list and, on a computer with a JSON ride list, the rides.
        runUntil(() -> received.contains("routelist.txt")
                && (received.contains("workouts.json") || Boolean.TRUE.equals(viewModel.getAutoSyncDoneLiveData().getValue()))
                && viewModel.isDeviceFreeAndNotInTransmission()
                && viewModel.getDeviceUIStateStateFlow().getValue() == XossDeviceConstants.DeviceUIState.CONNECTED);
        return home;
    }

    public static XossDeviceHomeFGFragment fgFragment(XossDeviceHomeActivity home) {
        return (XossDeviceHomeFGFragment) home.getSupportFragmentManager().findFragmentByTag("IS_FG");
    }

    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
