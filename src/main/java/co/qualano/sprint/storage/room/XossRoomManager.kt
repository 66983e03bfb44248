/*
 * Wraps the Room database for advertisements, notifications, route books, altitude points and
 * workout rank data. Each method fetches the shared database through getInstance with the context
 * taken at construction, then passes the work to one DAO. Several methods read a row, then update
 * or delete it in a second DAO call, with no transaction around the two. The builder does not
 * allow main-thread queries, so the methods that do not return LiveData must run off the main
 * thread.
 */
package co.qualano.sprint.storage.room

import android.content.Context
import androidx.lifecycle.LiveData
import co.qualano.sprint.storage.room.entity.Advertise
import co.qualano.sprint.storage.room.entity.Notification
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData
import co.qualano.sprint.utils.kt.SingletonHolder
import com.lorvodex.lib.common.BaseApplication

class XossRoomManager {
    /**
     * Taken once in init from BaseApplication and reused for every getInstance call.
     */
    private var mContext : Context

    companion object : SingletonHolder<XossRoomManager>({ XossRoomManager() })

    init {
        mContext = BaseApplication.get()
    }

    /**
     * Only the stored row counts here; the closed flag on the argument is ignored, and a missing
     * row gives false.
     */
    fun isAdvertisedClosed(advertise: Advertise): Boolean {
        val ad = XossRoomDatabase.getInstance(mContext).getAdvertiseDao().query(advertise.id.toLong())
        return ad?.closed ?: false
    }

    /**
     * The flag is set on the caller's object before the update, so it stays true even if no stored
     * row matches.
     */
    fun setAdvertisesClosed(advertise: Advertise): Int {
        advertise.closed = true
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().update(advertise)
    }

    fun isAdvertisedPoped(advertise: Advertise): Boolean {
        val ad = XossRoomDatabase.getInstance(mContext).getAdvertiseDao().query(advertise.id.toLong())
        return ad?.poped ?: false
    }

    /**
     * Loads by id first, so the flag is only changed on a stored row; a missing id returns 0 and
     * nothing is written.
     */
    fun setAdvertisesPoped(id: Long): Int {
        val ad = XossRoomDatabase.getInstance(mContext).getAdvertiseDao().query(id)
        ad?.let {
            it.poped = true
            return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().update(it)
        }
        return 0
    }

    /**
     * Unlike the id overload, this one marks the passed object directly and relies on its id to
     * match a stored row.
     */
    fun setAdvertisesPoped(advertise: Advertise): Int {
        advertise.poped = true
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().update(advertise)
    }

    fun queryAdvertisesByPath(path: String, curTime: Long): List<Advertise> {
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().queryAdvertisesByPath(path, curTime)
    }

    fun queryAdvertisesByPathLive(path: String, curTime: Long): LiveData<List<Advertise>> {
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().queryAdvertisesByPathLive(path, curTime)
    }

    fun insertAdvertise(advertise: Advertise): Long {
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().insert(advertise)
    }

    fun insertAdvertises(advertise: List<Advertise>): List<Long> {
        return XossRoomDatabase.getInstance(mContext).getAdvertiseDao().insert(advertise)
    }

    fun insertNotification(notification: Notification): Long {
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().insert(notification)
    }

    fun insertNotifications(notifications: List<Notification>): List<Long> {
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().insert(notifications)
    }

    /**
     * Always matches on the nid column, deleting the rows whose nid equals value.
     */
    fun deleteNotificationByNid(params: String, value: String): Int {
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().deleteByParams("nid", value)
    }

    /**
     * Marks the caller's object read before updating, so the object and the row agree after a
     * successful update.
     */
    fun readNotification(notification: Notification): Int {
        notification.is_read = true
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().update(notification)
    }

    fun readAllNotification(userId: Long) {
        XossRoomDatabase.getInstance(mContext).getNotificationDao().readAllNotification(userId)
    }

    fun queryNotificationLimit(userId: Long, start: Int, length: Int): List<Notification> {
        // Passes a window from start of size length, ordered by created_at and filtered on user_id
        // as text; a null DAO result becomes an empty list.
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().queryByLimit(start, length, "created_at", true, "user_id", userId.toString()) ?: emptyList()
    }

    fun queryNotificationLimitLive(userId: Long, start: Int, length: Int): LiveData<List<Notification>> {
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().queryNotificationLimit(userId, start, length)
    }

    fun queryAllNotification(userId: Long): List<Notification> {
        // The user id is compared as a string; a null result becomes an empty list.
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().query("user_id", userId.toString()) ?: emptyList()
    }

    fun countUnreadNotification(userId: Long): LiveData<Int> {
        return XossRoomDatabase.getInstance(mContext).getNotificationDao().queryUnreadNumber(userId)
    }

    fun insertRouteBookAltitudeList(points : List<RouteBookAltitudePoint>) : List<Long> {
        return XossRoomDatabase.getInstance(mContext).getRouteBookAltitudePointDao().insert(points)
    }

    fun queryRouteBookAltitudeListByServerId(routeBookSerId : Long): List<RouteBookAltitudePoint>? {
        return XossRoomDatabase.getInstance(mContext).getRouteBookAltitudePointDao().query("serverId", routeBookSerId.toString())
    }

    /**
     * Deletes the matching points one DAO call at a time; when no point matches, nothing happens.
     */
    fun deleteRouteBookAltitudeListByServerId(routeBookSerId : Long) {
        val list = queryRouteBookAltitudeListByServerId(routeBookSerId)
        list?.forEach{
            XossRoomDatabase.getInstance(mContext).getRouteBookAltitudePointDao().delete(it)
        }

    }

    fun insertRouteBook(routeBook: RouteBook):Long {
        return XossRoomDatabase.getInstance(mContext).getRouteBookDao().insert(routeBook)
    }

    fun queryRouteBookByServerId(routeBookSerId: Long):RouteBook? {
        // If several rows share the serverId, the first one returned is used; null when none
        // match.
        return XossRoomDatabase.getInstance(mContext).getRouteBookDao().query("serverId",routeBookSerId.toString())?.firstOrNull()
    }


    fun getRouteBookById(routeBookId: Long):RouteBook? {
        // Takes the last row the query returns for this id, or null when there is none.
        return XossRoomDatabase.getInstance(mContext).getRouteBookDao().query("id",routeBookId.toString())?.lastOrNull()
    }

    fun getRouteBookPointFromRouteBookWayPointId(routeBookId:Long):List<RouteBookPoint> {
        return XossRoomDatabase.getInstance(mContext).getRouteBookPointDao().query("route_id",routeBookId.toString()) ?: emptyList()
    }

    fun getRouteBookWaypointByRouteBookId(routeBookId:Long):List<RouteBookWayPoint> {

        return XossRoomDatabase.getInstance(mContext).getRouteBookWayPointDao().query("route_id",routeBookId.toString()) ?: emptyList()
    }

    fun getDraftRouteBook():RouteBook? {

        // Drafts are rows whose is_draft column equals "1"; the last one returned wins.
        return XossRoomDatabase.getInstance(mContext).getRouteBookDao().query("is_draft","1")?.lastOrNull()
    }

    /**
     * Deletes every draft except the one whose id equals exceptId. For example, with drafts 3 and
     * 5 and exceptId 5, only draft 3 is deleted. A null query result deletes an empty list.
     */
    fun clearDraftRouteBook(exceptId:Long = -100L) {

        XossRoomDatabase.getInstance(mContext).getRouteBookDao().delete(
                ((XossRoomDatabase.getInstance(mContext).getRouteBookDao().query("is_draft","1"))?.filter { it.id!=exceptId })?: emptyList()
        )
    }

    fun deleteRouteBookById(routeBook: RouteBook)  {

        XossRoomDatabase.getInstance(mContext).getRouteBookDao().delete(routeBook)

    }

    /**
     * A no-op when the serverId is not stored; otherwise only the first matching row is deleted.
     */
    fun deleteRouteBookByServerId(routeBookSerId: Long)  {
        queryRouteBookByServerId(routeBookSerId)?.let {
            XossRoomDatabase.getInstance(mContext).getRouteBookDao().delete(it)
        }
    }

    /**
     * Returns 0 when the serverId already exists; otherwise it returns the new row id narrowed to
     * Int.
     */
    fun insertOnlyRouteBookNotExsit(routeBookUp:RouteBook):Int {

        if(queryRouteBookByServerId(routeBookUp.serverId) != null) {
            return 0
        } else {
            return XossRoomDatabase.getInstance(mContext).getRouteBookDao().insert(routeBookUp).toInt()
        }
    }

    /**
     * Copies the stored id onto the incoming book so the update hits that row. For example, if the
     * stored row has id 12 and serverId 900, the incoming book gets id 12 and is updated. If
     * nothing is stored, the book is inserted and its row id, narrowed to Int, is returned.
     */
    fun insertOrUpdateRouteBook(routeBookUp:RouteBook):Int {

        queryRouteBookByServerId(routeBookUp.serverId)?.apply {
            routeBookUp.id = this.id
           return XossRoomDatabase.getInstance(mContext).getRouteBookDao().update(routeBookUp)
        }
        return XossRoomDatabase.getInstance(mContext).getRouteBookDao().insert(routeBookUp).toInt()
    }

    fun insertWorkoutRankData(workoutRankData: WorkoutRankData):Long {

        return XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().insert(workoutRankData)
    }

    fun deleteWorkoutRankData(workoutRankData: WorkoutRankData) {

        XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().delete(workoutRankData)
    }

    /**
     * isGlobal defaults to false and is passed straight to the DAO query.
     */
    fun queryWorkoutRankDataAll(isGlobal:Boolean = false) : List<WorkoutRankData> {

        return XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().queryAllWorkoutRankData(isGlobal)
    }

    /**
     * Gives the same data as the list query, but as LiveData that Room refreshes when the table
     * changes.
     */
    fun queryWorkoutRankDataAllLived(isGlobal:Boolean = false) : LiveData<List<WorkoutRankData>> {

        return XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().queryAllWorkoutRankDataLived(isGlobal)
    }

    fun queryWorkoutRankDataByGender(gender:Int,isGlobal:Boolean = false): List<WorkoutRankData> {

        return XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().queryWorkoutRankData(gender,isGlobal)
    }


    fun deleteAllWorkoutRankData() {

        XossRoomDatabase.getInstance(mContext).getWorkoutRankDataDao().deleteAll()
    }
}
