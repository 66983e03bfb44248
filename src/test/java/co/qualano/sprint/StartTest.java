package co.qualano.sprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.main.MainUI;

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
}
