/*
 * Builds a JSON request body with Gson from alternating name and value arguments, after checking
 * that the count is even. No arguments give {}. A repeated name keeps its last value, and a null
 * value becomes JSON null.
 */
package params;

import com.google.gson.JsonObject;

/**
 * Request bodies built from field names and values: of("email", e, "password", p) gives the JSON
 * object {"email": e, "password": p}.
 */
public final class FormParams {

    private FormParams() {
    }

    public static String of(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("every field name needs a value");
        }
        JsonObject json = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return json.toString();
    }
}
