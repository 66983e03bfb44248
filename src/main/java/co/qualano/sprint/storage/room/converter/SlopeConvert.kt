/*
 * Converts a SlopeBean to and from JSON text for Room via GsonUtils.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.net.model.routebook.SlopeBean
import co.qualano.sprint.utils.GsonUtils

/**
 *
 * SlopeBean 字段   room使用TypeConverter转换为json字符串，
 * 或者json字符串转换为SlopeBean  类
 *
 * */
class SlopeConvert {

	@TypeConverter
	fun convert(json: String): SlopeBean? {
		return try {
			GsonUtils.instance.fromJson(json, SlopeBean::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * A null SlopeBean is written as "{}"; a parse failure on read returns null after printing the
	 * stack trace.
	 */
	@TypeConverter
	fun revert(slopeBean: SlopeBean?): String {
		return if (slopeBean == null) "{}" else GsonUtils.instance.toJson(slopeBean)
	}
}
