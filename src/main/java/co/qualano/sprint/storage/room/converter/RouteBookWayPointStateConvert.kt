/*
 * Stores a RouteBookWayPointState as its integer type in Room; convert maps the integer back with
 * from and falls back to TYPE_INIT whenever from returns null, so no stored integer loads as a
 * null state.
 */
package co.qualano.sprint.storage.room.converter

import androidx.room.TypeConverter
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPointState

class RouteBookWayPointStateConvert {

	@TypeConverter
	fun convert(type: Int): RouteBookWayPointState {
		val state = RouteBookWayPointState.from(type)
		return if (state == null) RouteBookWayPointState.TYPE_INIT else state
	}

	@TypeConverter
	fun revert(routeBookWayPointState: RouteBookWayPointState): Int {
		return routeBookWayPointState.type
	}

}
