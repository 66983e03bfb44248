package co.qualano.sprint.ui.devices.xoss.sg.device

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for a progress flow.
 *
 * Forwards each value to `updateProgress`.
 */
internal class ProgressCollector(
    private val fragment: XossDeviceHomeSGFragment,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Every emitted value is forwarded, with no throttling or range check.
        fragment.updateProgress(value)
    }
}
