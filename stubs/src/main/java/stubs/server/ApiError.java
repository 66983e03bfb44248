package stubs.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's HTTP API: a refused request, answered with the HTTP status
 * and the envelope {"success": false, "code", "msg", "data"} the app's error parsing reads
 * (field errors such as {"email": "..."} or {"non_field_errors": "..."} go in data).
 */
final class ApiError extends Exception {

    final int status;
    final int code;
    final JsonObject data;

    ApiError(int status, String message) {
        this(status, status, message, null);
    }

    ApiError(int status, int code, String message, JsonObject data) {
        super(message);
        this.status = status;
        this.code = code;
        this.data = data;
    }

    /**
     * A 400 naming the field at fault, e.g. field("email", "...") gives data {"email": "..."}.
     */
    static ApiError field(String field, String message) {
        JsonObject data = new JsonObject();
        data.addProperty(field, message);
        return new ApiError(400, 400, message, data);
    }
}
