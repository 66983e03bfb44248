/*
 * Holds one RouteBook entity along with in-memory waypoint and point lists, and saves the entity
 * through Room on the IO dispatcher. init inserts the book and reports its id. updateRouteBook
 * applies an edit first and then saves again. The route direction lives in the entity's bundle
 * under a single key, written by setDirection and read back by direction, distance and
 * getOverViewPaths.
 */
package co.qualano.sprint.viewmodel.routebook

import co.qualano.sprint.net.model.routebook.IRouteBookDirection
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouteBookWrapper {
    var routeBook = RouteBook().also {
        it.draft = false
    }
    var wayPoints = ArrayList<RouteBookWayPoint>()
    var points = emptyList<RouteBookPoint>()

    /**
     * The callback runs inside the IO context, so it is called off the main thread with the id
     * returned by the insert.
     */
    fun init(callBack: (Long) -> Unit) {
        xossCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                routeBook.id = XossRoomManager.getInstance().insertRouteBook(routeBook)
                callBack.invoke(routeBook.id)
            }
        }
    }

    /**
     * The edit is applied at once and only the insert is launched, so callers see the change
     * before it is stored.
     */
    fun updateRouteBook(block: RouteBook.() -> Unit) {
        block.invoke(routeBook)
        xossCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                routeBook.id = XossRoomManager.getInstance().insertRouteBook(routeBook)
            }
        }
    }

    fun getWayPointList(): List<RouteBookWayPoint> {
        return wayPoints
    }

    fun buildFinalRouteBookDirection(): IRouteBookDirection? {
        return direction
    }

    /**
     * Null when nothing has been stored under the key that setDirection writes.
     */
    val direction: IRouteBookDirection?
        get() = routeBook.bundleWrapper.getValue("bundle_route_book_mapbox_direction") as IRouteBookDirection?

    val distance: Double
        get() = direction?.distance ?: 0.0

    fun getIndexOf(routeBookWayPoint: RouteBookWayPoint): Int {
        return wayPoints.indexOf(routeBookWayPoint)
    }

    fun getLastWayPoint(): RouteBookWayPoint? {
        return wayPoints.lastOrNull()
    }

    fun getOverViewPaths(): List<String> {
        return listOf(direction?.encodePath ?: "")
    }

    fun getWayPoint(i: Int): RouteBookWayPoint {
        return wayPoints[i]
    }

    /**
     * True only when i+1 is a valid index: with three waypoints, i=1 gives 2<=2 (true) and i=2
     * gives 3<=2 (false).
     */
    fun hasNext(i: Int): Boolean {
        return i + 1 <= wayPoints.size - 1
    }

    fun hasPrevious(i: Int): Boolean {
        return i - 1 >= 0
    }

    fun setDirection(routeBookDirection: IRouteBookDirection) {
        routeBook.bundleWrapper.putValue("bundle_route_book_mapbox_direction", routeBookDirection)
    }
}
