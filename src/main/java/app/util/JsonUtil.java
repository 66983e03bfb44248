/*
 * Reads a named field from an org.json JSONObject as an array, object, string, int, long or
 * double. When the key is absent, it returns null for the reference types and 0 for the numeric
 * ones. A present value the library can't read as the requested type throws JSONException, which
 * is printed and turned into the same null or 0, so callers can't tell missing from malformed.
 * jsonObject must be non-null, since only JSONException is caught.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtil {

    public static JSONArray optJsonArray(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return null;
            }
            return jsonObject.getJSONArray(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject optJsonObject(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return null;
            }
            return jsonObject.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String optString(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return null;
            }
            return jsonObject.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A stored 0, a missing key and an unconvertible value all return 0; a key mapped to JSON null
     * passes has() but fails getInt, so it also yields 0.
     */
    public static int optInt(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return 0;
            }
            return jsonObject.getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long optLong(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return 0;
            }
            return jsonObject.getLong(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double optDouble(String name, JSONObject jsonObject) {
        try {
            if (!jsonObject.has(name)) {
                return 0;
            }
            return jsonObject.getDouble(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
