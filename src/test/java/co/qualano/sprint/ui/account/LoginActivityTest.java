/*
 * Registers an account, signs out, and adds a copy of the first server entry, with region
 * "Europe", to the servers.json file in the test API's data directory. It opens LoginActivity from
 * the launch screen's already-member view, waits for the spinner to list two servers, picks the
 * second, and checks that SharedManager stores its region and address. The file is restored before
 * the field checks. Fields filled and then emptied must show their errors and disable submit, and
 * a wrong password must show the server's message in a snackbar, leaving the user signed out on
 * the screen with no other activity started.
 */
package co.qualano.sprint.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.model.ServerBean;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.storage.SharedManager;

/**
 * The sign-in screen, reached from the launcher through the intro screen: it lists the API
 * stand-in's servers (asked at the code's own server-list host after the start has switched the
 * host pattern) and stores the one picked; emptied fields are named and keep the sign-in button
 * off, and a wrong password is refused with the server's word shown to the user, who stays signed
 * out on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void serversArePickedAndEmptyFieldsAndAWrongPasswordAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.getInstance().setLogged(false);
        AccountRepository.get().register("wrong-pass@example.com", "secret-1").toBlocking().first();
        // The flag is cleared again after registering, so the final check that the user is signed
        // out speaks for the failed login alone.
        AccountManager.getInstance().setLogged(false);
        // a second server in the stand-in's list, at the same address in another region
        File list = new File(TestApp.api().dataDir(), "servers.json");
        byte[] own = Files.readAllBytes(list.toPath());
        JsonArray servers = JsonParser.parseString(new String(own)).getAsJsonArray();
        // deepCopy leaves the first entry unchanged, so the two entries differ only in region and
        // share one address.
        JsonObject europe = servers.get(0).getAsJsonObject().deepCopy();
        europe.addProperty("region", "Europe");
        servers.add(europe);
        // The file is rewritten before the screen asks for the server list, so the screen receives
        // both entries.
        Files.write(list.toPath(), servers.toString().getBytes());
        LoginActivity screen;
        try {
            Start.launch().findViewById(R.id.tv_already_member).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
            screen = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
            Spinner spinner = screen.findViewById(R.id.server_spinner);
            // The spinner is filled from a background request, so the test polls until it is shown
            // with both servers.
            awaitOnMain(() -> spinner.getVisibility() == View.VISIBLE && spinner.getCount() == 2);
            spinner.setSelection(1);
            // Picking the second server stores its region, and its address becomes the local host
            // checked next.
            awaitOnMain(() -> "Europe".equals(SharedManager.getInstance().getLocalHostRegion()));
            assertEquals(((ServerBean) spinner.getItemAtPosition(1)).getAddress(), SharedManager.getInstance().getLocalHost());
        } finally {
            // The original bytes go back even when an assertion fails, since other tests read the
            // same file.
            Files.write(list.toPath(), own);
        }
        TextView email = screen.findViewById(R.id.tv_email);
        TextView password = screen.findViewById(R.id.tv_passWord);
        View submit = screen.findViewById(R.id.tv_submit);

        // Each field gets text and is then emptied, as a user deleting input would, so the screen
        // sees it become empty.
        email.setText("x");
        email.setText("");
        password.setText("x");
        password.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.email_cannot_empty), ((TextInputLayout) screen.findViewById(R.id.til_email)).getError());
        assertEquals(app.getString(R.string.password_cannot_empty), ((TextInputLayout) screen.findViewById(R.id.til_password)).getError());
        // Submit stays disabled while either field is empty.
        assertFalse(submit.isEnabled());

        email.setText("wrong-pass@example.com");
        password.setText("not-the-secret");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());
        submit.performClick();
        // A one-element array lets the lambda keep the snackbar view it finds.
        TextView[] snack = new TextView[1];
        awaitOnMain(() -> (snack[0] = screen.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        assertEquals("Unable to log in with provided credentials.", snack[0].getText().toString());
        assertFalse(AccountManager.getInstance().isLogged());
        assertFalse(screen.isFinishing());
        // The intent from the launch click was already taken above, so null here means the failed
        // login started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds, each with a real 100 ms sleep for background threads and 100 ms of
        // main-looper time for the work they post: about 10 s at most.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A timeout fails with this message and does not slip through to the next assert.
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
