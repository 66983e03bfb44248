/*
 * Reads WorkoutRankData rows sorted by distance, optionally for one gender, as a list or as
 * LiveData.
 */
package co.qualano.sprint.storage.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData

@Dao
abstract class WorkoutRankDataDao : BaseDao<WorkoutRankData>() {
    /**
     * Room binds isAsc as 1 or 0, so only one CASE yields distance and the other is NULL for every
     * row; the default false sorts the largest distance first.
     */
    @Query("select * from WorkoutRankData order by CASE WHEN :isAsc = 1 THEN distance END ASC, CASE WHEN :isAsc = 0 THEN distance END DESC")
    abstract fun queryAllWorkoutRankData(isAsc: Boolean = false): List<WorkoutRankData>

    @Query("select * from WorkoutRankData where gender = :gender order by CASE WHEN :isAsc = 1 THEN distance END ASC, CASE WHEN :isAsc = 0 THEN distance END DESC")
    abstract fun queryWorkoutRankData(gender: Int, isAsc: Boolean = false): List<WorkoutRankData>

    /**
     * Room emits a fresh list whenever the WorkoutRankData table changes.
     */
    @Query("select * from WorkoutRankData order by CASE WHEN :isAsc = 1 THEN distance END ASC, CASE WHEN :isAsc = 0 THEN distance END DESC")
    abstract fun queryAllWorkoutRankDataLived(isAsc: Boolean = false): LiveData<List<WorkoutRankData>>

}
