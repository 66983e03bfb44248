/*
 * Stores a Link in a Room text column as JSON and reads it back; parsing uses a type built by a
 * TypeToken, and any parse exception is printed and turned into a null Link.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.Link
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class LinkConverter {

    @TypeConverter
    fun convert(json: String): Link? {
        return try {
            GsonUtils.instance.gson
                .fromJson(json, object : TypeToken<Link?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(json: Link): String {
        return GsonUtils.instance.toJson(json)
    }

}
