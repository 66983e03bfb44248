package co.qualano.sprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.devices.intro.SensorIntoActivity;
import co.qualano.sprint.ui.devices.intro.SensorIntroBean;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.ui.web.WebViewUI;

/**
 * The program's start (App, then the launcher from a MAIN intent): signed out it settles on the
 * intro screen; once an account has signed in through the app's own account calls (against the
 * API stand-in) it settles on the main screen with MainFragment and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensTheIntroSignedOutAndTheMainScreenSignedIn() {
        // AccountManager is a process static: another test of this JVM may have signed in.
        AccountManager.getInstance().setLogged(false);
        Activity screen = Start.launch();
        assertEquals(IntroActivity.class, screen.getClass());

        String email = "rider@example.com";
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
        assertTrue(AccountManager.getInstance().isLogged());

        screen = Start.launch();
        assertEquals(MainUI.class, screen.getClass());
        MainFragment main = (MainFragment) ((MainUI) screen).getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName());
        assertNotNull(main);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        assertTrue(tabs.getTabCount() > 0);
    }

    /**
     * The main screen's drawer shows each device and sensor entry and the contact and about
     * entries with its icon and name; a computer entry opens its page (which shows what it binds to
     * its views), a sensor entry its intro, about the browser under its title with the back arrow.
     */
    @Test
    public void theDrawerShowsEachEntryAndATapOpensItsPage() {
        AccountRepository.get().register("drawer@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("drawer@example.com", "secret-1").toBlocking().first().isSuccess());
        MainUI main = (MainUI) Start.launch();
        Application app = RuntimeEnvironment.getApplication();
        int[] entries = {R.id.ll_xoss_sprint, R.id.ll_xoss_g, R.id.ll_cycle_plus, R.id.ll_cycle_plus_m2, R.id.ll_bc_m1,
                R.id.ll_bc_m2, R.id.ll_sensor_speed_or_cadence, R.id.ll_sensor_speed_and_cadence,
                R.id.ll_sensor_heartrate, R.id.ll_sensor_power, R.id.ll_contact_us};
        for (int id : entries) {
            ViewGroup entry = main.findViewById(id);
            TextView label = (TextView) entry.getChildAt(0);
            String name = main.getResources().getResourceEntryName(id);
            assertTrue(name, entry.isShown() && entry.getHeight() > 0 && label.getText().length() > 0);
            assertNotNull(name, label.getCompoundDrawablesRelative()[0]);
        }

        int[] computers = {R.id.ll_xoss_sprint, R.id.ll_xoss_g, R.id.ll_cycle_plus, R.id.ll_cycle_plus_m2, R.id.ll_bc_m1, R.id.ll_bc_m2};
        for (int id : computers) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible() && (fragment instanceof SprintHomeUI || fragment instanceof XossDeviceHomeUI)) {
                    page = fragment;
                }
            }
            assertNotNull(main.getResources().getResourceEntryName(id), page);
            assertTrue(TappableViews.assertSeenAndLabelled(page.requireView()) > 0);
        }
        int[][] sensors = {{R.id.ll_sensor_speed_or_cadence, 1001}, {R.id.ll_sensor_speed_and_cadence, 1002}, {R.id.ll_sensor_heartrate, 31}};
        for (int[] sensor : sensors) {
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the pages started before (their device checks) is not the entry's page
            }
            main.findViewById(sensor[0]).performClick();
            Intent intro = shadowOf(app).getNextStartedActivity();
            assertEquals(SensorIntoActivity.class.getName(), intro.getComponent().getClassName());
            assertEquals(sensor[1], ((SensorIntroBean) intro.getSerializableExtra("EXTRA_SENSOR_INTRO_BEAN")).getDeviceType());
        }

        TextView about = main.findViewById(R.id.tv_about);
        assertTrue(about.getHeight() > 0 && about.getText().length() > 0);
        about.performClick();
        WebViewUI web = Robolectric.buildActivity(WebViewUI.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
    }
}
