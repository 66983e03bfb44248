package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class JsonObjectConverter {
    @TypeConverter
    fun convert(jsonString: String): JsonObject {
        // Throws when the stored text is not valid JSON or not a JSON object, since nothing here
        // catches it.
        return JsonParser.parseString(jsonString).asJsonObject
    }

    @TypeConverter
    fun revert(jsonObject: JsonObject?): String {
        // A notification without extra_info is stored as "{}", like an empty one.
        return if (jsonObject != null && jsonObject.size() > 0) jsonObject.toString() else "{}"
    }
}
