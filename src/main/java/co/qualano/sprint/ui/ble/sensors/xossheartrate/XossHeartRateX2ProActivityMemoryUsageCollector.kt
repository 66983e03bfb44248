/*
 * Collects memory usage as a pair of longs and passes each pair unchanged to
 * refreshStorageMessage.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each memory usage pair to the storage message.
 */
internal class XossHeartRateX2ProActivityMemoryUsageCollector(
  private val activity: XossHeartRateX2ProActivity
) : FlowCollector<Pair<Long, Long>> {
  override suspend fun emit(value: Pair<Long, Long>) {
    activity.refreshStorageMessage(value)
  }
}
