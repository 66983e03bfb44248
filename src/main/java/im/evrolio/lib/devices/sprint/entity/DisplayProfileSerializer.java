/*
 * Gson adapter mapping DisplayProfile to a JSON object with name, count and open, plus up to nine
 * slot keys "1th" through "9th", each holding an int item.
 */
package im.evrolio.lib.devices.sprint.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DisplayProfileSerializer implements JsonDeserializer<DisplayProfile>, JsonSerializer<DisplayProfile> {

	@Override
	public DisplayProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DisplayProfile profile = new DisplayProfile();
        JsonObject obj = json.getAsJsonObject();
        // Missing fields take defaults: count 9, open true and an empty name; absent slot keys
        // leave that slot unset.
        profile.setCount((obj.has("count")) ? obj.get("count").getAsInt() : 9);
        profile.setOpen(!obj.has("open") || obj.get("open").getAsBoolean());
        profile.setName((obj.has("name")) ? obj.get("name").getAsString() : "");
        String[] keys =
                new String[]{"1th", "2th", "3th", "4th", "5th", "6th", "7th", "8th", "9th"};
        for (String key : keys) {
        	if (obj.has(key)) {
	            profile.setItem(key, obj.get(key).getAsInt());
            }
        }
        return profile;
	}

	@Override
	public JsonElement serialize(DisplayProfile src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject obj = new JsonObject();
		// A null name is omitted, and it reads back as an empty name rather than null.
		if (src.getName() != null) {
			obj.addProperty("name", src.getName());
		}
		obj.addProperty("count", src.getCount());
        obj.addProperty("open", src.isOpen());
		String[] keys =
				new String[]{"1th", "2th", "3th", "4th", "5th", "6th", "7th", "8th", "9th"};
		for (String key : keys) {
            int val = src.getItem(key);
            // Unset slots report -1 and are left out, so serializing and then deserializing keeps
            // the same set of slots.
            if (val != -1) {
                obj.addProperty(key, val);
            }
		}
		return obj;
	}
}
