/*
 * Runs the periodic auto-sync for devices of type 17, gated by the same auto-sync setting lookup.
 * Each run that finds an idle operator first requests the device status and starts the list sync
 * only once that status callback fires.
 */
package co.qualano.sprint.ui.devices.xoss.operator.timertask

import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.ui.devices.xoss.operator.operator.XossDeviceOperators
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncTimerTask

class XossCycplusM1TimerTask : XossDeviceAutoSyncTimerTask() {

    override fun targetType(): Int {
        return 17
    }


    override fun getTimePeriod(): Long {
        return 120000
    }

    override fun isSupport(address: String): Boolean {
        return SharedManager.getInstance().isThisDeviceAutoSync(address, false)
    }

    override fun onSync(address: String, name: String, type: Int) {
        XossDeviceOperators.instance.getXossDeviceOperator(address, name, type)?.let {
            if (it.isDeviceFree()) {
                // The status value is ignored, so the callback only makes the list sync wait for
                // the status reply.
                it.getDeviceStatus { _ ->
                    it.onSyncList()
                }
            }
        }
    }


}
