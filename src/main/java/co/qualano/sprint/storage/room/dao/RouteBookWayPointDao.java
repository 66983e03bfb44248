/*
 * Declares, on top of the generic BaseDao, one query that reads every RouteBookWayPoint row whose
 * route_id equals a given id.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint;

import java.util.List;

@Dao
public abstract class RouteBookWayPointDao extends BaseDao<RouteBookWayPoint> {
    /**
     * rid is bound to :rid; a null rid matches no rows.
     */
    @Query("select * from RouteBookWayPoint where route_id =:rid ")
    public abstract List<RouteBookWayPoint> queryRouteBookWayPointByRouteId(String rid);

}
