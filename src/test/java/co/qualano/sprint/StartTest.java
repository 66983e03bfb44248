/*
 * Walks the app end to end against the local ApiServer. The first test signs up and verifies an
 * account, signs out and in, then checks the device guide, the stored device page and a paired
 * computer's home. The second checks every drawer entry and what each one opens. Both build each
 * screen from the intent the previous screen started (open, Start.launch) and run the paused main
 * looper by hand (idle, awaitOnMain, settle). They read what the server recorded by parsing
 * users.json and mail.json in its data folder. The signed-in account and stored settings carry
 * over from step to step, so the steps must run in order.
 */
package co.qualano.sprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.account.LoginActivity;
import co.qualano.sprint.ui.account.RegistryUI;
import co.qualano.sprint.ui.account.VerifyEmailActivity;
import co.qualano.sprint.ui.account.WelcomeActivity;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.intro.SensorIntoActivity;
import co.qualano.sprint.ui.devices.intro.SensorIntroBean;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.devices.xoss.sg.device.XossDeviceHomeSGFragment;
import co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.widget.AccountInputLayout;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The program's start (App, then the launcher from a MAIN intent): signed out it settles on the
 * intro screen; from there the test runs on the program's own screens against the API stand-in: sign up
 * (code mailed, then the form), verify e-mail, welcome, main; then, signed out, sign in with the
 * same password, after which the start, a first one, shows the device guide over the main screen
 * with MainFragment and its tabs: a skip leaves it as it is, a computer chosen (after signing out and
 * in again) opens its page, as later starts do with the page stored, the type-28 computer's home too,
 * whose navigation button opens the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensTheIntroSignedOutAndTheMainScreenSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AccountManager is a process static: another test of this JVM may have signed in. The
        // app's log out signs out and has the device guide show at the next start.
        AccountManager.logout(app);
        // Just after logout, launch settles on the intro screen rather than on the guide.
        Activity screen = Start.launch();
        assertEquals(IntroActivity.class, screen.getClass());

        String email = "marta.velo@example.com";
        String password = "Climb&Descend9";
        // A click that starts a screen only queues an intent; open then takes that intent, checks
        // its class and builds the screen.
        screen.findViewById(R.id.tv_sign_email).performClick();
        RegistryUI signUp = (RegistryUI) open(RegistryUI.class);
        type(signUp, R.id.etAccountUsername, "marta");
        type(signUp, R.id.etAccountEmail, email);
        type(signUp, R.id.etAccountPassword, password);
        TextView codeButton = ((AccountInputLayout) signUp.findViewById(R.id.etAccountIdentify)).getBinding().btnVerify;
        assertEquals(app.getString(R.string.account_label_verification_code), codeButton.getText().toString());
        // The code request completes in real time, so the wait ends when the button text turns
        // into a countdown ending in s, which shows the server answered.
        codeButton.performClick();
        awaitOnMain(() -> codeButton.getText().toString().endsWith("s"));
        // The code comes from the first registry mail that the server wrote to mail.json for this
        // address.
        type(signUp, R.id.etAccountIdentify, mails(email, "registry").get(0).get("code").getAsString());
        // The submit button is found by its label and must already be enabled with all four fields
        // filled.
        View submit = TappableViews.find(signUp.getWindow().getDecorView(), app.getString(R.string.account_button_sign_up));
        assertTrue(submit.isEnabled());
        submit.performClick();

        // Sign-up completes asynchronously, and the wait ends once any activity start is queued.
        awaitOnMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        // the verify screen on top, the welcome screen under it
        Activity verify = open(VerifyEmailActivity.class);
        assertEquals(email, ((TextView) verify.findViewById(R.id.tv_email)).getText().toString());
        // The new account is looked up by e-mail in the server's users.json. Its id is kept to
        // compare later with the signed-in id, and the last matching entry wins.
        JsonObject user = null;
        for (JsonElement each : json("users.json").getAsJsonArray()) {
            user = email.equals(each.getAsJsonObject().get("email").getAsString()) ? each.getAsJsonObject() : user;
        }
        long userId = user.get("id").getAsLong();
        assertEquals("marta", user.get("username").getAsString());
        // the stand-in mails a verify link at sign-up; the verify screen sends one more
        awaitOnMain(() -> mails(email, "email_verify").size() == 2);
        // Backing out of the verify screen finishes it, and the welcome screen started with it is
        // built next.
        verify.onBackPressed();
        assertTrue(verify.isFinishing());
        Activity welcome = open(WelcomeActivity.class);
        assertEquals(email, ((TextView) welcome.findViewById(R.id.tv_email)).getText().toString());
        welcome.findViewById(R.id.tv_complete).performClick();
        // Completing the welcome screen starts the main screen; this intent is only taken off the
        // queue, not built.
        assertEquals(MainUI.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Signing out sends the next launch back to the intro screen, where the existing account
        // signs in through the login form.
        AccountManager.logout(app);
        screen = Start.launch();
        screen.findViewById(R.id.tv_already_member).performClick();
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.tv_email)).setText(email);
        ((TextView) login.findViewById(R.id.tv_passWord)).setText(password);
        // Idling runs what setting the two texts posted before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_submit).performClick();
        awaitOnMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainUI.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The signed-in id must match the account the server stored at sign-up.
        assertEquals(userId, (long) AccountManager.getInstance().getUserId());

        // the first start signed in: the device guide over the main screen; a skip leaves the
        // main screen with its tabs and no device page
        screen = Start.launch();
        assertEquals(ChooseDeviceGuideActivity.class, screen.getClass());
        // Choice 0 taps the skip; leaveGuide delivers the guide's result to the main screen
        // beneath and returns that screen.
        MainUI mainUI = Start.leaveGuide(screen, 0);
        // MainFragment is looked up by its class name, which serves as its tag.
        MainFragment main = (MainFragment) mainUI.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName());
        assertNotNull(main);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        assertTrue(tabs.getTabCount() > 0);
        // After a skip the container holds no visible device page.
        assertNull(page(mainUI));

        // signed out and in again, the guide again: BC M1 chosen, the main screen opens on its
        // page, and so does a later start
        AccountManager.logout(app);
        // Signing in through the repository skips the login screen. leaveGuide accepts either the
        // guide or a main screen that has queued it, so it works with whichever screen launch
        // settles on.
        assertTrue(AccountRepository.get().login(email, password).toBlocking().first().isSuccess());
        mainUI = Start.leaveGuide(Start.launch(), R.id.ll_bc_m1);
        // The chosen computer's page gets its type in EXTRA_DEVICE_TYPE. The second launch is cast
        // straight to MainUI, so no guide shows this time, and the stored page comes back.
        assertEquals(18, page(mainUI).requireArguments().getInt("EXTRA_DEVICE_TYPE"));
        assertEquals(18, page((MainUI) Start.launch()).requireArguments().getInt("EXTRA_DEVICE_TYPE"));

        // the type-28 computer last connected (its page stores 0) and paired: a start shows its
        // home in the main screen
        SharedManager.getInstance().setValue("ble_device_last_connected", 0);
        // The computer is added and bonded, and GPS is turned on, before the launch so the start
        // finds them already in place.
        BleRadio radio = BleRadio.on(app);
        radio.bond(radio.add(new BikeComputer("C0:FF:EE:00:00:28", "NAV 0028", "NAV-1", "SN0028")));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mainUI = (MainUI) Start.launch();
        Fragment home = page(mainUI);
        // The home shown must be the one bound to the bonded computer's address.
        assertEquals("C0:FF:EE:00:00:28", ((XossDeviceHomeSGFragment) home).getDeviceAddress());
        // its "Bike computers" button opens the drawer, and the main screen stays
        TappableViews.assertSeenAndLabelled(home.requireView());
        TappableViews.find(home.requireView(), app.getString(R.string.main_drawer_tab_computers)).performClick();
        DrawerLayout drawer = mainUI.findViewById(R.id.drawer_layout);
        // The drawer opens by scrolling, and settle has to drive that scroll by hand before the
        // open state can be read.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(mainUI.isFinishing());
    }

    /**
     * Robolectric draws no frames: runs the drawer's slide frame by frame (its computeScroll, as
     * each drawn frame does) until it has settled.
     */
    private static void settle(DrawerLayout drawer) {
        // The loop always runs 100 frames of 16 ms, about 1.6 s of looper time, instead of testing
        // whether the drawer is at rest. Each computeScroll advances the drawer's scroll to the
        // current clock.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * The device page the main screen shows, or null.
     */
    private static Fragment page(MainUI main) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment that is attached but not visible counts as no page.
        return page != null && page.isVisible() ? page : null;
    }

    /**
     * Builds the next activity the app started, which must be of this class.
     */
    private static Activity open(Class<? extends Activity> type) {
        // The intent is taken off the queue, so each start is built only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs what the new screen posted while starting, before the caller reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void type(Activity screen, int input, String text) {
        ((AccountInputLayout) screen.findViewById(input)).getBinding().etEditText.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonElement json(String file) throws Exception {
        // The file is read fresh on every call, so each call sees the server's latest writes.
        return JsonParser.parseString(new String(Files.readAllBytes(new File(TestApp.api().dataDir(), file).toPath())));
    }

    /**
     * The mails of this purpose the stand-in has sent to the address, oldest first.
     */
    private static List<JsonObject> mails(String email, String purpose) {
        List<JsonObject> mails = new ArrayList<>();
        try {
            for (JsonElement mail : json("mail.json").getAsJsonArray()) {
                JsonObject m = mail.getAsJsonObject();
                // Both the recipient and the purpose must match; all other mails are skipped.
                if (email.equals(m.get("to").getAsString()) && purpose.equals(m.get("purpose").getAsString())) {
                    mails.add(m);
                }
            }
        } catch (Exception e) {
            // The checked exceptions from reading are wrapped, because mails is called inside
            // BooleanSupplier lambdas.
            throw new IllegalStateException(e);
        }
        return mails;
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each round, so one that is already true returns at once.
        // Each of up to 100 rounds sleeps 100 ms of real time for other threads, then advances the
        // paused main looper by 100 ms, so both clocks move together.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One last test after the final round means a condition met during that round still
        // passes.
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    /**
     * The main screen's drawer shows each device and sensor entry and the contact and about
     * entries with its icon and name; a computer entry opens its page (which shows what it binds to
     * its views, and whose navigation button opens the drawer again), a sensor entry its intro,
     * about the browser under its title with the back arrow.
     */
    @Test
    public void theDrawerShowsEachEntryAndATapOpensItsPage() {
        // The account is created and signed in through the repository, skipping the sign-up
        // screens; register's result is not checked, and only the login must succeed.
        AccountRepository.get().register("drawer@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("drawer@example.com", "secret-1").toBlocking().first().isSuccess());
        // mainScreen passes the guide by its skip if the guide shows.
        MainUI main = Start.mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        int[] entries = {R.id.ll_xoss_sprint, R.id.ll_xoss_g, R.id.ll_cycle_plus, R.id.ll_cycle_plus_m2, R.id.ll_bc_m1,
                R.id.ll_bc_m2, R.id.ll_sensor_speed_or_cadence, R.id.ll_sensor_speed_and_cadence,
                R.id.ll_sensor_heartrate, R.id.ll_sensor_power, R.id.ll_contact_us};
        for (int id : entries) {
            ViewGroup entry = main.findViewById(id);
            // The label is the entry's first child, and its start drawable, index 0 of the
            // relative drawables, is the icon.
            TextView label = (TextView) entry.getChildAt(0);
            String name = main.getResources().getResourceEntryName(id);
            assertTrue(name, entry.isShown() && entry.getHeight() > 0 && label.getText().length() > 0);
            assertNotNull(name, label.getCompoundDrawablesRelative()[0]);
        }

        int[] computers = {R.id.ll_xoss_sprint, R.id.ll_xoss_g, R.id.ll_cycle_plus, R.id.ll_cycle_plus_m2, R.id.ll_bc_m1, R.id.ll_bc_m2};
        // Each computer entry is tapped in turn on the same main screen.
        for (int id : computers) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = null;
            // The visible page is found among all fragments by type, since a computer's page is
            // either a SprintHomeUI or a XossDeviceHomeUI.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible() && (fragment instanceof SprintHomeUI || fragment instanceof XossDeviceHomeUI)) {
                    page = fragment;
                }
            }
            assertNotNull(main.getResources().getResourceEntryName(id), page);
            assertTrue(TappableViews.assertSeenAndLabelled(page.requireView()) > 0);
            DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
            settle(drawer);
            // Opening a page must leave the drawer closed, and the page's own button must then
            // open it again.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            TappableViews.find(page.requireView(), app.getString(R.string.main_drawer_tab_computers)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        }
        int[][] sensors = {{R.id.ll_sensor_speed_or_cadence, 1001}, {R.id.ll_sensor_speed_and_cadence, 1002}, {R.id.ll_sensor_heartrate, 31}};
        for (int[] sensor : sensors) {
            // The application's queue is drained first, so the next intent read is the one this
            // entry's tap started.
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the pages started before (their device checks) is not the entry's page
            }
            main.findViewById(sensor[0]).performClick();
            Intent intro = shadowOf(app).getNextStartedActivity();
            assertEquals(SensorIntoActivity.class.getName(), intro.getComponent().getClassName());
            // The expected device type is the second number of each pair and arrives inside a
            // SensorIntroBean extra.
            assertEquals(sensor[1], ((SensorIntroBean) intro.getSerializableExtra("EXTRA_SENSOR_INTRO_BEAN")).getDeviceType());
        }

        TextView about = main.findViewById(R.id.tv_about);
        assertTrue(about.getHeight() > 0 && about.getText().length() > 0);
        about.performClick();
        // The browser screen is built from the intent that the about tap queued.
        WebViewUI web = Robolectric.buildActivity(WebViewUI.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // The toolbar shows the app name as its title and carries a navigation icon for going
        // back.
        assertEquals(app.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
    }
}
