package co.qualano.sprint.ui.devices.xoss.sg.device

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that refreshes the GNSS expiration time.
 */
internal class GnssExpiredTimeCollector(
    private val fragment: XossDeviceHomeSGFragment,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Each emitted time is passed on unchanged.
        fragment.refreshGNSSExpiredTime(value)
    }
}
