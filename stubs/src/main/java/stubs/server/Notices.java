package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Part of the stand-in for the app's HTTP API: the inbox and banners (MessageService). Notices and
 * ads are the ones the data folder holds (notices.json, ads.json, written by whoever runs the
 * server: a notice without user_id goes to everyone); it answers each user with their notices and
 * their read state (kept in notice_reads.json), marks one or all read, and lists the ads whose
 * start_time..end_time (seconds) holds now.
 */
final class Notices {

    private final Store store;

    Notices(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("GET", "api/v2/notify", this::list);
        server.on("POST", "api/v2/notify/clean", this::readAll);
        server.on("POST", "api/v2/notify/(\\d+)/read", this::read);
        server.on("GET", "api/v2/ad", this::ads);
    }

    private void list(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        List<JsonObject> notices = notices(user);
        notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("created_at").getAsLong()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject notice : notices) {
            result.add(notice);
        }
        ex.ok(result);
    }

    private void readAll(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        for (JsonObject notice : notices(user)) {
            markRead(user, notice);
        }
        store.save("notice_reads");
        ex.ok(new JsonObject());
    }

    private void read(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        for (JsonObject notice : notices(user)) {
            if (notice.get("nid").getAsInt() == Integer.parseInt(m.group(1))) {
                markRead(user, notice);
                store.save("notice_reads");
                JsonObject result = new JsonObject();
                result.add("nid", notice.get("nid"));
                result.addProperty("is_read", true);
                ex.ok(result);
                return;
            }
        }
        throw new ApiError(404, "Not found.");
    }

    private void markRead(JsonObject user, JsonObject notice) throws Exception {
        if (!notice.get("is_read").getAsBoolean()) {
            JsonObject read = new JsonObject();
            read.add("user", user.get("id"));
            read.add("nid", notice.get("nid"));
            read.addProperty("read_at", Store.now());
            store.list("notice_reads").add(read);
        }
    }

    /**
     * The notices of the folder that go to user, each with user_id and is_read for them.
     */
    private List<JsonObject> notices(JsonObject user) throws Exception {
        long userId = user.get("id").getAsLong();
        List<JsonObject> notices = new ArrayList<>();
        JsonElement all = store.read("notices.json");
        if (all == null) {
            return notices;
        }
        for (JsonElement element : all.getAsJsonArray()) {
            JsonObject notice = element.getAsJsonObject().deepCopy();
            JsonElement to = notice.get("user_id");
            if (to != null && !to.isJsonNull() && to.getAsLong() != 0 && to.getAsLong() != userId) {
                continue;
            }
            // Every returned notice has user_id overwritten with the caller's id, so a notice sent
            // to everyone (no user_id, null or 0) looks addressed to that user alone.
            notice.addProperty("user_id", userId);
            notice.addProperty("is_read", false);
            for (JsonElement read : store.list("notice_reads")) {
                JsonObject r = read.getAsJsonObject();
                if (r.get("user").getAsLong() == userId && r.get("nid").getAsInt() == notice.get("nid").getAsInt()) {
                    notice.addProperty("is_read", true);
                }
            }
            notices.add(notice);
        }
        return notices;
    }

    private void ads(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        List<JsonObject> ads = new ArrayList<>();
        JsonElement all = store.read("ads.json");
        long now = Store.now();
        if (all != null) {
            for (JsonElement element : all.getAsJsonArray()) {
                JsonObject ad = element.getAsJsonObject().deepCopy();
                if (ad.get("start_time").getAsLong() <= now && now <= ad.get("end_time").getAsLong()) {
                    ad.add("user_id", user.get("id"));
                    ads.add(ad);
                }
            }
        }
        ex.ok(Activities.page(ex, ads));
    }
}
