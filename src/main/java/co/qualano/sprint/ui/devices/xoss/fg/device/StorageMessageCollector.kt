/*
 * Passes each emitted pair of longs unchanged to the fragment's refreshStorageMessage.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import kotlinx.coroutines.flow.FlowCollector

internal class StorageMessageCollector(
    private val fragment: XossDeviceHomeFGFragment,
) : FlowCollector<Pair<Long, Long>> {

    override suspend fun emit(value: Pair<Long, Long>) {
        fragment.refreshStorageMessage(value)
    }
}
