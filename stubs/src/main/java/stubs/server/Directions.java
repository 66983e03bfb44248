/*
 * The waypoints always get a fixed snap distance of 0 and an empty name, and the legs always get
 * empty steps, whereas Mapbox Directions reports how far each input point was moved onto the road
 * network and the road's name.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;

/**
 * Part of the stand-in for the app's HTTP API: the directions the app's API proxies from a map
 * provider (RouteBookService.requestMapBoxDirections). It has no road data, so it answers the
 * straight legs between the points it is given ("lon,lat;lon,lat;..."): one route whose geometry
 * is the points as an encoded polyline (precision 1e-5), one leg per pair of points with its
 * distance and a duration at a steady speed of the mode, and the points as waypoints.
 */
final class Directions {

    private final Store store;

    Directions(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("POST", "api/v2/mapbox/directions", this::directions);
    }

    private void directions(Exchange ex, Matcher m) throws Exception {
        store.user(ex);
        String coordinates = ex.field("coordinates");
        List<double[]> points = new ArrayList<>();
        try {
            for (String pair : coordinates == null ? new String[0] : coordinates.split(";")) {
                String[] lonLat = pair.split(",");
                points.add(new double[]{Double.parseDouble(lonLat[1].trim()), Double.parseDouble(lonLat[0].trim())});
            }
        } catch (RuntimeException e) {
            throw ApiError.field("coordinates", "Not lon,lat pairs: " + coordinates);
        }
        if (points.size() < 2) {
            throw ApiError.field("coordinates", "At least two coordinates are needed.");
        }
        String mode = ex.field("mode");
        // Any mode other than walking or driving, including none, gets 4.2 m/s; with the fixed
        // 13.9 m/s for driving, a 1390 m leg takes 100 s, whereas Mapbox bases durations on road
        // speeds rather than one constant.
        double speed = "walking".equals(mode) ? 1.4 : "driving".equals(mode) ? 13.9 : 4.2;
        JsonArray legs = new JsonArray();
        JsonArray waypoints = new JsonArray();
        double distance = 0;
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            JsonObject waypoint = new JsonObject();
            waypoint.addProperty("distance", 0);
            JsonArray location = new JsonArray();
            location.add(p[1]);
            location.add(p[0]);
            waypoint.add("location", location);
            waypoint.addProperty("name", "");
            waypoints.add(waypoint);
            if (i == 0) {
                continue;
            }
            double[] q = points.get(i - 1);
            double legDistance = RouteBooks.haversine(q[0], q[1], p[0], p[1]);
            distance += legDistance;
            JsonObject leg = new JsonObject();
            leg.addProperty("distance", legDistance);
            leg.addProperty("duration", legDistance / speed);
            leg.add("steps", new JsonArray());
            leg.addProperty("summary", "");
            leg.addProperty("weight", legDistance / speed);
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", distance / speed);
        route.addProperty("geometry", encodePolyline(points));
        route.add("legs", legs);
        route.addProperty("weight", distance / speed);
        route.addProperty("weight_name", "duration");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "Ok");
        answer.add("routes", routes);
        answer.addProperty("uuid", UUID.randomUUID().toString());
        answer.add("waypoints", waypoints);
        ex.ok(answer);
    }

    /**
     * The points (lat, lon) as an encoded polyline of precision 1e-5, the form
     * RouteBooks.decodePolyline reads.
     */
    static String encodePolyline(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lon = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lon - lastLon, encoded);
            lastLat = lat;
            lastLon = lon;
        }
        return encoded.toString();
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        encoded.append((char) (value + 63));
    }
}
