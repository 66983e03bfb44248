/*
 * Robolectric UI tests that drive the main screen, the bike-computer and Sprint pages and the
 * settings screens they open against a simulated BikeComputer held by the stub radio. Each test
 * signs a rider in, puts a computer with chosen files in range and binds the ride sync service so
 * the app's bindService gets a live binder. It then connects the computer either through the
 * storage helper (connect) or through a page's own search result. Pages are reached by tapping a
 * drawer entry on MainUI and idling the main looper; the screens they start are taken from the
 * shadow application's started-activity queues and built with Robolectric. Connection, file reads
 * and syncing run off the main thread, so every wait goes through runUntil, which alternates
 * main-looper idling with real sleeps until a condition holds or 30 seconds pass. The FG tests
 * reuse the connected-home helpers of XossDeviceHomeActivityTest.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.databinding.FragmentXossGBinding;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.tool.PDFActivity;
import co.qualano.sprint.databinding.ActivitySprintDeviceBinding;
import co.qualano.sprint.databinding.FragmentSprintSettingsBinding;
import co.qualano.sprint.ui.devices.xoss.fg.setting.XossDeviceFGSettingEntryActivity;
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGDeviceSettingEntryFragment;
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGGearProfileSettingFragment;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.ui.sprint.SprintPreviewUI;
import co.qualano.sprint.ui.sprint.SprintSettingsHomeUI;
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsUI;
import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.sprint.entity.Watchface;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The page of an older bike computer (XossDeviceHomeUI, as the main screen's drawer shows it
 * for type 18) shows the state and the storage of the computer the app is connected to; each
 * drawer entry's page opens its computer's manual; the settings it opens close when the link
 * drops; an FG computer's settings list its bikes, as do a BC M1's opened on a main screen
 * started again while the computer stays connected.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceHomeUITest {
    /**
     * Address of the computer in the first test only; the other tests build computers with
     * addresses of their own.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:08";
    /**
     * Settings file for the FG and BC M1 tests: a user profile whose time zone is -5, which
     * listsBikes expects to be shown as "-5.0", and two bike profiles, which the gear page must
     * show as two rows including "Gravel bike".
     */
    private static final byte[] TWO_BIKES = ("{\"version\":\"1\",\"user_profile\":{\"unit\":0,\"language\":1,\"time_zone\":-5},\"bike_profile\":["
            + "{\"name\":\"Road bike\",\"weight\":8,\"wheelsize\":2096},{\"name\":\"Gravel bike\",\"weight\":9,\"wheelsize\":2155}]}")
            .getBytes(StandardCharsets.UTF_8);

    @Test
    public void showsTheConnectedComputersStateAndStorage() throws Exception {
        signIn("older@example.com");
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer(ADDRESS, "BC1 0008", "BC1", "SN0008");
        // Both BC1 computers in this file report their storage this way; the FG and Sprint
        // computers leave it off.
        computer.setLegacyStorageReport(true);
        // Two rides of 512 KiB each make 1 MB used, which gives the 15.0 of 16.0 free asserted
        // below and the ride list's two rows.
        computer.putFile("20240501093000.fit", new byte[512 * 1024]);
        computer.putFile("20240502093000.fit", new byte[512 * 1024]);
        bring(computer);
        // the computer the app connected before (as its connector does for a stored device)
        connect(computer);

        View page = openPage();
        // A connected computer shows only the disconnect button, never both.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnXossDisconnect).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnXossConnect).getVisibility());
        TextView memory = page.findViewById(R.id.tvXossGMemory);
        // The storage text fills in only after the computer has answered, so it is polled rather
        // than read at once.
        runUntil(() -> memory.getText().toString().startsWith("Free"));
        // 16 MB, 15 MB free: 15360 kB * 1024 / 30 / 3600 = 145, shown as 145 * 20
        assertEquals("Free 15.0 of 16.0 (2900)", memory.getText().toString());
        // With 1 MB used of 16 the bar must stand at 7.
        assertEquals(7, ((ProgressBar) page.findViewById(R.id.pbMemory)).getProgress());
        // The storage entry lists the computer's rides under its own title.
        RecyclerView workouts = page.findViewById(R.id.rv_workouts);
        // The ride list is read from the computer in the background; the storage screen is opened
        // only after the page's adapter holds both rides.
        runUntil(() -> workouts.getAdapter() != null && workouts.getAdapter().getItemCount() == 2);
        // The row is found by its visible label, the way a rider finds it, not by id.
        TappableViews.find(page, app.getString(R.string.st_manage_storage)).performClick();
        Intent memoryIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(XossDeviceMemoryUI.class.getName(), memoryIntent.getComponent().getClassName());
        XossDeviceMemoryUI memoryScreen = Robolectric.buildActivity(XossDeviceMemoryUI.class, memoryIntent).setup().get();
        assertEquals(app.getString(R.string.st_manage_storage), ((Toolbar) memoryScreen.findViewById(R.id.toolbar)).getTitle().toString());
        TappableViews.assertSeenAndLabelled(memoryScreen.getWindow().getDecorView());
        // The storage screen puts its ride list as the first child of its container, and both
        // rides must be shown there as on the page.
        RecyclerView rides = (RecyclerView) ((ViewGroup) memoryScreen.findViewById(R.id.container)).getChildAt(0);
        assertEquals(2, TappableViews.rowsShown(rides));

        // Each drawer entry opens its own computer's page, whose manual the app ships.
        assertEquals("BC102_Manual.pdf", shippedManual(page));
        // The page's context is the MainUI it was opened in, so the BC M2 entry is tapped on that
        // same main screen, and each entry must name a different manual.
        assertEquals("BC200_Manual.pdf", shippedManual(openPage((MainUI) page.getContext(), R.id.ll_bc_m2)));
        TappableViews.assertSeenAndLabelled(page);
        // The settings the page opens close when the computer's link drops.
        ((FragmentXossGBinding) DataBindingUtil.getBinding(page)).getActionHandler().clickSettingBtn();
        Intent settingsIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(XossDeviceFGSettingEntryActivity.class.getName(), settingsIntent.getComponent().getClassName());
        XossDeviceFGSettingEntryActivity settings =
                Robolectric.buildActivity(XossDeviceFGSettingEntryActivity.class, settingsIntent).setup().get();
        TappableViews.assertSeenAndLabelled(settings.getWindow().getDecorView());
        // The link is dropped from the computer's side; the settings activity must finish by
        // itself, which runUntil waits for.
        computer.disconnect();
        runUntil(settings::isFinishing);
    }

    /** Without a connected computer the page refuses its storage actions and says why. */
    @Test
    public void withNoComputerConnectedTheStorageActionAsksToConnectFirst() throws Exception {
        signIn("older-off@example.com");
        // The radio is on but holds no computer, so the page comes up disconnected.
        BleRadio.on(RuntimeEnvironment.getApplication());
        View page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnXossConnect).getVisibility());

        FragmentXossGBinding binding = DataBindingUtil.getBinding(page);
        // The handler is called directly, as the memory row would call it, while nothing is
        // connected.
        binding.getActionHandler().clickMemory();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_sprint_home_toast_connect_to_xoss_g_first), ShadowToast.getTextOfLatestToast());
        // No screen may start: the toast is the only answer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An FG computer's (a G1's) settings, opened from its home, list both of its bikes on the screen. */
    @Test
    public void anFGComputersSettingsListItsBikes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:16", "XOSS G 0116", "N1", "SN0116");
        computer.putFile("Setting.json", TWO_BIKES);
        // Returns only once the FG home has connected and its first sync is over, so the settings
        // read that follows does not meet a busy computer.
        XossDeviceHomeActivity home = XossDeviceHomeActivityTest.openConnectedFG(app, computer);
        // The FG home's content must be laid out, not collapsed to a height of zero.
        assertTrue(XossDeviceHomeActivityTest.fgFragment(home).getBinding().swipeRefresh.getHeight() > 0);
        XossDeviceHomeActivityTest.fgFragment(home).getBinding().getActionHandler().onGoSettings();
        // The FG home starts its settings for a result, so the intent comes from the for-result
        // queue, unlike the BC M1 page's in the last test.
        listsBikes(shadowOf(home).getNextStartedActivityForResult().intent);
    }

    /** A rider in India (UTC+5:30) gives an FG computer the phone's time zone: it gets 5.5 hours. */
    @Test
    public void anFGComputerTakesThePhonesHalfHourTimeZone() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        // The default zone is swapped before the computer's home opens; the finally block puts the
        // old one back, because the JVM default is shared with every later test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:17", "XOSS G 0117", "N1", "SN0117");
            computer.putFile("Setting.json", TWO_BIKES);
            XossDeviceHomeActivity home = XossDeviceHomeActivityTest.openConnectedFG(RuntimeEnvironment.getApplication(), computer);
            XossDeviceHomeActivityTest.fgFragment(home).getBinding().getActionHandler().onGoSettings();
            XossDeviceFGSettingEntryActivity settings = Robolectric.buildActivity(XossDeviceFGSettingEntryActivity.class,
                    shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
            // The settings' first page is the primary navigation fragment of the nav host's child
            // fragment manager.
            FGDeviceSettingEntryFragment entry = (FGDeviceSettingEntryFragment) settings.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            // The time zone can be edited only once the computer's settings file has been read.
            runUntil(() -> entry.getSettingFile() != null);
            // Opens the time-zone dialog; accepting it unchanged, as the next line does, must give
            // the phone's zone.
            entry.getBinding().getActionHandler().editTimeZone();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the accepted choice reach the binding's setting before it is read back.
            shadowOf(Looper.getMainLooper()).idle();
            // Asia/Kolkata is UTC+5:30, so 5 hours plus 30/60 gives 5.5, compared exactly with a
            // delta of 0.
            assertEquals(5.5f, entry.getBinding().getSetting().getPersonalSettings().getTimeZone(), 0f);
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /**
     * A BC M1 connected on its page stays connected while the rider leaves the app with Back and
     * opens it again: the new main screen's page opens on a computer it did not see connect, and
     * its Settings, opened once the page shows the computer's storage and rides, list the bikes.
     */
    @Test
    public void anOlderComputersSettingsOnAMainScreenStartedAgainListItsBikes() throws Exception {
        signIn("older-again@example.com");
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:18", "BC1 0118", "BC1", "SN0118");
        computer.setLegacyStorageReport(true);
        computer.putFile("Setting.json", TWO_BIKES);
        bring(computer);
        // The page is opened before connecting, so this first main screen sees the connection
        // happen.
        MainUI first = Start.mainScreen();
        openPage(first, R.id.ll_bc_m1);
        connect(computer);
        first.onBackPressed(); // opens the drawer
        // The second Back leaves the app and finishes the first main screen, while the computer
        // stays connected.
        first.onBackPressed();
        assertTrue(first.isFinishing());

        // A second main screen, whose page finds the computer already connected.
        View page = openPage(Start.mainScreen(), R.id.ll_bc_m1);
        TextView memory = page.findViewById(R.id.tvXossGMemory);
        // Waits for both the storage text and the not-synced ride label, so Settings opens only
        // after the page has shown what it read.
        runUntil(() -> memory.getText().toString().startsWith("Free") && TappableViews.shows(page, app.getString(R.string.str_xoss_g_not_sync)));
        ((FragmentXossGBinding) DataBindingUtil.getBinding(page)).getActionHandler().clickSettingBtn();
        // The BC M1 page starts its settings with a plain start, so the intent is on the ordinary
        // started-activity queue.
        listsBikes(shadowOf(app).getNextStartedActivity());
    }

    /** The FG settings the intent opens list the computer's two bikes on the screen. */
    private static void listsBikes(Intent intent) throws InterruptedException {
        // The FG home and the BC M1 page must both lead to this same FG settings activity.
        assertEquals(XossDeviceFGSettingEntryActivity.class.getName(), intent.getComponent().getClassName());
        XossDeviceFGSettingEntryActivity settings = Robolectric.buildActivity(XossDeviceFGSettingEntryActivity.class, intent).setup().get();
        FragmentManager pages = settings.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        FGDeviceSettingEntryFragment entry = (FGDeviceSettingEntryFragment) pages.getPrimaryNavigationFragment();
        // The bike list reads the computer again: it opens once the settings' read is done.
        runUntil(() -> entry.getSettingFile() != null && entry.getViewModel().isDeviceFreeAndNotInTransmission());
        // The computer's time zone, west of Greenwich, reads with a single minus sign.
        shadowOf(Looper.getMainLooper()).idle();
        // TWO_BIKES stores -5, which the page must show as "-5.0".
        assertTrue(TappableViews.shows(entry.getView(), "-5.0"));
        entry.getBinding().getActionHandler().bikeProfileClick();
        // Navigation to the gear page does not happen at once, so the nav host's primary fragment
        // is polled until it is the gear page.
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof FGGearProfileSettingFragment);
        FGGearProfileSettingFragment bikes = (FGGearProfileSettingFragment) pages.getPrimaryNavigationFragment();
        // The gear page fills its adapter from its own read of the computer, so its two bikes
        // arrive later.
        runUntil(() -> bikes.getAdapter().getData().size() == 2);
        TappableViews.assertSeenAndLabelled(settings.getWindow().getDecorView());
        assertEquals(2, TappableViews.rowsShown(bikes.getBinding().rvGear));
        assertTrue(TappableViews.shows(bikes.getBinding().rvGear, "Gravel bike"));
    }

    /** The manual the page's manual action opens in the PDF viewer, read from the app's assets. */
    private static String shippedManual(View page) throws IOException {
        FragmentXossGBinding binding = DataBindingUtil.getBinding(page);
        // The manual action must start PDFActivity with the manual's asset name in
        // PARAM_FILE_NAME.
        binding.getActionHandler().showManual();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), viewer.getComponent().getClassName());
        String manual = viewer.getStringExtra(PDFActivity.PARAM_FILE_NAME);
        try (InputStream pdf = RuntimeEnvironment.getApplication().getAssets().open(manual)) {
            // A PDF starts with the four bytes %PDF; open throws if the named asset is absent, so
            // this proves the app ships the manual as a PDF.
            assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
        }
        return manual;
    }

    /**
     * The Sprint's page (as the drawer shows it) connects the Sprint the search picked; its
     * settings read the Sprint's settings file, and their watch-face page previews its grid.
     */
    @Test
    public void aSprintsWatchFacePreviewShowsItsGrid() throws Exception {
        signIn("sprint@example.com");
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer sprint = new BikeComputer("C0:FF:EE:00:00:13", "SPRINT 0013", "SPRINT", "SN0013");
        sprint.putFile("Setting.json", "{\"version\":\"1\",\"user_profile\":{\"unit\":0,\"language\":1},\"display_profile\":{\"1th\":1,\"2th\":4,\"3th\":7,\"4th\":8}}"
                .getBytes(StandardCharsets.UTF_8));
        // The Sprint is added and bonded, as if paired before, but not connected: the page's
        // search result connects it.
        BleRadio radio = BleRadio.on(app);
        radio.bond(radio.add(sprint));
        Intent sync = new Intent(app, XossSyncService.class);
        // The service is created and its binder registered with the shadow application, so a
        // bindService call for XossSyncService from the app receives this binder.
        IBinder binder = Robolectric.buildService(XossSyncService.class, sync).create().get().onBind(sync);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XossSyncService.class), binder);
        // Start.pastGuide hands back the main screen past its first-run guide, so its drawer
        // entries can be tapped.
        MainUI main = Start.pastGuide(Robolectric.buildActivity(MainUI.class).setup().get());
        main.findViewById(R.id.ll_xoss_sprint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Sprint page is a fragment found by its class name as tag.
        View page = ((SprintHomeUI) main.getSupportFragmentManager().findFragmentByTag(SprintHomeUI.class.getName())).requireView();
        ActivitySprintDeviceBinding home = DataBindingUtil.getBinding(page);
        home.getActionHandler().searchSprint();
        // The search screen is never built; its result is delivered by hand below.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        // The picked device is built as the search would return it: the Sprint's address and name,
        // with type 13 and protocol 1.
        SmartDevice picked = AppStorageHelper.getDeviceProvider().create();
        picked.setAddress(sprint.getAddress());
        picked.setName(sprint.getName());
        picked.setType(13);
        picked.setProtocol(1);
        // Delivering RESULT_OK with the device under EXTRA_DEVICE makes the page connect it; the
        // wait ends once the storage helper holds the Sprint's address for type 13.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DEVICE", picked));
        runUntil(() -> sprint.getAddress().equals(AppStorageHelper.getConnectedAddressByType(13)));

        home.getActionHandler().clickSettingBtn();
        Intent settingsIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SprintSettingsHomeUI.class.getName(), settingsIntent.getComponent().getClassName());
        SprintSettingsHomeUI settings = Robolectric.buildActivity(SprintSettingsHomeUI.class, settingsIntent).setup().get();
        assertTrue(TappableViews.shows(settings.findViewById(R.id.toolbar), settings.getString(R.string.device_sprint)));
        FragmentSprintSettingsBinding settingsPage = DataBindingUtil.getBinding(
                settings.getSupportFragmentManager().findFragmentById(R.id.container).requireView());
        // The refresh indicator stays on while the Sprint's settings file is read; the watch-face
        // page is opened only once it has stopped.
        runUntil(() -> !settingsPage.refreshLayout.isRefreshing());
        settingsPage.getActionHandler().watchfaceSettings();
        Intent watchfaceIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SprintWatchfaceSettingsUI.class.getName(), watchfaceIntent.getComponent().getClassName());
        SprintWatchfaceSettingsUI watchface = Robolectric.buildActivity(SprintWatchfaceSettingsUI.class, watchfaceIntent).setup().get();
        watchface.findViewById(R.id.btn_sprint_watch_face_preview).performClick();
        Intent previewIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SprintPreviewUI.class.getName(), previewIntent.getComponent().getClassName());
        SprintPreviewUI preview = Robolectric.buildActivity(SprintPreviewUI.class, previewIntent).setup().get();
        // The preview's grid is the first child of its container.
        ViewGroup grid = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.ct_grid_layout_container)).getChildAt(0);
        assertEquals(4, grid.getChildCount());
        // The settings file's display_profile has four slots, giving four cells; its third slot
        // holds 7, so the third cell (child index 2) shows Watchface.titleOfIndex(7).
        assertEquals(Watchface.titleOfIndex(7), ((TextView) grid.getChildAt(2)).getText().toString());
    }

    /** Puts the computer in range, with the ride sync service bound. */
    private static void bring(BikeComputer computer) {
        Application app = RuntimeEnvironment.getApplication();
        // The computer is only added here, not bonded, unlike the Sprint and the computers of
        // signInAndBring.
        BleRadio.on(app).add(computer);
        Intent sync = new Intent(app, XossSyncService.class);
        // Registered as in the Sprint test, so the page's binding to the ride sync service gets a
        // binder without a running service.
        IBinder binder = Robolectric.buildService(XossSyncService.class, sync).create().get().onBind(sync);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XossSyncService.class), binder);
    }

    /** Connects the computer as a BC M1, as the page does with the one its search picked, and waits until it is stored. */
    private static void connect(BikeComputer computer) throws InterruptedException {
        // Builds the device record the page's search would hand over, with type 18 and protocol 1.
        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(computer.getAddress());
        device.setName(computer.getName());
        device.setType(18);
        device.setProtocol(1);
        AppStorageHelper.connect(device);
        // AppStorageHelper.connect does not wait for the link; the stored connected address for
        // type 18 is what shows the connection finished.
        runUntil(() -> computer.getAddress().equals(AppStorageHelper.getConnectedAddressByType(18)));
    }

    private static View openPage() {
        // Each call builds a fresh MainUI, so two calls give two separate main screens.
        return openPage(Start.pastGuide(Robolectric.buildActivity(MainUI.class).setup().get()), R.id.ll_bc_m1);
    }

    private static View openPage(MainUI main, int drawerEntry) {
        main.findViewById(drawerEntry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer tap adds the page as a fragment tagged with its class name; idling the main
        // looper first lets that transaction run.
        XossDeviceHomeUI home = (XossDeviceHomeUI) main.getSupportFragmentManager()
                .findFragmentByTag(XossDeviceHomeUI.class.getName());
        assertNotNull(home);
        return home.requireView();
    }

    private static void signIn(String email) {
        // The result of register is not checked; only the login after it must succeed, and
        // blocking on the first emission makes both finish before the test goes on.
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time: 30 seconds, after which the next check fails with
        // "timed out".
        long deadline = System.currentTimeMillis() + 30_000;
        // The condition is checked first, so one that already holds returns without any idling.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Advances the main looper's clock by 20 ms and runs whatever falls due, so posted and
            // delayed UI work moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads time to make progress between checks.
            Thread.sleep(20);
        }
    }
}
