/*
 * Deletes all stored ranks, waits 800 ms, then rebuilds the rank list through RefreshRanksAction.
 */
package co.qualano.sprint.ui.record.indoor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedRefreshRanks(private val fragment: IndoorBikeFragment) {
  suspend fun run() {
    fragment.indoorBikeRaceViewModel.deleteAllRank()
    delay(800L)
    // The refresh is switched to the main dispatcher, whatever dispatcher run was called on.
    withContext(Dispatchers.Main) {
      RefreshRanksAction(fragment).run()
    }
  }
}
