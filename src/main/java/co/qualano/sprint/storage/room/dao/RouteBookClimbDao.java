package co.qualano.sprint.storage.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookClimb;

import java.util.List;

/**
 * 爬坡点Dao 层
 */
@Dao
public abstract class RouteBookClimbDao extends BaseDao<RouteBookClimb>{
    /**
     * @param sid 上级ID
     * @return 所有爬坡点列表
     */
    @Query("select * from RouteBookClimb where source_id =:sid ")
    public abstract List<RouteBookClimb> queryRouteBookPointBySourceId(String sid);
}
