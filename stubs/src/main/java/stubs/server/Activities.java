package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;

/**
 * Part of the stand-in for the app's HTTP API: rides (WorkoutClientImpl's endpoints). It stores
 * the rides the app uploads (every form field of the WorkoutInfo as sent, with the server's id,
 * athlete, upload/modify timestamps and fit_file_url, the FIT file kept under media/activities/),
 * refuses a second ride with the same uuid (code 20102, which the app answers with a new uuid),
 * lists a user's rides by the UTC year of their start_timestamp, lists the years, and reads, edits
 * (title, desc) and deletes one ride.
 */
final class Activities {

    private final Store store;

    Activities(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("POST", "api/v2/activity", this::upload);
        server.on("GET", "api/v2/activity/list_years", this::years);
        server.on("GET", "api/v3/activity/by_year/(\\d+)", this::byYear);
        server.on("GET", "api/v3/activity/(\\d+)", this::detail);
        server.on("PATCH", "api/v3/activity/(\\d+)", this::modify);
        server.on("PUT", "api/v3/activity/(\\d+)", this::modify);
        server.on("DELETE", "api/v3/activity/(\\d+)", this::delete);
    }

    private void upload(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        long userId = user.get("id").getAsLong();
        Exchange.Part fit = ex.file("fit_file");
        if (fit == null) {
            throw ApiError.field("fit_file", "No file was submitted.");
        }
        String uuid = ex.field("uuid");
        if (uuid == null || uuid.isEmpty()) {
            throw ApiError.field("uuid", "This field is required.");
        }
        for (JsonObject ride : rides(userId)) {
            if (uuid.equals(ride.get("uuid").getAsString())) {
                // The app reads the refusal's data as an object: it names the field at fault.
                JsonObject field = new JsonObject();
                field.addProperty("uuid", "Duplicate UUID.");
                throw new ApiError(400, 20102, "Duplicate UUID.", field);
            }
        }
        if (startTime(ex.field("start_timestamp")) == null) {
            throw ApiError.field("start_timestamp", "A valid number is required.");
        }
        JsonObject ride = new JsonObject();
        for (Map.Entry<String, Exchange.Part> part : ex.parts().entrySet()) {
            if (part.getValue().fileName == null) {
                ride.addProperty(part.getKey(), part.getValue().text());
            }
        }
        long id = store.nextId("activities");
        long now = Store.now();
        ride.addProperty("id", id);
        ride.addProperty("athlete", userId);
        ride.addProperty("upload_timestamp", now);
        ride.addProperty("modify_timestamp", now);
        ride.addProperty("fit_file_url", store.keep(ex, "activities/" + id + "/" + new File(fit.fileName).getName(), fit.content));
        store.list("activities").add(ride);
        store.save("activities");
        ex.ok(ride);
    }

    private void years(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject ride : rides(user.get("id").getAsLong())) {
            years.add(year(ride));
        }
        ex.ok(years);
    }

    /**
     * The rides of the year, newest first, as a page {count, next, previous, results} taking
     * limit and offset.
     */
    private void byYear(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        int year = Integer.parseInt(m.group(1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ride : rides(user.get("id").getAsLong())) {
            if (year(ride) == year) {
                found.add(ride);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject ride) -> startTime(ride.get("start_timestamp").getAsString())).reversed());
        ex.ok(page(ex, found));
    }

    static JsonObject page(Exchange ex, List<JsonObject> all) {
        int offset = Math.max(0, ex.queryInt("offset", 0));
        int limit = ex.queryInt("limit", 20);
        limit = limit <= 0 ? all.size() : limit;
        JsonArray results = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            results.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", all.size());
        String here = ex.baseUrl() + "/" + ex.path() + "/?limit=" + limit + "&offset=";
        page.addProperty("next", offset + limit < all.size() ? here + (offset + limit) : null);
        page.addProperty("previous", offset > 0 ? here + Math.max(0, offset - limit) : null);
        page.add("results", results);
        return page;
    }

    private void detail(Exchange ex, Matcher m) throws Exception {
        ex.ok(own(ex, m));
    }

    private void modify(Exchange ex, Matcher m) throws Exception {
        JsonObject ride = own(ex, m);
        for (String field : new String[]{"title", "desc"}) {
            String value = ex.field(field);
            if (value != null) {
                ride.addProperty(field, value);
            }
        }
        ride.addProperty("modify_timestamp", Store.now());
        store.save("activities");
        ex.ok(ride);
    }

    private void delete(Exchange ex, Matcher m) throws Exception {
        JsonObject ride = own(ex, m);
        store.list("activities").remove(ride);
        store.save("activities");
        File dir = store.file("activities/" + ride.get("id").getAsLong());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
        ex.ok(new JsonObject());
    }

    private JsonObject own(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        JsonObject ride = store.findId("activities", Long.parseLong(m.group(1)));
        if (ride == null || ride.get("athlete").getAsLong() != user.get("id").getAsLong()) {
            throw new ApiError(404, "Not found.");
        }
        return ride;
    }

    private List<JsonObject> rides(long userId) throws Exception {
        List<JsonObject> rides = new ArrayList<>();
        for (JsonElement element : store.list("activities")) {
            if (element.getAsJsonObject().get("athlete").getAsLong() == userId) {
                rides.add(element.getAsJsonObject());
            }
        }
        return rides;
    }

    /**
     * start_timestamp as the app sends it: seconds since 1970, as text.
     */
    private static Long startTime(String value) {
        try {
            return value == null ? null : (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int year(JsonObject ride) {
        return Instant.ofEpochSecond(startTime(ride.get("start_timestamp").getAsString())).atZone(ZoneOffset.UTC).getYear();
    }
}
