/*
 * Drives the XossRoomManager singleton on one background thread, as the route-book screens and the
 * inbox do. The first test upserts route books keyed by server id, checks insert-if-absent, and
 * clears drafts except one kept id, then all drafts. The second inserts notifications for two
 * users, reads user 5's newest two, marks that user's rows read, deletes one by nid, and checks
 * user 6 is untouched. onIo blocks on each result, and an exception inside it surfaces wrapped in
 * an ExecutionException.
 */
package co.qualano.sprint.storage.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.qualano.sprint.storage.room.entity.Notification;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

import im.evrolio.lib.devices.core.TestDeviceApplication;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room store as the route-book screens and the inbox use it, through XossRoomManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDeviceApplication.class)
public class XossRoomManagerTest {
    // Room refuses queries on the main thread, which is the test thread here.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }

    @After
    public void tearDown() {
        io.shutdown();
    }

    private static RouteBook routeBook(long serverId, String title, boolean draft) {
        RouteBook routeBook = new RouteBook();
        routeBook.setServerId(serverId);
        routeBook.setTitle(title);
        routeBook.setDraft(draft);
        return routeBook;
    }

    private static Notification notification(int nid, long createdAt, long userId) {
        // Only the nid, the title built from it, createdAt and userId vary between the
        // notifications built here.
        return new Notification(nid, "a", "title " + nid, "c", null, 0, "t", "workout", null, null, 1, null, false,
                createdAt, userId);
    }

    @Test
    public void routeBooksAreKeptOnePerServerIdAndDraftsClearedButOne() throws Exception {
        XossRoomManager manager = XossRoomManager.Companion.getInstance();
        onIo(() -> {
            manager.insertOrUpdateRouteBook(routeBook(9001, "first", false));
            // The row's id is kept to show that the second upsert below reuses it.
            long id = manager.queryRouteBookByServerId(9001).getId();
            // The same server route book again replaces the stored row in place.
            manager.insertOrUpdateRouteBook(routeBook(9001, "renamed", false));
            assertEquals(id, manager.queryRouteBookByServerId(9001).getId());
            assertEquals("renamed", manager.getRouteBookById(id).getTitle());
            // A row with server id 9001 already exists, so this call returns 0 and leaves the
            // title "renamed".
            assertEquals(0, manager.insertOnlyRouteBookNotExsit(routeBook(9001, "again", false)));
            assertEquals("renamed", manager.queryRouteBookByServerId(9001).getTitle());

            // The drafts carry server id 0, and insertRouteBook returns each new row's id.
            long keep = manager.insertRouteBook(routeBook(0, "draft 1", true));
            manager.insertRouteBook(routeBook(0, "draft 2", true));
            // Every draft but the one with id keep is removed, so the draft left is "draft 1".
            manager.clearDraftRouteBook(keep);
            assertEquals("draft 1", manager.getDraftRouteBook().getTitle());
            // No row has id -100, so every draft is removed; the non-draft 9001 row stays and is
            // checked below.
            manager.clearDraftRouteBook(-100L);
            assertNull(manager.getDraftRouteBook());
            assertFalse(manager.queryRouteBookByServerId(9001).getDraft());
            // onIo needs a Callable, so the block returns null.
            return null;
        });
    }

    @Test
    public void notificationsArePagedPerUserAndAllReadAtOnce() throws Exception {
        XossRoomManager manager = XossRoomManager.Companion.getInstance();
        List<Notification> page = onIo(() -> {
            manager.insertNotifications(Arrays.asList(notification(1, 100, 5), notification(2, 300, 5),
                    notification(3, 200, 5), notification(4, 400, 6)));
            // User 5 has createdAt 100, 300 and 200 for nids 1, 2 and 3, so a page of two newest
            // first holds nid 2 then nid 3. Nid 4 is newer still but belongs to user 6.
            return manager.queryNotificationLimit(5, 0, 2);
        });
        assertEquals(2, page.size());
        assertEquals(2, page.get(0).getNid());
        assertEquals(3, page.get(1).getNid());

        List<Notification> read = onIo(() -> {
            manager.readAllNotification(5);
            // Deleting by the column "nid" with the value "1" leaves nids 2 and 3 for user 5.
            manager.deleteNotificationByNid("nid", "1");
            return manager.queryAllNotification(5);
        });
        assertEquals(2, read.size());
        assertTrue(read.get(0).is_read() && read.get(1).is_read());
        // readAllNotification(5) touched only user 5's rows, so user 6's one row is still unread.
        assertFalse(onIo(() -> manager.queryAllNotification(6).get(0).is_read()));
    }
}
