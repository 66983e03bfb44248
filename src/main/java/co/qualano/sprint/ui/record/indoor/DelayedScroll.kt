/*
 * Waits 800 ms, then scrolls the fragment's list on the main dispatcher so the given position sits
 * 600 pixels from the start edge.
 */
package co.qualano.sprint.ui.record.indoor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedScroll(
  private val fragment: IndoorBikeFragment,
  private val position: Int,
) {
  suspend fun run() {
    // The delay suspends without blocking, and cancelling the coroutine here skips the scroll.
    delay(800L)
    withContext(Dispatchers.Main) {
      ScrollToPositionWithOffset(fragment, position).run()
    }
  }
}
