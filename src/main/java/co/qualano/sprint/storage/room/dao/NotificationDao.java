/*
 * Room data access for a user's notifications: a LiveData count of unread rows, a bulk update that
 * marks all of them read, and a paged LiveData list.
 */
package co.qualano.sprint.storage.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.qualano.sprint.storage.room.entity.Notification;

import java.util.List;

@SuppressWarnings("unused")
@Dao
public abstract class NotificationDao extends BaseDao<Notification> {

    @Query("select count(*) from Notification where is_read = '0' and user_id = :userId")
    public abstract LiveData<Integer> queryUnreadNumber(long userId);

    @Query("update NOTIFICATION set is_read = 1 where user_id = :userId")
    public abstract void readAllNotification(long userId);


    /**
     * Pages are zero-based: limit 20 with page 2 skips 40 rows and returns rows 41 to 60. With no
     * order by, which rows those are is not fixed.
     */
    @Query("select * from Notification where user_id = :userId limit :limit offset :page*:limit")
    public abstract LiveData<List<Notification>> queryNotificationLimit(long userId,int limit,int page);

}
