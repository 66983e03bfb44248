/*
 * Runs one account through sign-out, sign-in and deletion against the test API. The security
 * screen's preference fragment is reused across both halves, since only the account state changes
 * between them. Each started screen is read from the application's started-activity queue and
 * built from that intent. The delete flow is a three-page pager whose page index is polled after
 * each step, and the code typed on its second page comes from the mail log the test API writes to
 * its data directory. The last step checks that the server no longer accepts the account's
 * password.
 */
package co.qualano.sprint.ui.account.security;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.account.ProfileScreen;
import co.qualano.sprint.ui.account.security.delete.DeleteAccountIntroActivity;

/**
 * From the launcher, the main screen's profile entry opens the profile screen, whose account
 * security row opens the security screen; its log-out row, confirmed, signs the account out and
 * opens the sign-in start; signed in again, it opens the delete flow: its first step shows the
 * account and has the code mailed, the second takes the mailed code, the third deletes the
 * account on the server, tells the user so and logs the app out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Test
    public void theMailedCodeDeletesTheAccountAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "security@example.com";
        AccountRepository.get().register(email, "secret-12").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-12").toBlocking().first().isSuccess());

        ProfileScreen.row(ProfileScreen.open(), R.string.account_and_security).performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AccountSecurityScreen preferences = (AccountSecurityScreen)
                security.getSupportFragmentManager().findFragmentById(R.id.account_security_fragment);
        // Logging out first asks for confirmation, and the positive button carries it out.
        preferences.findPreference("logout").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out and the next screen's start happen in the background, so both are awaited.
        // Peeking leaves the intent queued for the next line to take.
        awaitOnMain(() -> !AccountManager.getInstance().isLogged() && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Signs in again without reopening the screen; the same fragment then opens the delete
        // flow.
        assertTrue(AccountRepository.get().login(email, "secret-12").toBlocking().first().isSuccess());
        preferences.findPreference("delete_account").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DeleteAccountIntroActivity.class.getName(), started.getComponent().getClassName());

        DeleteAccountIntroActivity screen = Robolectric.buildActivity(DeleteAccountIntroActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.lockableViewPager);
        // The first page shows the address of the signed-in account.
        assertEquals(email, ((TextView) screen.findViewById(R.id.tv_account_email)).getText().toString());
        // Requests the code to be mailed; the pager moves to its second page once the request
        // completes, so the page index is polled.
        screen.findViewById(R.id.tv_request_delete).performClick();
        awaitOnMain(() -> pager.getCurrentItem() == 1);

        ((TextView) screen.findViewById(R.id.et_confirm_code)).setText(mailedCode("delete_account"));
        // The field holds the latest code mailed for account deletion, and the next button moves
        // to the third page once the code is accepted.
        screen.findViewById(R.id.tv_next).performClick();
        awaitOnMain(() -> pager.getCurrentItem() == 2);
        screen.findViewById(R.id.tv_delete).performClick();
        // The success message is looked for as text in the window, polled because deletion runs in
        // the background.
        awaitOnMain(() -> shows(screen.getWindow().getDecorView(), app.getString(R.string.toast_delete_successful)));
        awaitOnMain(() -> !AccountManager.getInstance().isLogged());
        // onErrorReturn turns a failing login into null, so a null result shows the deleted
        // account can no longer sign in.
        assertNull(AccountRepository.get().login(email, "secret-12").onErrorReturn(e -> null).toBlocking().first());
    }

    private static String mailedCode(String purpose) throws Exception {
        String code = null;
        File outbox = new File(TestApp.api().dataDir(), "mail.json");
        // The outbox is a JSON array of mails. A missing file throws, because it is read with no
        // existence check.
        for (JsonElement mail : JsonParser.parseString(new String(Files.readAllBytes(outbox.toPath()))).getAsJsonArray()) {
            JsonObject m = mail.getAsJsonObject();
            if (purpose.equals(m.get("purpose").getAsString())) {
                // Later matches overwrite earlier ones, so the last mail with this purpose wins,
                // which is the latest code when several were sent.
                code = m.get("code").getAsString();
            }
        }
        // Null when no mail has the purpose.
        return code;
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, each sleeping 100 ms and then running the main-looper tasks due
        // within 100 ms.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a pass on the last round still counts.
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
