/*
 * Runs a Bluetooth firmware update through the Nordic DFU library and turns its listener events
 * into three plain callbacks. upload starts the DFU service for one address and keeps the returned
 * controller so that stop can abort it. It then registers a progress listener filtered to that
 * address. The listener forwards percentages, reports success or failure, and unregisters itself
 * once the update completes, aborts or fails. Connecting, success and failure events are also
 * appended to a log file with the device name and time.
 */
package co.qualano.sprint.ui.devices.utils

import android.content.Context
import co.qualano.sprint.ui.tool.batchupdate.LogRegister
import com.lorvodex.lib.common.BaseApplication
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import app.util.DateUtil

/**
 * The callbacks default to no-ops, so a caller passes only the ones it needs. serviceClass is the
 * DfuBaseService subclass that the initiator starts.
 */
class DFUUploadManager
    (val context: Context,
     var serviceClass: Class<out DfuBaseService>,
     val successCallback: () -> Unit = {},
     val progressCallback: (Int) -> Unit = {},
     val errorCallback: (String) -> Unit = {})
{
    // There is one log writer per manager, and every listener branch that logs appends to this
    // same file.
    private val logRegister = LogRegister(BaseApplication.get().getExternalDir(6).toString() + "/BatchUpdate.log.xoss")
    var currentController: DfuServiceController? = null

    // Called from the aborted, completed and error branches, so that the listener stops getting
    // events once an update has ended.
    private fun _onFinished() {
        DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener)
    }

    // This only requests the abort; the error callback and the listener removal happen when the
    // library reports it through onDfuAborted. It does nothing before the first upload or after an
    // earlier abort.
    fun stop() {
        val controller = currentController
        if (controller != null && !controller.isAborted) {
            controller.abort()
        }
    }

    // Read by the listener for its log lines; a second upload on the same manager replaces it for
    // every later event.
    var deviceName: String = ""

    fun upload(deviceName: String, address: String, firmwarePath: String) {
        this.deviceName = deviceName
        val dfuInitiator = DfuServiceInitiator(address)
            .setZip(firmwarePath)
            .setScope(2)
            .setForeground(false)
            .setDisableNotification(true)
            .setKeepBond(false)
            .start(context, serviceClass)
        // Kept so that stop can abort this run; a later upload overwrites it.
        currentController = dfuInitiator
        // Reports 0 right away so the caller can show progress before the library sends its first
        // event.
        progressCallback.invoke(0)
        // Registered after the service has been started and filtered by address, so events from
        // other devices don't reach this listener.
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener, address)
    }

    private val dfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnected(deviceAddress: String) {
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            logRegister.printLine(
                "\n" + "Device Connecting" +
                        ", Device name:" + deviceName +
                        ",Device address:" + deviceAddress +
                        ",Time:" + DateUtil.formatDateTime(System.currentTimeMillis())
            )
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
        }

        override fun onDfuAborted(deviceAddress: String) {
            errorCallback.invoke("Error: Aborted")
            _onFinished()
        }

        override fun onDfuCompleted(deviceAddress: String) {
            successCallback.invoke()
            _onFinished()
            logRegister.printLine(
                "\n" + "Update Success" +
                        ", Device name:" + deviceName +
                        ",Device address:" + deviceAddress +
                        ",Time:" + DateUtil.formatDateTime(System.currentTimeMillis())
            )
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
        }

        // The caller receives the failure as "<error>: <message>"; for example, code 4 with
        // message "x" arrives as "4: x".
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            errorCallback.invoke("$error: $message")
            _onFinished()
            logRegister.printLine(
                "\n" + "Update Failed" +
                        ", Device name:" + deviceName +
                        ",Device address:" + deviceAddress +
                        ",Time:" + DateUtil.formatDateTime(System.currentTimeMillis()) +
                        ",Error:" + error + ": " + message
            )
        }

        override fun onFirmwareValidating(deviceAddress: String) {
        }

        // Only the percent is forwarded; the speed values and part counts are dropped.
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            progressCallback.invoke(percent)
        }
    }
}
