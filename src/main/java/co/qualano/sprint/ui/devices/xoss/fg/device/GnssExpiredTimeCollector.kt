/*
 * Forwards each Long that a collected flow emits to the fragment's GNSS expired-time refresh, in
 * the order emitted.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import kotlinx.coroutines.flow.FlowCollector

class GnssExpiredTimeCollector<T>(
    private val fragment: XossDeviceHomeFGFragment,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.refreshGNSSExpiredTime(value)
    }
}
