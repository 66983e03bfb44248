/*
 * Starts or reuses a connection to one device through XossDeviceManager and turns that device's
 * state events into ConnectListener calls. The connect method records the manager, listener and
 * address, then subscribes the state listener that filters on that address. The reset method
 * unsubscribes it and drops the listener. With any other DeviceManager type, connect only stores
 * the fields and reports nothing.
 */
package co.qualano.sprint.ui.devices.utils

import connection.ConnectionStateListener
import device.DeviceManager

import co.qualano.sprint.devices.XossDeviceManager

/**
 * When autoReset is true, its device's first connected or disconnected event detaches this
 * connector, so it reports one outcome per connect call.
 */
class XossDeviceConnector(val autoReset: Boolean = false) {

    var deviceManager: DeviceManager? = null

    var connectListener: ConnectListener? = null

    var address: String? = null

    // States: 1 = connecting, 2 = connected, 4 = disconnected; only this connector's device counts
    val connectStateListener =
        ConnectionStateListener { smartDevice, newState, oldState ->
            if (smartDevice?.address != address) return@ConnectionStateListener
            // A disconnect is reported as a connect failure, including a drop after a successful
            // connection when autoReset is false.
            when (newState) {
                1 -> {
                    connectListener?.onConnecting()
                }

                2 -> {
                    connectListener?.onConnected()
                    autoReset()
                }

                4 -> {
                    connectListener?.onConnectFailed()
                    autoReset()
                }
            }
        }

    fun connect(
        deviceManager: DeviceManager,
        address: String,
        name: String,
        deviceType: Int,
        connectListener: ConnectListener
    ) {
        this.deviceManager = deviceManager
        this.connectListener = connectListener
        this.address = address
        (deviceManager as? XossDeviceManager)?.let { manager ->
            manager.getXossDeviceController(
                address,
                name,
                deviceType
            )?.let { deviceController ->
                val alreadyConnected = deviceController.isConnected
                // Calling connect only when the device is neither connected nor connecting avoids
                // starting a second attempt on top of one in progress.
                if (!alreadyConnected && !deviceController.isConnecting) {
                    deviceController.connect()
                }
                // The listener is registered even when the device is already connected. In that
                // case autoReset on the next lines removes it again right away.
                manager.registerConnectionStateListener(connectStateListener)
                if (alreadyConnected) {
                    connectListener.onConnected()
                    autoReset()
                }
            } ?: run {
                // A missing controller is reported as a failure. It then always resets, whatever
                // the autoReset setting.
                connectListener.onConnectFailed()
                reset()
            }
        }
    }

    /**
     * When autoReset is false this does nothing, so callbacks keep arriving for this address until
     * reset is called.
     */
    fun autoReset() {
        if (autoReset) {
            reset()
        }
    }

    fun reset() {
        try {
            // The manager reference is kept after unregistering, so a later reset unregisters
            // again and any exception is absorbed.
            deviceManager?.unregisterConnectionStateListener(connectStateListener)
            connectListener = null
        } catch (e: Exception) {
        }
    }

    interface ConnectListener {

        fun onConnecting()

        fun onConnected()

        fun onConnectFailed()

    }

}
