package co.qualano.sprint.storage.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint;

import java.util.List;

/**
 * 路书点 Dao操作接口
 */
@Dao
public abstract class RouteBookPointDao extends BaseDao<RouteBookPoint>{

    /**
     * @param rid 上级ID 此处默认是路书ID
     * @return 所有路书点列表
     */
    @Query("select * from RouteBookPoint where route_id =:rid ")
    public abstract List<RouteBookPoint> queryRouteBookPointByRouteId(String rid);
}
