/*
 * Converts a Price to and from JSON text for Room via GsonUtils; convert catches any parsing
 * exception, prints it and returns null, so a malformed stored value loads as a null Price.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.Price
import co.qualano.sprint.utils.GsonUtils

/**
 *
 * Price字段   room使用TypeConverter转换为json字符串，
 * 或者json字符串转换为Price 类
 *
 * */
class PriceConverter {

    @TypeConverter
    fun convert(json: String): Price? {
        return try {
            GsonUtils.instance.fromJson(json, Price::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revert(json: Price): String {
        return GsonUtils.instance.toJson(json)
    }

}
