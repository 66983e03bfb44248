/*
 * Registers the connected X2 Pro device with the pairing repository after waiting delayInPeer, but
 * only when the controller exists and reports ready; otherwise nothing is sent. Any exception is
 * written to the X2 Pro log and printed rather than passed to the caller.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.XPairRepository
import kotlinx.coroutines.delay

suspend fun XossHeartrateX2ProViewModel.initDeviceActivate() {
    delay(delayInPeer)

    try {
        getDeviceControllerAsX2pController()?.run {
            if (isReady()) {
                this@initDeviceActivate.d("initDevice: 激活设备")
                // Each field reads the controller again, missing values become empty strings
                val deviceBoundParam = XPairDeviceBoundParam(
                    getDeviceControllerAsX2pController()?.serialNumber ?: "",
                    getDeviceControllerAsX2pController()?.model ?: "",
                    getDeviceControllerAsX2pController()?.manufacturer ?: "",
                    getDeviceControllerAsX2pController()?.address ?: "",
                    getDeviceControllerAsX2pController()?.name ?: "",
                    getDeviceControllerAsX2pController()?.hardwareVersion ?: ""
                )
                // The bind request goes out even when some of its fields are empty strings.
                XPairRepository.getInstance().boundDevice(deviceBoundParam)
            }
        }
    } catch (e: Exception) {
        // Only the exception message goes to the X2 Pro log; the stack trace is printed on the
        // next line.
        writeX2pLog(e.message)
        e.printStackTrace()
    }
}
