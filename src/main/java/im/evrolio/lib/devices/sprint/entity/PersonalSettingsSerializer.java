/*
 * Converts PersonalSettings to and from the JSON object exchanged with the device, using the key
 * names in SettingSupports. Every key that deserialize looks up goes through get, which also
 * records in the supports map whether the key was present. The map therefore shows which settings
 * the device sent. The map is instance state that keeps entries across calls, so call
 * clearSupportsMap before deserializing a new reply and read the result with getSupports.
 * serialize writes integers for the decimal values and leaves the map alone.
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
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PersonalSettingsSerializer implements JsonDeserializer<PersonalSettings>, JsonSerializer<PersonalSettings> {

    /**
     * Maps each key name to present (true) or absent (false). A key that is looked up again keeps
     * only its last answer.
     */
    private HashMap<String, Boolean> supports = new HashMap<>();

    @Override
    public PersonalSettings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PersonalSettings model = new PersonalSettings();

        // getAsJsonObject throws when the element is not a JSON object.
        JsonObject object = json.getAsJsonObject();
        model.setUnit(get(object, SettingSupports.SUPPORT_ITEM_UNIT, 0));
        // Each decimal takes its metric value from the plain key and its British value from that
        // key plus "_e"; both default to "0" when absent.
        model.setWeight(new SprintWeightVal(
                get(object, SettingSupports.SUPPORT_ITEM_BIKE_WEIGHT, "0"),
                get(object, SettingSupports.SUPPORT_ITEM_BIKE_WEIGHT + "_e", "0"),
                false, false));
        model.setAge(get(object, SettingSupports.SUPPORT_ITEM_AGE, 0));
        model.setStature(new SprintHeightVal(
                get(object, SettingSupports.SUPPORT_ITEM_STATURE, "0"),
                get(object, SettingSupports.SUPPORT_ITEM_STATURE + "_e", "0"),
                false, false));
        model.setGender(get(object, SettingSupports.SUPPORT_ITEM_GENDER, 0));
        model.setLanguage(get(object, SettingSupports.SUPPORT_ITEM_LANGUAGE, 0));

        // With "backlight_mode" present, "backlight" is never looked up, so supports gets an entry
        // only for "backlight_mode".
        if (object.has("backlight_mode")) {
            model.setNameBackLightMode(true);
            model.setBacklight(get(object, "backlight_mode", 0));
        } else {
            model.setNameBackLightMode(false);
            model.setBacklight(get(object, SettingSupports.SUPPORT_ITEM_BACKLIGHT, 0));
        }
        // The raw offset ignores daylight saving, and toHours truncates. For example, a +5:30 zone
        // is 19800000 ms, which gives 5 hours, stored as 5.0.
        model.setTimeZone(get(object, SettingSupports.SUPPORT_ITEM_TIME_ZONE,
                (float) TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getRawOffset())));
        model.setAutoLap(get(object, SettingSupports.SUPPORT_ITEM_AUTO_LAP, false));
        model.setAutoPause(get(object, SettingSupports.SUPPORT_ITEM_AUTO_PAUSE, false));
        model.setFileCover(get(object, SettingSupports.SUPPORT_ITEM_FILE_COVER, false));
        model.setBickNum(get(object, SettingSupports.SUPPORT_ITEM_BIKE_NUM, 0));
        model.setAlaHr(get(object, SettingSupports.SUPPORT_ITEM_ALAHR, 0));
        model.setMhr(get(object, SettingSupports.SUPPORT_ITEM_MHR, 0));
        model.setLthr(get(object, SettingSupports.SUPPORT_ITEM_LTHR, 0));
        model.setFtp(get(object, SettingSupports.SUPPORT_ITEM_FTP, 0));
        model.setAlaSpeed(new SprintMaxSpdVal(
                get(object, SettingSupports.SUPPORT_ITEM_ALASPD, "0"),
                get(object, SettingSupports.SUPPORT_ITEM_ALASPD + "_e", "0"),
                false, false
        ));
        model.setInitBit(get(object, SettingSupports.SUPPORT_ITEM_ISINITBIT, false));
        // Key tone is the one boolean that defaults to true when its key is missing.
        model.setKeyTone(get(object, SettingSupports.SUPPORT_ITEM_KEY_TONE, true));
        return model;
    }

    @Override
    public JsonElement serialize(PersonalSettings src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // The keys mirror deserialize, except that sport gets no key and the backlight key follows
        // isNameBackLightMode.
        object.addProperty(SettingSupports.SUPPORT_ITEM_UNIT, src.getUnit());
        // Decimals go out as ints via toIntValue, which drops the fraction: a metric weight of
        // "72.6" is written as 72. getWeight, getStature and getAlaSpeed must be non-null here.
        object.addProperty(SettingSupports.SUPPORT_ITEM_BIKE_WEIGHT,
                src.getWeight().toIntValue(PersonalSettings.UNIT_METRIC, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_BIKE_WEIGHT + "_e",
                src.getWeight().toIntValue(PersonalSettings.UNIT_BRITISH, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_AGE, src.getAge());
        object.addProperty(SettingSupports.SUPPORT_ITEM_STATURE,
                src.getStature().toIntValue(PersonalSettings.UNIT_METRIC, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_STATURE + "_e",
                src.getStature().toIntValue(PersonalSettings.UNIT_BRITISH, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_GENDER, src.getGender());
        object.addProperty(SettingSupports.SUPPORT_ITEM_LANGUAGE, src.getLanguage());
        if (src.isNameBackLightMode()) {
            object.addProperty("backlight_mode", src.getBacklight());
        } else {
            object.addProperty(SettingSupports.SUPPORT_ITEM_BACKLIGHT, src.getBacklight());
        }
        object.addProperty(SettingSupports.SUPPORT_ITEM_TIME_ZONE, src.getTimeZone());
        object.addProperty(SettingSupports.SUPPORT_ITEM_AUTO_LAP, src.isAutoLap());
        object.addProperty(SettingSupports.SUPPORT_ITEM_AUTO_PAUSE, src.isAutoPause());
        object.addProperty(SettingSupports.SUPPORT_ITEM_FILE_COVER, src.isFileCover());
        object.addProperty(SettingSupports.SUPPORT_ITEM_BIKE_NUM, src.getBickNum());
        object.addProperty(SettingSupports.SUPPORT_ITEM_ALAHR, src.getAlaHr());
        object.addProperty(SettingSupports.SUPPORT_ITEM_MHR, src.getMhr());
        object.addProperty(SettingSupports.SUPPORT_ITEM_LTHR, src.getLthr());
        object.addProperty(SettingSupports.SUPPORT_ITEM_FTP, src.getFtp());
        object.addProperty(SettingSupports.SUPPORT_ITEM_ALASPD,
                src.getAlaSpeed().toIntValue(PersonalSettings.UNIT_METRIC, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_ALASPD + "_e",
                src.getAlaSpeed().toIntValue(PersonalSettings.UNIT_BRITISH, false));
        object.addProperty(SettingSupports.SUPPORT_ITEM_ISINITBIT, src.isInitBit());
        object.addProperty(SettingSupports.SUPPORT_ITEM_KEY_TONE, src.isKeyTone());

        return object;
    }

    /**
     * Converts the element to the type of the default, chosen by the default's runtime class.
     * Since the default arrives boxed, only the wrapper-class checks can match. A present key
     * whose default type is none of those listed falls through, is recorded as false and returns
     * the default.
     */
    private <T> T get(JsonObject obj, String key, T defualt) {
        JsonElement element = obj.get(key);
        if (element != null) {
            supports.put(key, true);
            Class<?> cls = defualt.getClass();
            if (cls == int.class || cls == Integer.class) {
                return (T) Integer.valueOf(element.getAsInt());
            } else if (cls == long.class || cls == Long.class) {
                return (T) Long.valueOf(element.getAsLong());
            } else if (cls == boolean.class || cls == Boolean.class) {
                // Boolean keys accept 0 or 1, as a number or a string, as well as true/false. For
                // example, 1 gives getAsString "1", then getAsInt 1, so the result is true.
                if (element.getAsString().equals("0") || element.getAsString().equals("1")) {
                    return (T) Boolean.valueOf(element.getAsInt() == 0 ? false : true);
                }
                return (T) Boolean.valueOf(element.getAsBoolean());
            } else if (cls == Float.class || cls == float.class) {
                return (T) Float.valueOf(element.getAsFloat());
            } else if (cls == Double.class || cls == double.class) {
                return (T) Double.valueOf(element.getAsDouble());
            } else if (cls == String.class) {
                return (T) element.getAsString();
            }
        }
        supports.put(key, false);
        return defualt;
    }

    /**
     * Empties the map in place, so references earlier taken from getSupports see it empty too.
     */
    public void clearSupportsMap(){
        if (supports != null){
            supports.clear();
        }
    }

    /**
     * Returns the live map, not a copy, so later deserialize calls keep changing what the caller
     * holds.
     */
    public HashMap<String, Boolean> getSupports() {
        return supports;
    }
}
