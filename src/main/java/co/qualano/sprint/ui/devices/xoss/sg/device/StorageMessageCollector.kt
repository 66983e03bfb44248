/*
 * Flow collector that hands each emitted pair of longs to the fragment's refreshStorageMessage.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import kotlinx.coroutines.flow.FlowCollector

class StorageMessageCollector(private val fragment:XossDeviceHomeSGFragment):FlowCollector<Pair<Long, Long>>{
     override suspend fun emit(value: Pair<Long, Long>) {
        fragment.refreshStorageMessage(value)
    }
}
