/*
 * Wraps the fragment's refreshRanks call so it can run as a suspend action.
 */
package co.qualano.sprint.ui.record.indoor

internal class RefreshRanksAction(private val fragment: IndoorBikeFragment) {
  suspend fun run() {
    fragment.refreshRanks()
  }
}
