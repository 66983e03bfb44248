/*
 * Forwards each Float that a collected flow emits to the fragment's progress update, unchanged.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector<T>(
    private val fragment: XossDeviceHomeFGFragment,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        fragment.updateProgress(value.toFloat())
    }
}
