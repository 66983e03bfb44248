/*
 * Declares no queries of its own; the Room DAO for RouteBookAltitudePoint rows relies on BaseDao.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.room.Dao;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint;

@Dao
public abstract class RouteBookAltitudePointDao extends BaseDao<RouteBookAltitudePoint> {
}
