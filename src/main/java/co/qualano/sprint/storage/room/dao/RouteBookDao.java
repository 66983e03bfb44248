/*
 * Room DAO for RouteBook rows that adds a serverId lookup and a paged per-user live query to the
 * BaseDao operations.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

import java.util.List;

@Dao
public abstract  class RouteBookDao extends BaseDao<RouteBook>{

    @Query("select * from RouteBook where serverId = :serverId")
    public abstract RouteBook queryRouteBookByServerId(long serverId);

    /**
     * The offset is page*limit and pages count from 0; for example, limit 20 with page 2 skips 40
     * rows.
     */
    @Query("select * from RouteBook where user_id = :userId limit :limit offset :page*:limit")
    public abstract LiveData<List<RouteBook>> queryRouteBookLimit(long userId,int limit,int page);
}
