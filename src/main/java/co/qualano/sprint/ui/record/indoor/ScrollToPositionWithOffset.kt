/*
 * Scrolls the fragment's list to a position, placing that item 600 pixels from the list's start
 * edge.
 */
package co.qualano.sprint.ui.record.indoor

internal class ScrollToPositionWithOffset(
  private val fragment: IndoorBikeFragment,
  private val position: Int,
) {
  suspend fun run() {
    fragment.linearLayoutManager.scrollToPositionWithOffset(
      position,
      600
    )
  }
}
