/*
 * Lets Room store a Badge as JSON text: revert serializes it through GsonUtils, and convert parses
 * it back with Gson, yielding null rather than throwing on malformed text.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.Badge
import co.qualano.sprint.utils.GsonUtils

class BadgeConverter {

    @TypeConverter
    fun convert(jsonString: String): Badge? {
        return try {
            GsonUtils.instance.gson.fromJson(jsonString, Badge::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(badge: Badge): String {
        return GsonUtils.instance.toJson(badge)
    }

}
