/*
 * Converts a list of RouteBookWayPoint to and from a JSON array string for Room.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.reflect.TypeToken

class RouteBookWaypointConvert {
    @TypeConverter
    fun convert(json: String): List<RouteBookWayPoint?>? {
        return try {
            GsonUtils.instance.fromJsonList(json, object : TypeToken<List<RouteBookWayPoint?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(list: List<RouteBookWayPoint>?): String {
        // A null list is stored as "[]", an empty JSON array, instead of SQL NULL; on the read
        // side a parse failure comes back as null.
        return if (list == null) "[]" else GsonUtils.instance.toJson(list)
    }

}
