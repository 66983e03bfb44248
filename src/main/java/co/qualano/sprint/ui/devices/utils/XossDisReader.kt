/*
 * Fetches five device-information strings (manufacturer, firmware version, hardware version,
 * model, serial) for a device address and hands them to a caller-supplied callback on the main
 * thread. read first asks XossDeviceDisInfoReader for locally held values; if that declines, it
 * stores the callback and sends an ordered broadcast, and the result broadcast is caught by the
 * receiver registered in init. The callBack field is shared state between read and the receiver.
 * destroy should be called to unregister the receiver.
 */
package co.qualano.sprint.ui.devices.utils

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XossDisReader(val context: Context) {

    /**
     * Starts as a no-op, so a result broadcast that arrives before any fallback read is dropped
     * silently.
     */
    var callBack: ((String, String, String, String, String) -> Unit) = { _, _, _, _, _ ->}

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "ACTION_READ_DEVICE_INFORMATION_RESULT" -> {
                    // Each missing extra becomes an empty string, so the callback always receives
                    // five non-null values.
                    val manufacture = intent.getStringExtra("EXTRA_EXTRA_MANUFACTURE") ?: ""
                    val firmwareVersion = intent.getStringExtra("EXTRA_DEVICE_INFORMATION") ?: ""
                    val hardwareVersion = intent.getStringExtra("EXTRA_HARDWARE_VERSION") ?: ""
                    val model = intent.getStringExtra("EXTRA_MODEL") ?: ""
                    val serial = intent.getStringExtra("EXTRA_SERIAL") ?: ""
                    // onReceive's thread is not assumed; the callback is always posted to the main
                    // dispatcher, matching the local-cache path in read.
                    xossCoroutineScope.launch(Dispatchers.Main) {
                        callBack.invoke(
                            manufacture, firmwareVersion,
                            hardwareVersion, model, serial
                        )
                    }
                }
            }
        }

    }

    init {
        // From API 33 a receiver flag is required; RECEIVER_NOT_EXPORTED stops other apps from
        // delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter().apply { addAction("ACTION_READ_DEVICE_INFORMATION_RESULT") },
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter().apply {
                    addAction("ACTION_READ_DEVICE_INFORMATION_RESULT")
                },
            )
        }
    }

    /**
     * All work runs on the IO dispatcher, and the callback is invoked on Main in both the cached
     * and the broadcast case.
     */
    fun read(address: String, callBack: (String, String, String, String, String) -> Unit) {
        xossCoroutineScope.launch(Dispatchers.IO) {
            // Fall back to asking the device over a broadcast when no local info is cached
            if (!XossDeviceDisInfoReader.getInstance().readLocalDis(address) { manufacturer, firmwareVersion, hardwareVersion, model, serial ->
                    xossCoroutineScope.launch(Dispatchers.Main) { callBack.invoke(manufacturer, firmwareVersion, hardwareVersion, model, serial) }
                }) {
                // Assigned before the broadcast is sent so the result reaches this caller; a later
                // read replaces it.
                this@XossDisReader.callBack = callBack
                val intent = Intent("ACTION_READ_DEVICE_INFORMATION").apply {
                    putExtra("EXTRA_DEVICE_ADDRESS", address)
                }
                context.sendOrderedBroadcast(
                    intent,
                    null
                )
            }
        }
    }

    fun destroy() {
        // Unregistering a receiver that is not registered throws, and that exception is swallowed
        // here, so calling destroy more than once does not crash.
        try {
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {

        }

    }

}
