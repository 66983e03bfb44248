/*
 * Forwards each emitted progress value to the activity, always tagged with the sync progress
 * state.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.ui.devices.xoss.sg.routebook.ProgressState
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val activity: RouteBookDetailActivity) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        activity.setProgress(value, ProgressState.STATE_SYNC)
    }

}
