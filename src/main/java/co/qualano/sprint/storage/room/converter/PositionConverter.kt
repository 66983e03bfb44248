/*
 * Stores a Position as JSON text in Room through GsonUtils in both directions; reading malformed
 * text prints the stack trace and yields a null Position instead of throwing.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.Position
import co.qualano.sprint.utils.GsonUtils

class PositionConverter {

    @TypeConverter
    fun convert(json: String): Position? {
        return try {
            GsonUtils.instance.fromJson(json, Position::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(json: Position): String {
        return GsonUtils.instance.toJson(json)
    }

}
