/*
 * Writes route books, their points and waypoints into the app's Room database singleton and
 * asserts on what reads back. Every DAO call runs through onIo on one background thread, and the
 * test thread waits for each result. The four tests cover points filtered by their route book, a
 * waypoint's state and visibility kept as written, empty or null answers for an unknown route id,
 * and a query given only a column name being refused.
 */
package co.qualano.sprint.storage.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPointState;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database: a route book with its track points and waypoints written and read back. */
@RunWith(RobolectricTestRunner.class)
public class RouteBookRoomTest {
    // Room refuses queries on the main thread, which is the test thread here.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * Blocks until the task ends. An exception thrown in the task comes back wrapped in an
     * ExecutionException, which is why the last test unwraps it.
     */
    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }

    @After
    public void tearDown() {
        // Each test instance makes its own executor, and this lets its thread end once the test is
        // over.
        io.shutdown();
    }

    private static RouteBookPoint point(long routeId, int index, double distance, double elevation) {
        // Each point gets id 0 and a latitude that grows by 0.001 per index, for example index 1
        // gives 22.501. Longitude 114.0 and the last value 1.5 are the same for every point.
        return new RouteBookPoint(0, routeId, index, 22.5 + index * 0.001, 114.0, distance, elevation, 1.5);
    }

    @Test
    public void routeBookPointsAreReadBackByTheirRouteBook() throws Exception {
        XossRoomDatabase db = XossRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        List<RouteBookPoint> points = onIo(() -> {
            RouteBook routeBook = new RouteBook();
            routeBook.setTitle("loop");
            // insert returns the new row's key, which the points then carry as their route id.
            long routeId = db.getRouteBookDao().insert(routeBook);
            RouteBook other = new RouteBook();
            long otherId = db.getRouteBookDao().insert(other);
            // The third point belongs to the other route book, so a query by routeId must leave it
            // out: 2 rows, not 3.
            db.getRouteBookPointDao().insert(Arrays.asList(point(routeId, 0, 0, 10), point(routeId, 1, 120.5, 12.5), point(otherId, 0, 0, 99)));
            assertEquals("loop", db.getRouteBookDao().query(routeId).getTitle());
            // The DAO takes the route id as a string.
            return db.getRouteBookPointDao().queryRouteBookPointByRouteId(String.valueOf(routeId));
        });
        assertEquals(2, points.size());
        // The asserts by position rely on the query returning index 0 before index 1.
        assertEquals(0, points.get(0).getOriginal_index());
        assertEquals(120.5, points.get(1).getDistance(), 1e-9);
        assertEquals(12.5, points.get(1).getElevation(), 1e-9);
        // The point was built with id 0 and reads back with a positive id, so the insert assigned
        // the key.
        assertTrue(points.get(0).getId() > 0);
    }

    @Test
    public void wayPointKeepsItsStateAndFlags() throws Exception {
        XossRoomDatabase db = XossRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        RouteBookWayPoint read = onIo(() -> {
            RouteBookWayPoint wayPoint = new RouteBookWayPoint();
            // No route book row with id 7 is written; the waypoint is stored and found by the
            // route id alone.
            wayPoint.setRoute_id(7);
            wayPoint.setTitle("summit");
            wayPoint.setVisible(false);
            wayPoint.setState(RouteBookWayPointState.TYPE_POI_SEARCH_FAILED);
            db.getRouteBookWayPointDao().insert(wayPoint);
            return db.getRouteBookWayPointDao().queryRouteBookWayPointByRouteId("7").get(0);
        });
        assertEquals("summit", read.getTitle());
        assertFalse(read.getVisible());
        assertEquals(RouteBookWayPointState.TYPE_POI_SEARCH_FAILED, read.getState());
    }

    @Test
    public void queriesOfAnUnknownRouteBookFindNothing() throws Exception {
        XossRoomDatabase db = XossRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        // No row was written with id 404: the point query gives an empty list and the route book
        // query gives null, with no exception.
        assertTrue(onIo(() -> db.getRouteBookPointDao().queryRouteBookPointByRouteId("404")).isEmpty());
        assertEquals(null, onIo(() -> db.getRouteBookDao().query(404L)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aQueryWithoutAValueForItsColumnIsRefused() throws Throwable {
        XossRoomDatabase db = XossRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        try {
            // The query is given a column name but no value. The IllegalArgumentException it
            // throws on the io thread reaches the caller as the cause of an ExecutionException.
            onIo(() -> db.getRouteBookPointDao().query("route_id"));
        } catch (java.util.concurrent.ExecutionException e) {
            // Rethrowing the cause lets the expected attribute match the IllegalArgumentException
            // itself.
            throw e.getCause();
        }
    }
}
