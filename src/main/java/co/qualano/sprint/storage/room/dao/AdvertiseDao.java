/*
 * Room data access for Advertise rows: both queries pick a user's rows whose position contains the
 * given path anywhere within it, one returning a plain list and one an observable LiveData.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.Advertise;

import java.util.List;

@SuppressWarnings("unused")
@Dao
public abstract class AdvertiseDao extends BaseDao<Advertise> {

    /**
     * The path goes straight into a LIKE pattern, so any % or _ inside it acts as a wildcard.
     */
    @Query("select * from Advertise where user_id =:userId and position like '%' || :path || '%' ")
    public abstract List<Advertise> queryAdvertisesByPath(String path, long userId);

    @Query("select * from Advertise where user_id =:userId and position like '%' || :path || '%' ")
    public abstract LiveData<List<Advertise>> queryAdvertisesByPathLive(String path, long userId);

}
