package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's HTTP API: its data folder. Each collection the server keeps
 * (users, tokens, activities, routes, ...) is one JSON array file in the folder, rewritten on each
 * change; uploaded files live under media/. Files an operator (or a test) puts there are read on
 * each request: servers.json, version.json, notices.json, ads.json, location.json,
 * firmware/firmware.json.
 */
final class Store {

    private final File dir;
    private final Map<String, JsonArray> collections = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JsonArray list(String name) throws IOException {
        JsonArray list = collections.get(name);
        if (list == null) {
            JsonElement read = read(name + ".json");
            list = read != null && read.isJsonArray() ? read.getAsJsonArray() : new JsonArray();
            collections.put(name, list);
        }
        return list;
    }

    void save(String name) throws IOException {
        write(name + ".json", list(name));
    }

    long nextId(String name) throws IOException {
        long max = 0;
        for (JsonElement element : list(name)) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    JsonObject find(String name, String field, String value) throws IOException {
        for (JsonElement element : list(name)) {
            JsonElement v = element.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject findId(String name, long id) throws IOException {
        return find(name, "id", String.valueOf(id));
    }

    /**
     * The signed-in user of the request, from its "Authorization: Token ..." header; 401 without.
     */
    JsonObject user(Exchange exchange) throws IOException, ApiError {
        String token = exchange.token();
        JsonObject entry = token == null ? null : find("tokens", "key", token);
        JsonObject user = entry == null ? null : findId("users", entry.get("user").getAsLong());
        if (user == null) {
            throw new ApiError(401, "Invalid token.");
        }
        return user;
    }

    /**
     * A file the server keeps, by its path under media/ (no way out of the folder).
     */
    File file(String relative) {
        if (relative.contains("..")) {
            return null;
        }
        return new File(new File(dir, "media"), relative);
    }

    /**
     * Stores content under media/relative and returns the link the app downloads it from.
     */
    String keep(Exchange exchange, String relative, byte[] content) throws IOException {
        File file = file(relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return exchange.baseUrl() + "/media/" + relative;
    }

    /**
     * A JSON file of the folder, or null when it is missing.
     */
    JsonElement read(String fileName) throws IOException {
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    void write(String fileName, JsonElement content) throws IOException {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        Files.write(temp.toPath(), Exchange.GSON.toJson(content).getBytes(StandardCharsets.UTF_8));
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    File dir() {
        return dir;
    }

    /**
     * The server list the app's HostManager reads (api/v2/server/): when the folder has none, it
     * names this server, so a pick from it points KEY_LOCAL_HOST here.
     */
    void writeServerListIfMissing(String host) throws IOException {
        if (new File(dir, "servers.json").isFile()) {
            return;
        }
        JsonObject server = new JsonObject();
        server.addProperty("address", host);
        server.addProperty("port", Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        server.addProperty("protocol", "https");
        server.addProperty("region", "Global");
        JsonArray list = new JsonArray();
        list.add(server);
        write("servers.json", list);
    }
}
