/*
 * Registers a Bluetooth device with the pairing repository by uploading its device-information
 * fields once they are available. The info controller for the address is looked up first, and
 * nothing happens if there is none. If the ready flag is already true, the upload is launched at
 * once. Otherwise a coroutine collects the flag and uploads whenever it turns true.
 */
package co.qualano.sprint.ui.devices.xoss.operator.tasks

import app.ble.gatt.ControllerProvider
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncTask
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.launch

class AutoRegisterTask : XossDeviceAutoSyncTask {
    override fun targetType(): Int {
        return 0
    }

    override fun onSync(address: String, name: String, type: Int) {
        // Null when no controller exists for this address, and then the task ends without
        // registering anything.
        val disInfoController = ControllerProvider.getDisInfoController2(address)
        if (disInfoController != null) {
            // Reads the flag's current value; a null flow and a false value both lead to the
            // waiting branch.
            if (disInfoController.getDeviceInfo()?.value == true) {
                val disInfo = disInfoController.getDeviceDetails()
                // The repository call runs in xossCoroutineScope, so onSync returns without
                // waiting for the upload.
                xossCoroutineScope.launch {
                    // Device info strings are stripped of NUL characters before upload
                    XPairRepository.getInstance().boundDevice(
                        XPairDeviceBoundParam(
                            disInfo.serial.replace("\u0000", ""),
                            disInfo.model.replace("\u0000", ""),
                            disInfo.manufacturer.replace("\u0000", ""),
                            address.replace("\u0000", ""),
                            (disInfo.name ?: name).replace("\u0000", ""),
                            disInfo.hardware.replace("\u0000", "")
                        )
                    )
                }
            } else {
                // Wait until the device info is ready, then register the device
                xossCoroutineScope.launch {
                    // If getDeviceInfo() returns null, the safe call skips collection and the
                    // coroutine ends without registering. Otherwise collection keeps running, so
                    // each later true emission triggers another upload.
                    disInfoController.getDeviceInfo()?.collect {
                        if (it == true) {
                            val disInfo = disInfoController.getDeviceDetails()
                            // Uses the same parameters as the immediate branch, with NUL
                            // characters removed. The name comes from the device info, or from
                            // onSync's name argument when that field is null.
                            XPairRepository.getInstance().boundDevice(
                                XPairDeviceBoundParam(
                                    disInfo.serial.replace("\u0000", ""),
                                    disInfo.model.replace("\u0000", ""),
                                    disInfo.manufacturer.replace("\u0000", ""),
                                    address.replace("\u0000", ""),
                                    (disInfo.name ?: name).replace("\u0000", ""),
                                    disInfo.hardware.replace("\u0000", "")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
