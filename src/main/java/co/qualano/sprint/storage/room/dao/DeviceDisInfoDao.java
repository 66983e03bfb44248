/*
 * Room data access for DeviceDisInfo that adds, to the inherited operations, a lookup of one row
 * by exact address.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.DeviceDisInfo;

@SuppressWarnings("unused")
@Dao
public abstract class DeviceDisInfoDao extends BaseDao<DeviceDisInfo> {

    @Query("select * from DeviceDisInfo where address = :address")
    public abstract DeviceDisInfo queryByAddress(String address);

}
