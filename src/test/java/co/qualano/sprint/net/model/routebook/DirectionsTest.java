/*
 * Feeds hand-built directions JSON through RouteBookDirectionConverter and through Gson, then
 * checks the values the route book reads from it: totals summed over the legs, the start and end
 * addresses, the steps of all legs together, and points decoded from the encoded polyline. step
 * and leg build minimal JSON for one step or one leg, and the same polyline is used for both
 * response shapes, so the decoding is checked in each.
 */
package co.qualano.sprint.net.model.routebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.qualano.sprint.storage.room.converter.RouteBookDirectionConverter;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint;

import com.google.gson.Gson;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import org.junit.Test;

/** The directions answers the route planner reads, as the room converter stores and loads them. */
public class DirectionsTest {

    // Three points (38.5,-120.2), (40.7,-120.95), (43.252,-126.453), encoded at 1e-5 degrees.
    private static final String POLYLINE = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    /**
     * Each step ends one degree of latitude north of its start, so the end position of the whole
     * route shows which step came last.
     */
    private static String step(double lat) {
        return "{\"distance\":{\"text\":\"1 km\",\"value\":1000},\"duration\":{\"text\":\"1 min\",\"value\":60},"
                + "\"start_location\":{\"lat\":" + lat + ",\"lng\":-120.2},\"end_location\":{\"lat\":" + (lat + 1)
                + ",\"lng\":-120.9},\"html_instructions\":\"Go\",\"maneuver\":\"\",\"polyline\":{\"points\":\"??\"},"
                + "\"travel_mode\":\"BICYCLING\"}";
    }

    /**
     * Only distance, duration, start address and steps vary; every leg ends at the address Y, Z.
     */
    private static String leg(int metres, int seconds, String start, String steps) {
        return "{\"distance\":{\"text\":\"\",\"value\":" + metres + "},\"duration\":{\"text\":\"\",\"value\":" + seconds
                + "},\"start_address\":\"" + start + "\",\"end_address\":\"Y, Z\",\"start_location\":{\"lat\":38.5,\"lng\":-120.2},"
                + "\"end_location\":{\"lat\":40.7,\"lng\":-120.95},\"steps\":[" + steps + "]}";
    }

    @Test
    public void googleDirectionsGiveTheRouteBookDistanceDurationAddressesAndPoints() {
        // Two legs: 1200 m and 300 s with steps starting at 38.5 and 39.5, then 800 m and 200 s
        // with one step starting at 40.7.
        String json = "{\"status\":\"OK\",\"routes\":[{\"copyrights\":\"c\",\"summary\":\"s\","
                + "\"bounds\":{\"northeast\":{\"lat\":43.3,\"lng\":-120.2},\"southwest\":{\"lat\":38.5,\"lng\":-126.5}},"
                + "\"overview_polyline\":{\"points\":\"" + POLYLINE + "\"},\"legs\":["
                + leg(1200, 300, "A, B, C, D", step(38.5) + "," + step(39.5)) + "," + leg(800, 200, "Y", step(40.7)) + "]}]}";
        RouteBookDirectionConverter converter = new RouteBookDirectionConverter();
        RouteBookDirection direction = converter.convert(json);

        assertTrue(direction.hasResult());
        // 1200 + 800 = 2000 metres and 300 + 200 = 500 seconds, summed over both legs.
        assertEquals(2000.0, direction.getDistance(), 0);
        assertEquals(500.0, direction.getDuration(), 0);
        // The first leg's start address is A, B, C, D, and only its first two comma-separated
        // parts are expected back.
        assertEquals("A, B", direction.getStartAddress());
        assertEquals("Y, Z", direction.getEndAddress());
        // Two steps from the first leg and one from the second make three.
        assertEquals(3, direction.getAllSteps().size());
        // The last step starts at 40.7 and ends at 40.7 + 1 = 41.7.
        assertEquals(41.7, direction.getEndPosition().getLat(), 0);

        List<IGeoPoint> points = direction.getPoints();
        assertEquals(3, points.size());
        assertEquals(40.7, points.get(1).getLatitude(), 1e-9);
        assertEquals(-126.453, points.get(2).getLongitude(), 1e-9);
        // The third point's original index is 2, its position in the decoded list.
        List<RouteBookPoint> routePoints = direction.getRouteBookPoints(7L, 0L);
        assertEquals(2, routePoints.get(2).getOriginal_index());
        assertEquals(43.252, routePoints.get(2).getLat(), 1e-9);

        // Stored by the room converter and loaded again: the same route.
        RouteBookDirection loaded = converter.convert(converter.revert(direction));
        // The route written back out by revert and parsed again must equal the one first parsed.
        assertEquals(direction, loaded);
        loaded.addLegs(direction.getLegs().get(1));
        // Adding the second leg once more adds its 800 metres: 2000 + 800 = 2800.
        assertEquals(2800.0, loaded.getDistance(), 0);
    }

    @Test
    public void noRouteGivesEmptyValuesAndANullDirectionIsStoredEmpty() {
        RouteBookDirectionConverter converter = new RouteBookDirectionConverter();
        RouteBookDirection none = converter.convert("{\"status\":\"ZERO_RESULTS\",\"routes\":[]}");

        assertFalse(none.hasResult());
        assertEquals(0.0, none.getDistance(), 0);
        // With no route, points, start address and route book points are null while legs is an
        // empty list, so callers must handle both kinds of empty.
        assertNull(none.getPoints());
        assertNull(none.getStartAddress());
        assertEquals("", none.getEncodePath());
        assertTrue(none.getLegs().isEmpty());
        assertNull(none.getRouteBookPoints(1L, 0L));

        // revert stores a null direction as an empty JSON object, and convert answers text that is
        // not JSON with null rather than an exception.
        assertEquals("{}", converter.revert(null));
        assertNull(converter.convert("not json"));
    }

    @Test
    public void mapboxGeometryIsDecodedAndWaypointsCountFromOne() {
        String json = "{\"code\":\"Ok\",\"uuid\":\"u\",\"waypoints\":[{\"name\":\"Start\"},{\"name\":\"End\"}],"
                + "\"routes\":[{\"distance\":1234.567,\"duration\":321.0,\"geometry\":\"" + POLYLINE + "\","
                + "\"weight\":1.0,\"weight_name\":\"w\",\"legs\":[{\"distance\":1000.5,\"duration\":200.0,\"steps\":[],"
                + "\"summary\":\"\",\"weight\":1.0}]}]}";
        // This shape is parsed by Gson directly, without the room converter.
        MapBoxRouteBookDirection direction = new Gson().fromJson(json, MapBoxRouteBookDirection.class);

        // 1234.567 comes back as 1234.57, so the route distance is read rounded to two decimals.
        assertEquals(1234.57, direction.getDistance(), 1e-9);
        assertEquals(3, direction.getPoints().size());
        assertEquals(-120.95, direction.getPoints().get(1).getLongitude(), 1e-9);
        assertEquals(2, direction.convertToRouteBookPoints().get(2).getOriginal_index());
        // Waypoint 1 is the second waypoint: its distance is the first leg's 1000.5 and its title
        // is End; index 2 is past the last waypoint and gives a null title.
        assertEquals(1000.5, direction.getWayPointDistance(1), 0);
        assertEquals("End", direction.getWayPointTitle(1));
        assertNull(direction.getWayPointTitle(2));
    }
}
