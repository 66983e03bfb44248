/*
 * Auto-sync task for type code 16 that passes the sync request on to the matching device operator.
 */
package co.qualano.sprint.ui.devices.xoss.operator.tasks

import co.qualano.sprint.ui.devices.xoss.operator.operator.XossDeviceOperators
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncTask

class XossGSyncTask : XossDeviceAutoSyncTask {
    override fun targetType(): Int {
        return 16
    }

    /**
     * The safe call skips syncing when no operator is found for this address, name and type.
     */
    override fun onSync(address: String, name: String, type: Int) {
        XossDeviceOperators.getInstance().getXossDeviceOperator(address, name, type)?.onAutoSync()
    }
}
