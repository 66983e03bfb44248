package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's HTTP API: one request and its answer. It reads the query,
 * the JSON, url-encoded or multipart body the app's clients send, the "Authorization: Token ..."
 * header, and writes the JSON envelope {"success", "code", "msg", "detail", "data"} the app parses.
 */
final class Exchange {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Action {
        void run(Exchange exchange) throws Exception;
    }

    /**
     * One part of a multipart body: a text field or an uploaded file.
     */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] content;

        Part(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange http;
    private final String path;
    private final Map<String, List<String>> query;
    private byte[] body;
    private JsonObject json;
    private Map<String, List<String>> form;
    private Map<String, Part> parts;

    Exchange(HttpExchange http) {
        this.http = http;
        // The app joins BASE_URL (ending in "/") with paths that may start with "/", so repeated
        // slashes are folded; the trailing slash is optional.
        String raw = http.getRequestURI().getRawPath().replaceAll("/+", "/");
        // URLDecoder follows form encoding and would turn a literal '+' into a space, but in a URL
        // path '+' is an ordinary character, so it is escaped first and survives decoding.
        this.path = decode(raw.replaceAll("^/|/$", "").replace("+", "%2B"));
        this.query = parseForm(http.getRequestURI().getRawQuery());
    }

    void run(Action action) {
        try {
            try {
                action.run(this);
            } catch (ApiError e) {
                sendEnvelope(e.status, false, e.code, e.getMessage(), e.data);
            } catch (Exception e) {
                e.printStackTrace();
                sendEnvelope(500, false, 500, String.valueOf(e), null);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            http.close();
        }
    }

    String method() {
        return http.getRequestMethod();
    }

    String path() {
        return path;
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /**
     * "https://" + the host the app addressed, for the links the server hands out.
     */
    String baseUrl() {
        return "https://" + header("Host");
    }

    /**
     * The token of "Authorization: Token abc" (any case of the word), or null.
     */
    String token() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        String[] words = value.trim().split("\\s+", 2);
        return words.length == 2 && words[0].equalsIgnoreCase("token") ? words[1].trim() : null;
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> queryAll(String name) {
        List<String> values = query.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    int queryInt(String name, int fallback) {
        String value = query(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                body = in.readAllBytes();
            }
        }
        return body;
    }

    /**
     * The body as a JSON object; an empty or non-object body gives an empty object.
     */
    JsonObject json() throws IOException {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
        }
        return json;
    }

    /**
     * A field of the body, wherever the client put it: JSON, url-encoded form or multipart text.
     */
    String field(String name) throws IOException {
        String type = contentType();
        if (type.startsWith("multipart/")) {
            Part part = parts().get(name);
            return part == null || part.fileName != null ? null : part.text();
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            if (form == null) {
                form = parseForm(new String(body(), StandardCharsets.UTF_8));
            }
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
        JsonElement value = json().get(name);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * The multipart parts by name, in the order sent.
     */
    Map<String, Part> parts() throws IOException {
        if (parts == null) {
            parts = new LinkedHashMap<>();
            String type = contentType();
            int at = type.indexOf("boundary=");
            if (type.startsWith("multipart/") && at >= 0) {
                String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
                parseMultipart(body(), ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    Part file(String name) throws IOException {
        Part part = parts().get(name);
        return part != null && part.fileName != null ? part : null;
    }

    private String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    private void parseMultipart(byte[] data, byte[] delimiter) {
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < data.length && data[headersStart] == '-' && data[headersStart + 1] == '-') {
                return;
            }
            headersStart += 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(data, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(data, contentStart, content, 0, content.length);
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                }
            }
            if (name != null) {
                parts.put(name, new Part(name, fileName, content));
            }
            start = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replaceAll("^\"|\"$", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- answers

    /**
     * 200 with data; a data object's "detail" text is also the envelope's msg and detail.
     */
    void ok(JsonElement data) throws IOException {
        JsonElement detail = data != null && data.isJsonObject() ? data.getAsJsonObject().get("detail") : null;
        sendEnvelope(200, true, 0, detail != null && detail.isJsonPrimitive() ? detail.getAsString() : "ok", data);
    }

    void ok(Object data) throws IOException {
        ok(GSON.toJsonTree(data));
    }

    private void sendEnvelope(int status, boolean success, int code, String message, JsonElement data)
            throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", success);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        envelope.addProperty("detail", message);
        envelope.add("data", data);
        send(status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    void setHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            setHeader("Content-Type", contentType);
        }
        boolean noBody = bytes.length == 0 || "HEAD".equals(method());
        // For HttpServer, a length of -1 means no body follows, while 0 would start a chunked
        // body; empty answers and HEAD requests therefore pass -1 and never open the response
        // stream.
        http.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    void sendFile(File file) throws IOException, ApiError {
        if (file == null || !file.isFile()) {
            throw new ApiError(404, "Not found.");
        }
        String type = Files.probeContentType(file.toPath());
        send(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }
}
