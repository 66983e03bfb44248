/*
 * Room entity for one advertisement row, keyed by id and user_id together. Its nested badge, link,
 * media, position and price values are stored in columns through the listed type converters. The
 * img and video properties are derived from the stored fields.
 */
package co.qualano.sprint.storage.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import co.qualano.sprint.storage.room.converter.BadgeConverter
import co.qualano.sprint.storage.room.converter.LinkConverter
import co.qualano.sprint.storage.room.converter.MediaConverter
import co.qualano.sprint.storage.room.converter.PositionConverter
import co.qualano.sprint.storage.room.converter.PriceConverter

/**
 * With this composite key, one ad id can be stored once for each user_id, and a repeated id and
 * user_id pair collides on the key.
 */
@Entity(primaryKeys = ["id", "user_id"])
@TypeConverters(
    LinkConverter::class,
    PriceConverter::class,
    PositionConverter::class,
    BadgeConverter::class,
    MediaConverter::class
)
data class Advertise(
    val id: Int,
    var user_id: Long,
    val client: Int,
    val start_time: Long,
    val end_time: Long,
    val image: String?,
    val title: String,
    val description: String,
    val badge: Badge?,
    val link: Link?,
    val media: List<Media>?,
    val position: Position?,
    val price: Price?,
    var poped:Boolean,
    @ColumnInfo(defaultValue = "0")
    var closed:Boolean = false,
    val event: String?,
    val type: Int
) {
    val img: String?
        get() = image

    /**
     * Checks only the first media item: for [image, video] the result is null, and for [video] it
     * is that item's file_path.
     */
    val video: String?
        get() = media?.takeIf { it.isNotEmpty() }?.get(0)
            ?.takeIf { it.file_type == "video" }
            ?.file_path
}
