/*
 * Converts a RouteBookDirection to and from JSON text for Room through GsonUtils, accepting null
 * on the write side and returning null on a failed read.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.net.model.routebook.RouteBookDirection
import co.qualano.sprint.utils.GsonUtils

/**
 *
 * RouteBookDirection 字段   room使用TypeConverter转换为json字符串，
 * 或者json字符串转换为RouteBookDirection  类
 *
 * */

class RouteBookDirectionConverter {

	@TypeConverter
    fun convert(json: String): RouteBookDirection? {
        return try {
            GsonUtils.instance.fromJson(json, RouteBookDirection::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

	/**
	 * A null direction is written as "{}", so the column gets an empty JSON object instead of SQL
	 * NULL.
	 */
	@TypeConverter
	fun revert(directions: RouteBookDirection?): String {
		return if (directions == null ) "{}" else GsonUtils.instance.toJson(directions)
	}

}
