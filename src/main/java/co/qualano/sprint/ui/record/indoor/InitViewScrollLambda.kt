/*
 * Starts a coroutine on xossCoroutineScope that scrolls to the given position after
 * DelayedScroll's 800 ms wait.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.launch

internal class InitViewScrollLambda(private val fragment: IndoorBikeFragment) {
  operator fun invoke(position: Int) {
    // launch returns at once, so invoke does not wait for the scroll.
    xossCoroutineScope.launch {
      DelayedScroll(fragment, position).run()
    }
  }
}
