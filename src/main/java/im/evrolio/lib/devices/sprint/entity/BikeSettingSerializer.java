/*
 * Gson adapter converting BikeSettings to and from a JSON object with name, weight, weight_e and
 * wheelsize fields. Deserialization reads each field through get, which falls back to a default
 * when a key is missing. get also records in the supports map whether each key was present with a
 * usable type. After a deserialize, callers can inspect that map to see which settings the JSON
 * carried.
 */
package im.evrolio.lib.devices.sprint.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BikeSettingSerializer implements JsonDeserializer<BikeSettings>, JsonSerializer<BikeSettings> {

    /**
     * Accumulates across deserialize calls until clearSupportsMap; getSupports hands out this same
     * map, not a copy.
     */
    private HashMap<String, Boolean> supports = new HashMap<>();

    @Override
    public BikeSettings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        BikeSettings settings = new BikeSettings();
        settings.setName(get(obj, "name", ""));
        settings.setWeight(new SprintWeightVal(get(obj, "weight", "0"), get(obj, "weight_e", "0"),
                false, false));
        settings.setWheelsize(get(obj, "wheelsize", 0));
        return settings;
    }

    @Override
    public JsonElement serialize(BikeSettings src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        obj.addProperty("name", src.getName());
        obj.addProperty("weight", src.getWeight().toIntValue(0, false));
        obj.addProperty("weight_e", src.getWeight().toIntValue(1, false));
        obj.addProperty("wheelsize", src.getWheelsize());
        return obj;
    }

    private <T> T get(JsonObject json, String key, T defValue) {
        JsonElement el = json.get(key);
        if (el != null) {
            supports.put(key, true);
            T t;
            // Dispatch uses the runtime class of defValue, so the default picks the JSON
            // conversion: get(obj, "wheelsize", 0) boxes 0 to Integer and reads el.getAsInt(). A
            // null default throws here when the key is present.
            Class type = defValue.getClass();
            if (type == int.class || type == Integer.class) {
                t = (T) Integer.valueOf(el.getAsInt());
            } else if (type == long.class || type == Long.class) {
                t = (T) Long.valueOf(el.getAsLong());
            } else if (type == boolean.class || type == Boolean.class) {
                t = (T) Boolean.valueOf(el.getAsBoolean());
            } else if (type == Float.class || type == float.class) {
                t = (T) Float.valueOf(el.getAsFloat());
            } else if (type == Double.class || type == double.class) {
                t = (T) Double.valueOf(el.getAsDouble());
            } else if (type == String.class) {
                t = (T) el.getAsString();
            } else {
                // A default of an unhandled type marks the key unsupported even though it exists
                // in the JSON.
                supports.put(key, false);
                t = defValue;
            }
            return t;
        }
        supports.put(key, false);
        return defValue;
    }

    public void clearSupportsMap() {
        if (supports != null) {
            supports.clear();
        }
    }

    public HashMap<String, Boolean> getSupports() {
        return supports;
    }
}
