/*
 * Asks the device to restart in DFU mode through an in-app broadcast, then waits up to 30 seconds
 * for it to drop its connection. A listener registered first reports success on the first state-4
 * event for the matching name, passing the address from DeviceUtils.nextMacAddress. A delayed
 * coroutine then unregisters the listener and reports an error if no success came.
 */
package co.qualano.sprint.ui.devices.utils

import android.content.Context
import android.content.Intent
import app.ble.gatt.DeviceUtils
import connection.ConnectionStateListener
import co.qualano.sprint.utils.kt.xossCoroutineScope
import app.ble.AppStorageHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

class XossDFUUtils() {
    var connectionListener: ConnectionStateListener? = null

    fun enterDfu(
        context: Context,
        address: String,
        deviceName: String,
        successCallback: (address: String) -> Unit = {},
        errorCallback: () -> Unit = {},
    ) {
        // The callbacks are held strongly until they fire or the timeout ends, so a caller-supplied
        // lambda that nothing else holds still gets reported to.
        val successReference = AtomicReference<((String) -> Unit)?>(successCallback)
        val errorReference = AtomicReference<(() -> Unit)?>(errorCallback)
        // Set once by the first matching state-4 event; the timeout reads it to decide whether to
        // report an error.
        var hasSuccess = false
        val mutex = Mutex()

        connectionListener = ConnectionStateListener { device, connectionState, status ->
            if (device.name == deviceName) {
                // 4: the device disconnected to restart in DFU mode
                if (connectionState == 4) {
                    xossCoroutineScope.launch {
                        // Each event launches its own coroutine, so the lock makes the
                        // check-and-set of hasSuccess atomic and only the first one calls back.
                        mutex.withLock {
                            if (!hasSuccess) {
                                hasSuccess = true
                                successReference.get()?.let {
                                    // the device advertises under the next address in DFU mode
                                    val nextAddress = DeviceUtils.nextMacAddress(address)
                                    it.invoke(nextAddress)
                                }
                                successReference.set(null)
                            }
                        }
                    }
                }
            }
        }
        // Registered before the broadcast goes out, so a disconnect that follows right away is not
        // missed.
        AppStorageHelper.addConnectionStateListener(connectionListener)

        val intent = Intent("im.evrolio.action_dfu_modu_setup")
        intent.putExtra("EXTRA_DEVICE_ADDRESS", address)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        intent.putExtra(
            "im.evrolio.ACTION_ENTER_DFU_MODE",
            2
        )
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)

        xossCoroutineScope.launch {
            delay(30 * 1000)
            // Unregisters whatever listener the field holds once 30000 ms pass, even after
            // success.
            AppStorageHelper.removeConnectionStateListener(connectionListener)
            if (!hasSuccess) {
                errorReference.get()?.invoke()
                errorReference.set(null)
            }
        }
    }

    /**
     * Does not cancel the pending timeout, so errorCallback still fires after 30 seconds if no
     * success was seen.
     */
    fun exitDfu() {
        connectionListener?.let {
            AppStorageHelper.removeConnectionStateListener(it)
        }
    }
}
