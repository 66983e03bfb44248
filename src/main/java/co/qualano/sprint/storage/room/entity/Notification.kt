/*
 * Room entity holding one stored notification keyed by nid, with extra_info kept as a JSON object
 * through JsonObjectConverter; is_read is the only mutable field.
 */
package co.qualano.sprint.storage.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import co.qualano.sprint.storage.room.converter.JsonObjectConverter
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.JsonObject

@Entity
@TypeConverters(JsonObjectConverter::class)
data class Notification(
    @PrimaryKey
    val nid: Int,

    val action: String,
    val title: String,
    val content: String,
    val icon: String?,
    val sender: Int = 0,
    val target: String,
    val target_type: String,
    val event: String?,
    val link: String?,
    val type: Int,
    val extra_info: JsonObject?,

    var is_read: Boolean = false,
    val created_at: Long,
    val user_id: Long
)
{
    val extraInfoTypeAdvertise: Advertise?
        get() {
        // Parses extra_info into an Advertise only when type matches TYPE_ADVERTISE and the object
        // has at least one member; the getter has no backing field, so each read parses again.
        if (type == NotificationType.TYPE_ADVERTISE.type
            && extra_info != null
            && extra_info.size() > 0)
        {
            return GsonUtils.getInstance()
                .fromJson(extra_info.toString(), Advertise::class.java)

        }
        return null
    }
}
