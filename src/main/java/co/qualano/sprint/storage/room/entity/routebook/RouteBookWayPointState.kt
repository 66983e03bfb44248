/*
 * Holds the codes for the lookup state of a route-builder waypoint. from maps a stored code back
 * to its constant and returns null for a code that no constant carries, such as 5.
 */
package co.qualano.sprint.storage.room.entity.routebook

/**
 * Where a waypoint of a route being built stands: just placed (or placed at my location), or its
 * place name being looked up, found or not found. Stored as its type code.
 */
enum class RouteBookWayPointState(val type: Int) {
    TYPE_INIT(0),
    TYPE_INIT_MY_LOCATION(1),
    TYPE_POI_SEARCHING(2),
    TYPE_POI_SEARCH_SUCCESS(3),
    TYPE_POI_SEARCH_FAILED(4);

    companion object {
        @JvmStatic
        fun from(type: Int): RouteBookWayPointState? = values().firstOrNull { it.type == type }
    }
}
