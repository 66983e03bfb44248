/*
 * Stores a UUID as its string form; convert does not catch, so malformed text throws
 * IllegalArgumentException.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import java.util.UUID

class UUIDConvert {
	@TypeConverter
	fun convert(uuidString: String): UUID {
		return UUID.fromString(uuidString)
	}

	@TypeConverter
	fun revert(uuid: UUID): String {
		return uuid.toString()
	}
}
