/*
 * Lifecycle observer that relays connection-state changes for one target address to a
 * ConnectionListener. It adds its ConnectionStateListener to AppStorageHelper in onCreate and
 * removes it in onDestroy, so it must be attached to a lifecycle before it reports anything.
 * Between those calls each event is filtered by address and mapped to one callback.
 */
package co.qualano.sprint.ui.devices.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import connection.ConnectionStateListener

import app.ble.AppStorageHelper

class XossDeviceConnectionWatcher(
    val target: String?,
    val connectionListener: ConnectionListener
) : DefaultLifecycleObserver {

    /**
     * Both sides are trimmed and compared ignoring case, so " aa:bb " matches "AA:BB". A null
     * target becomes an empty string, which only an address that trims to nothing can match.
     */
    fun isTarget(value: String): Boolean {
        return value.trim().equals(target?.trim() ?: "", true)
    }

    // States: 1 = connecting, 2 = connected, 4 = disconnected
    val connectStateListener =
        ConnectionStateListener { smartDevice, newState, oldState ->
            when (newState) {
                // State codes other than 1, 2 and 4 fall through the when and produce no callback.
                1 -> {
                    if (isTarget(smartDevice.address)) {
                        connectionListener.onConnecting()
                    }
                }

                2 -> {
                    if (isTarget(smartDevice.address)) {
                        connectionListener.onConnected()
                    }
                }

                4 -> {
                    if (isTarget(smartDevice.address)) {
                        connectionListener.onDisconnected()
                    }
                }
            }
        }

    override fun onCreate(owner: LifecycleOwner) {
        AppStorageHelper.addConnectionStateListener(connectStateListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppStorageHelper.removeConnectionStateListener(connectStateListener)
    }

    interface ConnectionListener {

        fun onConnecting()

        fun onConnected()

        fun onDisconnected()

    }

}
