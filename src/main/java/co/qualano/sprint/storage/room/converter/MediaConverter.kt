/*
 * Maps a list of Media to one JSON text column for Room and back.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.Media
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class MediaConverter {

    @TypeConverter
    fun convert(json: String): List<Media>? {
        // The anonymous TypeToken keeps the Media element type at runtime so the elements parse as
        // Media; a parse failure returns null, not an empty list.
        return try {
            GsonUtils.instance
                .fromJsonList(json, object :
                    TypeToken<List<Media?>?>() {
                }.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(medias: List<Media>): String {
        return GsonUtils.instance.toJson(medias)
    }

}
