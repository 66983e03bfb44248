package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.util.regex.Matcher;

/**
 * Part of the stand-in for the app's HTTP API: devices and the answers it gives from the files of
 * its data folder. It binds devices to the signed-in account, unbinds and lists them
 * (/api/v2/opendevice/registry/...); answers the firmware lists and update checks from
 * firmware/firmware.json and serves the firmware files beside it; answers the app version check
 * from version.json ({"android": {"required", "latest"}, "ios": {...}}) and the server list the
 * app's HostManager reads from servers.json. It also takes the crash logs a device's log screen
 * sends (/api/v2/logstore/crash/): keeps the files under logstore/ and the report in crash_logs.
 * It answers the newest GNSS assistance (ephemeris) record of a chip maker
 * (/api/v2/mga/record/latest/?name=ubox) from mga/mga.json and serves the record's file beside it,
 * and the bike light animations of the workshop asked for by id
 * (/api/v2/workshop/animation/list_by_id/?id=1&amp;id=2) from workshop/animations.json, with their
 * files and thumbnails served beside it.
 *
 * <p>firmware/firmware.json is a list of {"device" (the list it belongs to: "sprint",
 * "cycplus-m1", "g-N3", ...), "model", "manufacturer", "hardware_version", "platform", "dfu" (the
 * name a device in DFU mode gives), "version", "description", "file" (a file in firmware/),
 * "language", "minimum_client_version"}; fields an entry leaves out match any device.
 *
 * <p>mga/mga.json is a list of {"name" (the chip maker the app asks for: "ubox", "starcourse"),
 * "manufacturer", "expire" (epoch seconds), "file" (a file in mga/)}. workshop/animations.json is a
 * list of {"id", "category", "name", "desc", "file", "thumbnail" (files in workshop/)}.
 */
final class Devices {

    private static final String[] DEVICE_FIELDS = {"sn", "model", "manufacturer", "ble_mac", "ble_uuid", "ble_name",
            "fw_rev", "hw_rev", "sw_rev", "pnp_id", "note"};

    private final Store store;

    Devices(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("POST", "api/v2/opendevice/registry/connect", this::bind);
        server.on("POST", "api/v2/opendevice/registry/disconnect", this::unbind);
        server.on("GET", "api/v2/opendevice/registry", this::bound);
        server.on("GET", "api/v1/firmware/by_device/(sprint)", this::firmwareList);
        server.on("GET", "api/v1/firmware/(cycplus-m[12])", this::firmwareList);
        server.on("GET", "api/v2/firmware", this::firmwareList);
        server.on("POST", "api/v2/firmware/check_for_update", (ex, m) -> check(ex, false));
        server.on("POST", "api/v3/firmware/check_for_update", (ex, m) -> check(ex, true));
        server.on("POST", "api/v3/firmware/dfu", (ex, m) -> check(ex, true));
        server.on("GET", "firmware/([^/]+)", (ex, m) -> ex.sendFile(new File(store.dir(), "firmware/" + m.group(1))));
        server.on("GET", "api/v1/version/app", (ex, m) -> ex.ok(required(store.read("version.json"))));
        server.on("GET", "api/v2/server", (ex, m) -> ex.ok(required(store.read("servers.json"))));
        server.on("POST", "api/v2/logstore/crash", this::crashLog);
        server.on("GET", "api/v2/mga/record/latest", this::latestGnss);
        server.on("GET", "mga/([^/]+)", (ex, m) -> ex.sendFile(new File(store.dir(), "mga/" + m.group(1))));
        server.on("GET", "api/v2/workshop/animation/list_by_id", this::animations);
        server.on("GET", "workshop/([^/]+)", (ex, m) -> ex.sendFile(new File(store.dir(), "workshop/" + m.group(1))));
    }

    // ---------------------------------------------------------------- light animations

    /** The workshop's animations with the ids asked for, in the order asked; unknown ids are left out. */
    private void animations(Exchange ex, Matcher m) throws Exception {
        JsonElement all = store.read("workshop/animations.json");
        JsonArray result = new JsonArray();
        for (String id : ex.queryAll("id")) {
            for (JsonElement element : all == null ? new JsonArray() : all.getAsJsonArray()) {
                JsonObject animation = element.getAsJsonObject();
                if (text(animation, "id").equals(id.trim())) {
                    JsonObject answer = animation.deepCopy();
                    answer.addProperty("file", ex.baseUrl() + "/workshop/" + text(animation, "file"));
                    answer.addProperty("thumbnail", ex.baseUrl() + "/workshop/" + text(animation, "thumbnail"));
                    result.add(answer);
                }
            }
        }
        ex.ok(result);
    }

    // ---------------------------------------------------------------- GNSS assistance data

    /** The record of the named chip maker that expires last, as a list of one (none: empty). */
    private void latestGnss(Exchange ex, Matcher m) throws Exception {
        JsonElement records = store.read("mga/mga.json");
        JsonObject latest = null;
        for (JsonElement element : records == null ? new JsonArray() : records.getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject();
            if (text(record, "name").equals(ex.query("name"))
                    && (latest == null || record.get("expire").getAsLong() > latest.get("expire").getAsLong())) {
                latest = record;
            }
        }
        JsonArray result = new JsonArray();
        if (latest != null) {
            JsonObject answer = new JsonObject();
            answer.add("expire", latest.get("expire"));
            answer.addProperty("file_url", ex.baseUrl() + "/mga/" + text(latest, "file"));
            answer.addProperty("manufacturer", text(latest, "manufacturer"));
            result.add(answer);
        }
        ex.ok(result);
    }

    // ---------------------------------------------------------------- crash logs

    private void crashLog(Exchange ex, Matcher m) throws Exception {
        Exchange.Part log = ex.file("crash_log");
        if (log == null) {
            throw ApiError.field("crash_log", "No file was submitted.");
        }
        long id = store.nextId("crash_logs");
        JsonObject info = new JsonObject();
        for (String field : new String[]{"app_version", "device_model", "device_sn", "phone_model", "phone_os"}) {
            info.addProperty(field, ex.field(field));
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", id);
        report.addProperty("email", ex.field("email"));
        report.addProperty("remark", ex.field("remark"));
        report.addProperty("feedback_state", "received");
        report.add("device_info", info);
        report.addProperty("crash_log", store.keep(ex, "logstore/" + id + "/" + new File(log.fileName).getName(), log.content));
        Exchange.Part phoneLog = ex.file("phone_crash_log");
        if (phoneLog != null) {
            report.addProperty("phone_crash_log", store.keep(ex, "logstore/" + id + "/phone_crash.log", phoneLog.content));
        }
        store.list("crash_logs").add(report);
        store.save("crash_logs");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", report);
        answer.addProperty("msg", "ok");
        ex.ok(answer);
    }

    private static JsonElement required(JsonElement content) throws ApiError {
        if (content == null) {
            throw new ApiError(404, "Not found.");
        }
        return content;
    }

    // ---------------------------------------------------------------- bound devices

    private void bind(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        String sn = ex.field("sn");
        if (sn == null || sn.trim().isEmpty()) {
            throw ApiError.field("sn", "This field is required.");
        }
        JsonObject device = device(user, sn);
        String now = Instant.now().toString();
        if (device == null) {
            device = new JsonObject();
            device.add("user", user.get("id"));
            for (String field : DEVICE_FIELDS) {
                device.addProperty(field, "");
            }
            device.addProperty("created", now);
            device.addProperty("activated_at", Store.now());
            store.list("devices").add(device);
        }
        for (String field : DEVICE_FIELDS) {
            String value = ex.field(field);
            if (value != null) {
                device.addProperty(field, value);
            }
        }
        device.addProperty("modified", now);
        device.addProperty("last_connect", Store.now());
        store.save("devices");
        ex.ok(view(device));
    }

    private void unbind(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        JsonObject device = device(user, ex.field("sn"));
        if (device == null) {
            throw new ApiError(404, "Not found.");
        }
        store.list("devices").remove(device);
        store.save("devices");
        ex.ok(view(device));
    }

    private void bound(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        JsonArray devices = new JsonArray();
        for (JsonElement element : store.list("devices")) {
            if (element.getAsJsonObject().get("user").getAsLong() == user.get("id").getAsLong()) {
                devices.add(view(element.getAsJsonObject()));
            }
        }
        ex.ok(devices);
    }

    private JsonObject device(JsonObject user, String sn) throws Exception {
        for (JsonElement element : store.list("devices")) {
            JsonObject device = element.getAsJsonObject();
            if (device.get("user").getAsLong() == user.get("id").getAsLong() && device.get("sn").getAsString().equals(sn)) {
                return device;
            }
        }
        return null;
    }

    private static JsonObject view(JsonObject device) {
        JsonObject view = device.deepCopy();
        view.remove("user");
        return view;
    }

    // ---------------------------------------------------------------- firmware

    /**
     * The firmware of one list, as GeneralFirmware: the device comes from the path, or for
     * api/v2/firmware/ from the device, hardware_version and platform query values.
     */
    private void firmwareList(Exchange ex, Matcher m) throws Exception {
        String device = m.groupCount() > 0 ? m.group(1) : ex.query("device");
        JsonArray result = new JsonArray();
        for (JsonElement element : firmware()) {
            JsonObject entry = element.getAsJsonObject();
            if (fits(entry, "device", device) && fits(entry, "hardware_version", ex.query("hardware_version"))
                    && fits(entry, "platform", ex.query("platform"))) {
                JsonObject firmware = new JsonObject();
                for (String field : new String[]{"language", "platform", "version", "description", "hardware_version",
                        "device", "minimum_client_version"}) {
                    firmware.add(field, entry.get(field));
                }
                int[] numbers = versionNumbers(text(entry, "version"));
                firmware.addProperty("main_version", numbers.length > 0 ? numbers[0] : 0);
                firmware.addProperty("sub_version", numbers.length > 1 ? numbers[1] : 0);
                firmware.addProperty("firmware_url", url(ex, entry));
                result.add(firmware);
            }
        }
        ex.ok(result);
    }

    /**
     * The newest firmware for the device the body names (model, manufacturer, hw_rev; or dfu, the
     * name of a device in DFU mode) and whether the device's fw_rev is older. A device in DFU mode
     * runs no firmware, so it needs the update whenever there is one.
     */
    private void check(Exchange ex, boolean v3) throws Exception {
        store.user(ex);
        String model = ex.field("model");
        String dfu = ex.field("dfu");
        String fwRev = ex.field("fw_rev");
        String hwRev = ex.field("hw_rev");
        JsonObject latest = null;
        for (JsonElement element : firmware()) {
            JsonObject entry = element.getAsJsonObject();
            boolean named = (notEmpty(model) && model.equalsIgnoreCase(text(entry, "model")))
                    || (notEmpty(dfu) && dfu.equals(text(entry, "dfu")));
            if (named && fits(entry, "manufacturer", ex.field("manufacturer")) && fits(entry, "hardware_version", hwRev)
                    && (latest == null || compareVersions(text(entry, "version"), text(latest, "version")) > 0)) {
                latest = entry;
            }
        }
        boolean needUpdate = latest != null && (notEmpty(dfu) || compareVersions(text(latest, "version"), fwRev) > 0);
        JsonObject result = new JsonObject();
        if (v3) {
            result.addProperty("fw_rev", fwRev);
            result.addProperty("hw_rev", hwRev);
            result.addProperty("manufacturer", ex.field("manufacturer"));
            result.addProperty("model", latest != null && !notEmpty(model) ? text(latest, "model") : model);
            result.addProperty("sn", ex.field("sn"));
            result.addProperty("need_update", needUpdate);
            result.addProperty("platform", latest == null ? null : text(latest, "platform"));
            result.addProperty("prerelease", "false");
            JsonObject firmware = null;
            if (latest != null) {
                firmware = new JsonObject();
                firmware.addProperty("description", text(latest, "description"));
                firmware.addProperty("firmware_url", url(ex, latest));
                firmware.addProperty("version", text(latest, "version"));
            }
            result.add("latest_firmware", firmware);
        } else {
            result.addProperty("current_firmware_version", fwRev == null ? "" : fwRev);
            result.addProperty("dfu", dfu == null ? "" : dfu);
            result.addProperty("hardware_version", hwRev == null ? "" : hwRev);
            result.addProperty("latest_firmware_description", latest == null ? "" : text(latest, "description"));
            result.addProperty("latest_firmware_url", latest == null ? "" : url(ex, latest));
            result.addProperty("latest_firmware_version", latest == null ? "" : text(latest, "version"));
            result.addProperty("model", latest != null && !notEmpty(model) ? text(latest, "model") : model == null ? "" : model);
            result.addProperty("need_update", needUpdate);
            result.addProperty("sn", ex.field("sn") == null ? "" : ex.field("sn"));
        }
        ex.ok(result);
    }

    private JsonArray firmware() throws Exception {
        JsonElement list = store.read("firmware/firmware.json");
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static String url(Exchange ex, JsonObject entry) {
        String file = text(entry, "file");
        return file.isEmpty() ? "" : ex.baseUrl() + "/firmware/" + file;
    }

    /**
     * An entry without the field fits any value; a request without the value fits any entry.
     */
    private static boolean fits(JsonObject entry, String field, String value) {
        String own = text(entry, field);
        return own.isEmpty() || !notEmpty(value) || own.equalsIgnoreCase(value.trim());
    }

    private static String text(JsonObject entry, String field) {
        JsonElement value = entry.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Compares the numbers of two versions in order: "V1.10.2" is newer than "1.9.9"; a missing
     * version is the oldest.
     */
    static int compareVersions(String a, String b) {
        int[] x = versionNumbers(a);
        int[] y = versionNumbers(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(x.length == 0 ? 0 : 1, y.length == 0 ? 0 : 1);
    }

    private static int[] versionNumbers(String version) {
        if (version == null) {
            return new int[0];
        }
        String[] pieces = version.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        int count = 0;
        int[] numbers = new int[pieces.length];
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                numbers[count++] = Integer.parseInt(piece.length() > 9 ? piece.substring(0, 9) : piece);
            }
        }
        int[] result = new int[count];
        System.arraycopy(numbers, 0, result, 0, count);
        return result;
    }
}
