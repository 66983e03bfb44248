/*
 * Thin access layer over XossRoomManager for the stored race ranking. The two queries return lists
 * directly and block the caller, so the fragment runs them on Dispatchers.IO; save and delete
 * calls are wrapped in BaseViewModel's execute.
 */
package co.qualano.sprint.ui.record.indoor

import android.app.Application
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData
import co.qualano.sprint.viewmodel.BaseViewModel

class IndoorBikeRaceViewModel(application: Application) : BaseViewModel(application) {

    fun getRankAll(): List<WorkoutRankData> {
        return XossRoomManager.getInstance().queryWorkoutRankDataAll()
    }

    /**
     * gender is passed through as the stored value; the fragment uses 0 and 1.
     */
    fun getRankByGender(gender: Int): List<WorkoutRankData> {
        return XossRoomManager.getInstance().queryWorkoutRankDataByGender(gender)
    }

    fun saveRank(workoutRankData: WorkoutRankData) {
        execute({
            XossRoomManager.getInstance().insertWorkoutRankData(workoutRankData)
        })
    }

    fun deleteAllRank() {
        execute({
            XossRoomManager.getInstance().deleteAllWorkoutRankData()
        })
    }

    fun deleteRank(workoutRankData: WorkoutRankData) {
        execute({
            XossRoomManager.getInstance().deleteWorkoutRankData(workoutRankData)
        })
    }
}
