/*
 * Seeds three notices into the test API's data directory before the account exists, then signs in,
 * has the notification manager fetch them and waits until the local database holds them for the
 * user. Only then is the notification screen opened from the profile header, so its adapter loads
 * rows that are already stored. The same screen and list serve every later step. Row taps start
 * detail screens whose intents are read from the application's started-activity queue. The
 * read-all menu is checked both in the server's read log and in the adapter's data. Checks that
 * query the database may throw, so this file's wait takes its own throwing check type.
 */
package co.qualano.sprint.ui.account.notification;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.db.WorkoutDao;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.notification.NotificationManager;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.storage.room.XossRoomManager;
import co.qualano.sprint.storage.room.entity.Notification;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.account.ProfileScreen;
import co.qualano.sprint.ui.history.WorkoutDetailActivity;
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity;

/**
 * The server's notices, fetched into the local store as the app's message task fetches them,
 * are listed by the notification screen, opened from the launcher through the main screen's
 * profile entry and the profile header's notice icon (seen and labelled); its read-all menu
 * marks them read on the screen and on the server, and a ride's or a route's notice opens the
 * ride's or the route book's detail through its app-scheme link; the ride's detail shows the
 * stored ride of the notice's server id.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void theNoticesAreFetchedListedAndReadAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three notices with distinct ids. Id 7 carries its own link and no target, id 8 targets a
        // workout with id 9015, and id 9 targets a route with id 21; the later assertions match
        // these ids and targets.
        Files.write(new File(TestApp.api().dataDir(), "notices.json").toPath(), ("[{\"nid\": 7, \"action\": \"open\","
                + " \"title\": \"New firmware\", \"content\": \"Update ready\", \"target\": \"\", \"target_type\": \"\","
                + " \"link\": \"app://firmware\", \"type\": 1, \"created_at\": 1700000000},"
                + " {\"nid\": 8, \"action\": \"open\", \"title\": \"Ride liked\", \"content\": \"\", \"target\": \"9015\","
                + " \"target_type\": \"workout\", \"link\": \"\", \"type\": 1, \"created_at\": 1700000100},"
                + " {\"nid\": 9, \"action\": \"open\", \"title\": \"Route shared\", \"content\": \"\", \"target\": \"21\","
                + " \"target_type\": \"route\", \"link\": \"\", \"type\": 1, \"created_at\": 1700000200}]").getBytes(StandardCharsets.UTF_8));
        AccountRepository.get().register("notices@example.com", "secret-12").toBlocking().first();
        assertTrue(AccountRepository.get().login("notices@example.com", "secret-12").toBlocking().first().isSuccess());
        // Read after login, because the stored notices and the saved ride are both keyed to this
        // id.
        long userId = AccountManager.getInstance().getUserId();

        // The fetch finishes in the background, and the next wait polls the database for its
        // result.
        NotificationManager.Companion.getInstance().requestNotifications();
        // Each check runs the query on another thread and blocks on the future, because Room
        // queries are kept off the main thread. The wait ends once the user's notices come back
        // non-empty.
        awaitOnMain(() -> !Executors.newSingleThreadExecutor().submit(() ->
                XossRoomManager.Companion.getInstance().queryNotificationLimit(userId, 0, 20)).get().isEmpty());

        ProfileScreen.header(ProfileScreen.open()).findViewById(R.id.img_notification).performClick();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        // The adapter fills after the screen starts, so its count is polled until all three seeded
        // notices are there.
        awaitOnMain(() -> adapter.getItemCount() >= 3);
        // as the window lays the screen out, each notice is a row on show with its title
        TappableViews.assertSeenAndLabelled(screen.getWindow().getDecorView());
        // Each title must be on a laid-out row of non-zero height that shows that title. The row
        // helper fails if the notice has no holder on screen.
        for (String title : new String[]{"New firmware", "Ride liked", "Route shared"}) {
            View row = row(list, title).itemView;
            assertTrue(title + " row height " + row.getHeight(), row.getHeight() > 0 && shows(row, title));
        }

        // This is the ride the detail screen must find: it belongs to this user, and its server id
        // equals the liked notice's target.
        Workout liked = new Workout();
        liked.setUuid(UUID.randomUUID().toString());
        liked.setUserId(userId);
        // a server id the API stand-in gives no ride in a run: the detail looks the ride up by it
        // among every rider's synced rides (an earlier test's history holds ride 15)
        liked.setServerId(9015);
        liked.setTitle("Liked ride");
        liked.setStartTime(System.currentTimeMillis());
        // Saved before the row is tapped, so the detail screen can load it when it is set up.
        WorkoutDao.saveWorkout(liked);
        row(list, "Ride liked").itemView.findViewById(R.id.fl_notification).performClick();
        // The tap starts the detail screen, and its intent is taken from the application's queue
        // right after.
        Intent ride = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), ride.getComponent().getClassName());
        // The target text 9015 reaches the detail screen as the long extra wid. Its default of 0
        // makes the check fail if no extra was set.
        assertEquals(9015L, ride.getLongExtra("wid", 0));
        ActivityController<WorkoutDetailActivity> detail = Robolectric.buildActivity(WorkoutDetailActivity.class, ride).setup();
        // The detail loads the ride asynchronously, so its window is polled until the saved title
        // shows.
        awaitOnMain(() -> shows(detail.get().getWindow().getDecorView(), "Liked ride"));
        // Destroying the controller ends the detail activity before the list is used again.
        detail.destroy();
        row(list, "Route shared").itemView.findViewById(R.id.fl_notification).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteBookDetailActivity.class.getName(), route.getComponent().getClassName());
        // The route notice's target 21 arrives as the route-id extra, a long.
        assertEquals(21L, route.getLongExtra(RouteBookDetailActivity.INTENT_EXTRA_ROUTE_ID, 0));

        // The read-all item asks for confirmation in an alert dialog, and its positive button does
        // the marking.
        shadowOf(screen).clickMenuItem(R.id.notification_read_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File reads = new File(TestApp.api().dataDir(), "notice_reads.json");
        // The server logs reads in this file; finding id 7 there shows the request reached it.
        awaitOnMain(() -> read(reads).contains("\"nid\":7"));
        // The screen updates its rows after the server call, so the adapter data is polled until
        // every notice reads as read.
        awaitOnMain(() -> adapter.getData().stream().allMatch(Notification::is_read));
        // Marking all as read keeps all three rows in the list.
        assertEquals(3, adapter.getData().size());
    }

    /**
     * The row of the notice with the title, as the window laid it out, its binding bound.
     */
    private static BaseDataBindingHolder<?> row(RecyclerView list, String title) {
        // Adapter positions are matched by title, and the first match wins if titles repeat.
        List<Notification> notices = ((NotificationAdapter) list.getAdapter()).getData();
        for (int i = 0; i < notices.size(); i++) {
            if (title.equals(notices.get(i).getTitle())) {
                // The holder is null when that position is not laid out, which is why it is
                // asserted before use.
                BaseDataBindingHolder<?> row = (BaseDataBindingHolder<?>) list.findViewHolderForAdapterPosition(i);
                assertNotNull("no row on show for " + title, row);
                assertNotNull("no binding for the row", row.getDataBinding());
                // Runs the pending binding now, so the row's views show the notice before a caller
                // reads or taps them.
                row.getDataBinding().executePendingBindings();
                return row;
            }
        }
        // Reached only when no notice has the title.
        throw new AssertionError("no notice " + title);
    }

    private static String read(File file) {
        try {
            // A missing or unreadable file reads as empty text, so a polling caller keeps waiting.
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lets a check throw checked exceptions, as Future.get does, which BooleanSupplier does not
     * allow.
     */
    private interface Check {
        boolean met() throws Exception;
    }

    private static void awaitOnMain(Check condition) throws Exception {
        // Same bounded loop of 100 rounds of 100 ms. An exception thrown by the check is not
        // caught and ends the test.
        for (int i = 0; i < 100 && !condition.met(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, so a pass on the last round still
        // counts.
        assertTrue("condition not met within 10 s", condition.met());
    }
}
