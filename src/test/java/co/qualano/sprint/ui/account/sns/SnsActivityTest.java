/*
 * Sets the account's first and last name on the server before any link, so both services have an
 * athlete to report. One main screen and one profile screen are kept for the whole run: rows and
 * entries found on them are clicked, and each started screen is built from the intent the
 * application recorded. Web authorization is driven without loading pages in the web view. The
 * test reads the URL the view was given and calls its client's URL-override hook with the link a
 * tap would follow, then hands the page's result back to the profile screen. The authentication
 * model's logged-in flag is checked before linking, after the first service links, and after
 * disconnect.
 */
package co.qualano.sprint.ui.account.sns;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.net.model.account.UserInfo;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.ProfileScreen;
import co.qualano.sprint.ui.sprint.StravaLoginUI;
import co.qualano.sprint.ui.web.TrainingPeaksAuthorizeUI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * From the launcher, the main screen's entry of an unlinked service opens its link screen,
 * which offers no disconnect; the main screen's profile entry opens the profile screen, whose
 * unlinked training-service rows open the services' authorize pages. The second service's page
 * (the API stand-in's): declined, the service stays unlinked; allowed, its code is exchanged at
 * the stand-in's token endpoint and the token posted to api/v1/social/associate/trainingpeaks/,
 * and the row shows the service linked and opens the link screen. The first's: the page's redirect brings
 * the code back, which the app posts to api/v1/social/complete/strava/, then reads the linked
 * athlete back and shows it on the row. The main screen's service entry, as the linked row does,
 * then opens the link screen: it shows the linked athlete, and its disconnect button unlinks the
 * service and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsActivityTest {

    @Test
    public void linkShowTheAthleteAndDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountRepository.get().register("linker@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("linker@example.com", "secret-1").toBlocking().first().isSuccess());
        // These names are what the linked athlete shows: the full name on the row, the joined
        // names on the link screen, and the first name in the second service's profile.
        UserInfo names = new UserInfo();
        names.setFirstName("Ann");
        names.setLastName("Lee");
        new AccountClientImpl().updateUserInfo(AccountManager.getInstance().getUserId(), names);
        // Kept for the whole test; its flag tells whether the first service is linked.
        StravaAuthenticationModel model = AccountInjector.getStravaAuthenticationModel();
        assertFalse(model.isLoggin());

        Activity main = Start.mainScreen();
        TextView entry = main.findViewById(R.id.tv_sync_strava);
        assertEquals(app.getString(R.string.account_settings_title_strava), entry.getText().toString());
        TextView peaks = main.findViewById(R.id.tv_sync_trainingpeaks);
        assertEquals(app.getString(R.string.account_settings_title_trainingpeaks), peaks.getText().toString());
        // Opened while unlinked, the link screen hides tv_connect, the button that later serves as
        // disconnect.
        peaks.performClick();
        ActivityController<SnsActivity> unlinked = Robolectric.buildActivity(SnsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unlinked.get().findViewById(R.id.tv_connect).getVisibility());
        // Destroyed so this screen does not linger while the profile screen is used.
        unlinked.destroy();
        main.findViewById(R.id.nav_header_user_avatar).performClick();
        AccountProfileUI home = Robolectric.buildActivity(AccountProfileUI.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Preference peaksRow = ProfileScreen.row(home, R.string.account_settings_title_trainingpeaks);
        // Declining gives RESULT_CANCELED and leaves the row's summary at the connect text.
        assertEquals(Activity.RESULT_CANCELED, authorize(home, peaksRow, "deny"));
        assertEquals(app.getString(R.string.account_settings_summary_connect), peaksRow.getSummary().toString());
        // Allowing gives RESULT_OK. The summary turns to connected only after the token exchange
        // and association finish, hence the wait.
        assertEquals(Activity.RESULT_OK, authorize(home, peaksRow, "allow"));
        awaitOnMain(() -> app.getString(R.string.account_settings_summary_connected).contentEquals(peaksRow.getSummary()));
        // The profile read from the second service carries the account's first name.
        assertEquals("Ann", new AccountClientImpl().getTrainingPeaksProfile().getFirstName());
        // Once linked, the row opens the link screen instead of the authorize page.
        peaksRow.performClick();
        assertEquals(SnsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Preference strava = ProfileScreen.row(home, R.string.account_settings_title_strava);
        strava.performClick();
        Intent authorize = shadowOf(app).getNextStartedActivity();
        StravaLoginUI page = Robolectric.buildActivity(StravaLoginUI.class, authorize).setup().get();
        // The login page's web view is the first child of its content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The URL the web view was asked to load supplies the authorize path and the redirect
        // target the app expects back.
        Uri asked = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/oauth/mobile/authorize", asked.getPath());
        assertEquals("exampleapp://response.vendor.example", asked.getQueryParameter("redirect_uri"));
        // The redirect is fed to the client's override hook as if the view had followed it. Its
        // state is copied from the request so it matches what the app sent, and the code is a
        // fixed test value.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "exampleapp://response.vendor.example?state=" + asked.getQueryParameter("state") + "&code=code-from-authorize");
        // Handling the redirect finishes the page.
        assertTrue(page.isFinishing());
        // The page's result code and intent are delivered to the profile screen as the activity
        // result for the authorize intent.
        shadowOf(home).receiveResult(authorize, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The code is posted and the athlete read back in the background, so the row's summary is
        // polled for the full name.
        awaitOnMain(() -> "Ann Lee".contentEquals(strava.getSummary()));
        assertTrue(model.isLoggin());
        strava.performClick();
        assertEquals(SnsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The main screen's entry, found before linking, now opens the link screen in its linked
        // state.
        entry.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SnsActivity screen = Robolectric.buildActivity(SnsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.account_settings_title_strava), screen.getTitle().toString());
        // The athlete's names are shown in parentheses, joined with no space.
        assertTrue(shows(screen.findViewById(R.id.container), "(AnnLee)"));

        // The same button that was hidden while unlinked now reads disconnect.
        TextView disconnect = screen.findViewById(R.id.tv_connect);
        assertEquals(app.getString(R.string.st_disconnect), disconnect.getText().toString());
        disconnect.performClick();
        // Unlinking runs in the background and the screen finishes when it is done; only after
        // that is the flag checked.
        awaitOnMain(screen::isFinishing);
        assertFalse(model.isLoggin());
    }

    /**
     * The second service's row opens its authorize page, which the web view shows: the page the
     * app loads is fetched from the stand-in and its link with the id followed, as a tap on it
     * would. The page's result goes back to the profile screen; returns the result code.
     */
    private static int authorize(AccountProfileUI home, Preference row, String link) throws Exception {
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrainingPeaksAuthorizeUI page = Robolectric.buildActivity(TrainingPeaksAuthorizeUI.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String html;
        // The page at the loaded URL is fetched over HTTP so its links can be read.
        // Try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            html = response.body().string();
        }
        // Matches an anchor whose id is the given link, with id written before href. The first
        // group is the href value.
        Matcher href = Pattern.compile("id=\"" + link + "\" href=\"([^\"]*)\"").matcher(html);
        // The page source is the failure message, so a missing link shows what was served.
        assertTrue(html, href.find());
        // HTML escapes the ampersands in an href, so they are undone before the URL is handed to
        // the override hook, as a tap would follow it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href.group(1).replace("&amp;", "&"));
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The caller compares this code against RESULT_OK or RESULT_CANCELED.
        return shadowOf(page).getResultCode();
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of a 100 ms sleep followed by main-looper tasks due within 100 ms.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a pass on the last round still counts.
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
