package co.qualano.sprint.ui.account.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.net.model.account.UserInfo;
import co.qualano.sprint.repository.AccountRepository;

/**
 * J16: the signed-in rider links the training service through the app's own model (the
 * authorization code posted to api/v1/social/complete/strava/, the linked athlete read back);
 * the link screen, opened as the main screen's menu opens it, shows the linked athlete, and its
 * disconnect button unlinks the service and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsActivityTest {

    @Test
    public void linkShowTheAthleteAndDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountRepository.get().register("linker@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("linker@example.com", "secret-1").toBlocking().first().isSuccess());
        UserInfo names = new UserInfo();
        names.setFirstName("Ann");
        names.setLastName("Lee");
        new AccountClientImpl().updateUserInfo(AccountManager.getInstance().getUserId(), names);

        StravaAuthenticationModel model = AccountInjector.getStravaAuthenticationModel();
        assertFalse(model.isLoggin());
        assertTrue(model.postStravaCode("code-from-authorize").toBlocking().first());
        assertNotNull(model.requestUserProfile());
        assertTrue(model.isLoggin());

        Intent intent = new Intent(app, SnsActivity.class);
        intent.putExtra("Param_type", 1);
        SnsActivity screen = Robolectric.buildActivity(SnsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.account_settings_title_strava), screen.getTitle().toString());
        assertTrue(shows(screen.findViewById(R.id.container), "(AnnLee)"));

        screen.findViewById(R.id.tv_connect).performClick();
        awaitOnMain(screen::isFinishing);
        assertFalse(model.isLoggin());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
