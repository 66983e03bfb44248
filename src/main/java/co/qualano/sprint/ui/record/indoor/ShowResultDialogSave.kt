/*
 * Saves a rank record, waits three seconds, then clears the adapter's comparison item and reloads
 * the ranks.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData
import kotlinx.coroutines.delay

internal class ShowResultDialogSave(
  private val fragment: IndoorBikeFragment,
  private val data: WorkoutRankData,
) {
  suspend fun run() {
    fragment.indoorBikeRaceViewModel.saveRank(data)
    // The clear and refresh run only after this 3000 ms pause, and are skipped if the coroutine is
    // cancelled during it.
    delay(3000L)

    // 清空比较项目
    fragment.indoorBikeRankAdapter.clearComparableItem()

    // 刷新ranks
    fragment.refreshRanks()
  }
}
