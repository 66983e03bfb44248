/*
 * Signs a rider in, then follows three openings through the screens they start. A GPX file written
 * to a temporary folder is opened with a VIEW intent that the package manager resolves, and
 * followed until no screen starts another; an app-scheme link and a web link are handed to
 * XossDeepLinkActivity's dispatch, and the intents it starts are then built. follow is the shared
 * walker: it sets up each screen, idles the main looper for two simulated seconds so delayed
 * starts fire, and takes the next started intent.
 */
package co.qualano.sprint.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.routebooks.thirdpart.gpx.GPXImportActivity;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.ui.web.bridge.ReArActivity;

/**
 * What the app is opened with reaches its screen. A .gpx file the system opens the app with
 * goes from the launcher (as the manifest resolves it) through the main screen and the deep-link
 * dispatcher to the GPX import; an app-scheme link goes through ARouter to its
 * screen with its query key; a web link opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeepLinkActivityTest {

    /**
     * Two track points are enough for a file the import can open.
     */
    private static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<metadata><name>Lake loop</name></metadata>\n"
            + "<trk><name>Lake loop</name><trkseg>\n"
            + "<trkpt lat=\"47.3700\" lon=\"8.5400\"><ele>410</ele></trkpt>\n"
            + "<trkpt lat=\"47.3800\" lon=\"8.5500\"><ele>420</ele></trkpt>\n"
            + "</trkseg></trk></gpx>\n";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedFilesAndLinksReachTheirScreens() throws Exception {
        // register's answer is not checked; only a successful login is required.
        AccountRepository.get().register("links@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("links@example.com", "secret-1").toBlocking().first().isSuccess());
        File file = new File(Files.createTempDirectory("opened").toFile(), "lake-loop.gpx");
        Files.write(file.toPath(), GPX.getBytes(StandardCharsets.UTF_8));

        // The MIME type is set together with the data because the manifest filter matches on it;
        // setting the data alone clears any type.
        Intent opened = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), DeepLinkPathConstants.MIME_GPX);
        // resolveActivity returns the activity whose filter matches, and the intent is then made
        // explicit so follow can load its class by component name.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(opened, 0);
        opened.setClassName(app, launcher.activityInfo.name);
        ActivityController<? extends Activity> gpx = follow(opened);
        assertEquals(GPXImportActivity.class, gpx.get().getClass());
        // the file reaches the import through the app-scheme link's "uri" key (parsing it is GPXImportActivityTest's)
        assertEquals(Uri.fromFile(file).toString(), ((GPXImportActivity) gpx.get()).uri);
        // left as the rider leaves it for another app: while it lives, the import's view models are shared with later imports
        gpx.pause().stop();

        XossDeepLinkActivity.Companion.dispatch(XossDeepLinkActivity.DEEP_LINK_APP_XOSS
                + DeepLinkPathConstants.DEEP_LINK_PATH_RE_AR + "?wid=42");
        // dispatch only starts an intent; follow builds it together with any screen it starts in
        // turn.
        Activity screen = follow(shadowOf(app).getNextStartedActivity()).get();
        assertEquals(ReArActivity.class, screen.getClass());
        // The bridge web view must have loaded exactly the URL ReArActivity builds for the link's
        // wid value 42.
        assertEquals(ReArActivity.Companion.getUri("42").toString(),
                shadowOf(((ReArActivity) screen).bridgeWebView).getLastLoadedUrl());

        XossDeepLinkActivity.Companion.dispatch("https://www.example.org/help");
        // The dispatcher for the web link is set up once, not followed, because the browser screen
        // is checked only as the intent it starts.
        Robolectric.buildActivity(XossDeepLinkActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewUI.class.getName(), web.getComponent().getClassName());
        assertEquals(Uri.parse("https://www.example.org/help"), web.getParcelableExtra("uri"));
    }

    /**
     * Starts the activity of the intent, then each one the screen on top starts (as the start
     * command does), and returns the last.
     */
    private ActivityController<? extends Activity> follow(Intent intent) throws ClassNotFoundException {
        // Stays null, and null is returned, if the first intent is null.
        ActivityController<? extends Activity> screen = null;
        while (intent != null) {
            // Each followed intent needs a component, since the screen's class is loaded from its
            // name.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
            // Two seconds of simulated time let posted and delayed work on the main thread, such
            // as a deferred start, run before the next intent is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }
}
