/*
 * Checks the whole GPX import as a user meets it. An account is registered and logged in first,
 * because saving creates the route book for the signed-in user and the final check reads that
 * user's own list. A GPX file is written to a temp directory and opened through the intent the
 * import screen expects. The test then polls until the screen shows this file's preview, taps
 * save, and confirms three things: the screen closes, the list screen is started, and the server
 * holds a route book with the file's name.
 */
package co.qualano.sprint.ui.routebooks.thirdpart.gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.RouteBookRepository;
import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity;
import co.qualano.sprint.net.model.routebook.RouteBookListBean;
import co.qualano.sprint.net.model.GenericResponse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A .gpx file opened in the app (the intent GPXImportActivity.launch gives) is parsed, its
 * name fills the title, its preview (distance) comes from the API stand-in, and saving creates the
 * route book on the server and moves on to the route book list.
 */
@RunWith(RobolectricTestRunner.class)
public class GPXImportActivityTest {

    /**
     * Three track points under one track, with the same name in both the metadata and the track,
     * so the expected title is "Lake loop" whichever of the two the parser reads.
     */
    static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<metadata><name>Lake loop</name><desc>Around the lake</desc></metadata>\n"
            + "<trk><name>Lake loop</name><trkseg>\n"
            + "<trkpt lat=\"47.3700\" lon=\"8.5400\"><ele>410</ele></trkpt>\n"
            + "<trkpt lat=\"47.3800\" lon=\"8.5500\"><ele>420</ele></trkpt>\n"
            + "<trkpt lat=\"47.3900\" lon=\"8.5600\"><ele>415</ele></trkpt>\n"
            + "</trkseg></trk></gpx>\n";

    @Test
    public void anOpenedGpxFileIsPreviewedAndSavedAsARouteBook() throws Exception {
        // The result of registering is not checked. The login assertion on the next line is what
        // proves the account works.
        AccountRepository.get().register("gpx@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("gpx@example.com", "secret-1").toBlocking().first().isSuccess());
        File file = new File(Files.createTempDirectory("opened").toFile(), "lake-loop.gpx");
        Files.write(file.toPath(), GPX.getBytes(StandardCharsets.UTF_8));

        Application app = RuntimeEnvironment.getApplication();
        // The screen reads the file's URI as a string extra under PARAM_URI, not as the intent's
        // data.
        Intent intent = new Intent(app, GPXImportActivity.class)
                .putExtra(GPXImportActivity.PARAM_URI, Uri.fromFile(file).toString());
        // setup() runs create, start and resume, which is where parsing of the URI begins.
        GPXImportActivity screen = Robolectric.buildActivity(GPXImportActivity.class, intent).setup().get();
        EditText title = screen.findViewById(R.id.et_title);
        View preview = screen.findViewById(R.id.ll_preView);
        // The import's view models are shared by scope: a screen an earlier test left keeps its
        // preview, so the wait is for this file's name as well.
        awaitOnMain(() -> preview.getVisibility() == View.VISIBLE && "Lake loop".equals(title.getText().toString()));

        screen.findViewById(R.id.btn_save).performClick();
        // Saving ends by finishing the screen, so waiting for isFinishing means the save call has
        // returned. Only then is the next started activity checked.
        awaitOnMain(screen::isFinishing);
        assertEquals(RouteBookListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Calls the suspending fetchByMeList from Java by passing the continuation by hand,
        // blocking on the IO dispatcher until the response arrives. Index 0 of its results is
        // expected to be the book just saved.
        GenericResponse<RouteBookListBean> mine = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RouteBookRepository.Companion.getInstance().fetchByMeList(20, 0, continuation));
        assertEquals("Lake loop", mine.getData().getResults().get(0).getTitle());
    }

    /**
     * Polls for about 10 s at most: up to 100 rounds, each sleeping 100 ms of real time so
     * background work can go on, then running 100 ms of main-looper time so posted LiveData values
     * and UI updates land. The condition is tested once more in the assertion, so a success in the
     * last round still passes.
     */
    static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
