/*
 * Runs one firmware update at a time for a single BleLogDevice through the Nordic DFU library. It
 * sends each progress event to logCallBack and the final result to finishCallBack. process records
 * the device, marks the holder as working, starts a DFU service of serviceClass with the firmware
 * zip, and registers the listener for the target address. The listener's abort, complete and error
 * callbacks set the state back to free and report failure or success. isFree lets a caller find an
 * idle holder before calling process, and stop aborts the running controller.
 */
package co.qualano.sprint.ui.tool.batchupdate

import android.content.Context
import app.ble.gatt.DeviceUtils
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class DFUServiceHolder(
    var serviceClass: Class<out DfuBaseService>,
    val logCallBack: (String, BleLogDevice?) -> Unit = { _, _ -> },
    val finishCallBack: (Boolean, BleLogDevice) -> Unit = { _, _ -> }
) {
    // Controller returned when the service starts in process; only stop reads it, to abort the
    // transfer.
    var currentController: DfuServiceController? = null
    // Device from the latest process call, passed to every log and finish callback; it is never
    // cleared, so events arriving after a finish still name this device.
    var currentBleLogDevice: BleLogDevice? = null
    // Set to working only by process and back to free only by the listener's abort, completed and
    // error callbacks.
    var state: DFUServiceState = DFUServiceState.STATE_FREE

    fun isFree(): Boolean {
        return state == DFUServiceState.STATE_FREE
    }


    fun process(context: Context, bleLogDevice: BleLogDevice, needAdd1: Boolean, firmwarePath: String) {
        this.currentBleLogDevice = bleLogDevice
        // When needAdd1 is true, the update targets the address returned by
        // DeviceUtils.nextMacAddress instead of the device's own MAC, and the listener below is
        // registered for that same address.
        var address = bleLogDevice.bluetoothLeDevice.mac
        if (needAdd1) {
            address = DeviceUtils.nextMacAddress(address)
        }
        logCallBack("${serviceClass.simpleName}:: DFU Update $address", currentBleLogDevice)
        state = DFUServiceState.STATE_WORKING
        // Runs in the background without a notification and without keeping the bond; the returned
        // controller is kept for stop.
        currentController = DfuServiceInitiator(address).setZip(firmwarePath).setScope(2)
            .setForeground(false).setDisableNotification(true)// 禁用通知栏
            .setKeepBond(false)
            .start(context, serviceClass)
        // The listener is filtered by the target address, so it only receives events for the
        // device being updated.
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener, address)
        logCallBack("${serviceClass.simpleName}:: DFU Service start", currentBleLogDevice)
    }


    // Only onDfuAborted, onDfuCompleted and onError free the holder and call finishCallBack, with
    // false, true and false respectively; every other callback only logs.
    private val dfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnected(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDeviceConnected", currentBleLogDevice)
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDeviceConnecting:$deviceAddress", currentBleLogDevice)
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDeviceDisconnected", currentBleLogDevice)
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDeviceDisconnecting", currentBleLogDevice)
        }

        override fun onDfuAborted(deviceAddress: String) {
            state = DFUServiceState.STATE_FREE
            currentBleLogDevice?.let {
                finishCallBack(false, it)
            }
            logCallBack("${serviceClass.simpleName}::onDfuAborted", currentBleLogDevice)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            state = DFUServiceState.STATE_FREE
            currentBleLogDevice?.let {
                finishCallBack(true, it)
            }
            logCallBack("${serviceClass.simpleName}::onDfuCompleted", currentBleLogDevice)
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDfuProcessStarted", currentBleLogDevice)
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onDfuProcessStarting", currentBleLogDevice)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onEnablingDfuMode", currentBleLogDevice)
        }

        // Only the error code and message are logged; errorType is not used.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            state = DFUServiceState.STATE_FREE
            currentBleLogDevice?.let {
                finishCallBack(false, it)
            }
            logCallBack("${serviceClass.simpleName}::onError->$error:$message", currentBleLogDevice)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            logCallBack("${serviceClass.simpleName}::onFirmwareValidating", currentBleLogDevice)
        }

        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            logCallBack("${serviceClass.simpleName}::onProgressChanged:$percent%", currentBleLogDevice)
        }
    }

    // 手动停止
    fun stop() {
        // Does nothing if process was never called or the transfer is already aborted; it does not
        // change state itself.
        val scheduler = currentController
        if (scheduler != null && !scheduler.isAborted) {
            scheduler.abort()
        }
    }
}
