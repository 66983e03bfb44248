package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Stand-in for the place search (geocoder) that the route-book search asks
 * (RouteBookService.requestGeoEvrolioByKey): an outside host in the code, which a run here reaches
 * through {@link Tunnel}. It answers as that search does (GET api?q=&amp;lat=&amp;lon=&amp;limit=)
 * with a GeoJSON FeatureCollection of points (properties name, osm_*, extent and the address parts).
 * It has no map data: the places it knows are the ones in places.json of the data folder, written
 * by whoever runs the server ([{"name", "lat", "lon", and any of "city", "state", "country", ...}]).
 * It finds the places whose name holds every word of q (any case), nearest to lat/lon first when
 * they are given, at most limit (15).
 */
final class Places {

    private final Store store;

    Places(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("GET", "api", this::search);
    }

    private void search(Exchange ex, Matcher m) throws Exception {
        String q = ex.query("q");
        if (q == null || q.trim().isEmpty()) {
            throw ApiError.field("q", "missing search term 'q'");
        }
        String[] words = q.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        JsonElement places = store.read("places.json");
        if (places != null) {
            JsonArray list = places.getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject place = list.get(i).getAsJsonObject().deepCopy();
                place.addProperty("osm_id", i + 1);
                String name = place.get("name").getAsString().toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : words) {
                    all &= name.contains(word);
                }
                if (all) {
                    found.add(place);
                }
            }
        }
        if (ex.query("lat") != null && ex.query("lon") != null) {
            double lat = Double.parseDouble(ex.query("lat"));
            double lon = Double.parseDouble(ex.query("lon"));
            found.sort(Comparator.comparingDouble((JsonObject p) -> RouteBooks.haversine(lat, lon,
                    p.get("lat").getAsDouble(), p.get("lon").getAsDouble())));
        }
        JsonArray features = new JsonArray();
        for (JsonObject place : found.subList(0, Math.min(found.size(), ex.queryInt("limit", 15)))) {
            features.add(feature(place));
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        ex.send(200, "application/json; charset=utf-8",
                Exchange.GSON.toJson(collection).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The place as a point feature (its osm_id is its place in the list).
     */
    private static JsonObject feature(JsonObject place) {
        double lat = place.get("lat").getAsDouble();
        double lon = place.get("lon").getAsDouble();
        JsonObject properties = new JsonObject();
        for (String key : place.keySet()) {
            if (!key.equals("lat") && !key.equals("lon")) {
                properties.add(key, place.get(key));
            }
        }
        properties.addProperty("osm_type", "N");
        if (!properties.has("osm_key")) {
            properties.addProperty("osm_key", "place");
            properties.addProperty("osm_value", "locality");
        }
        JsonArray extent = new JsonArray();
        extent.add(lon);
        extent.add(lat);
        extent.add(lon);
        extent.add(lat);
        properties.add("extent", extent);
        JsonArray coordinates = new JsonArray();
        coordinates.add(lon);
        coordinates.add(lat);
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "Point");
        geometry.add("coordinates", coordinates);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", geometry);
        feature.add("properties", properties);
        return feature;
    }
}
