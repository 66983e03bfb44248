/*
 * Watches system Bluetooth bond-state broadcasts for the one device address given to the
 * constructor and forwards its bonding, bonded and unbonded transitions to a BondListener on the
 * main thread. The inspect method stores the listener and registers the receiver. The reset method
 * unregisters it and clears the listener. Callers pair each inspect with a reset to stop delivery.
 */
package co.qualano.sprint.ui.devices.utils

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import co.qualano.sprint.utils.kt.runOnMainThread

class XossDeviceBoundInspector(val context: Context, address: String) {

    var bondListener: BondListener? = null

    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents and any action other than a bond-state change are dropped before the
            // extras are read.
            intent?.takeIf { it.action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED) }
                ?.let {
                    val extraDevice: BluetoothDevice? =
                        it.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    // Only broadcasts for the constructor's address pass; a bond state outside the
                    // three handled ones returns before anything is logged.
                    extraDevice?.takeIf { btDevice ->
                        btDevice.address == address
                    }?.let { btDevice ->
                        val status: String = when (btDevice.bondState) {
                            BluetoothDevice.BOND_BONDING -> {
                                runOnMainThread {
                                    bondListener?.onBonding()
                                }
                                "正在配对..."
                            }

                            BluetoothDevice.BOND_BONDED -> {
                                runOnMainThread {
                                    bondListener?.onBondSuccess()
                                }
                                "已配对"
                            }

                            // BOND_NONE is reported as a failure whether pairing was rejected or
                            // an existing bond was removed.
                            BluetoothDevice.BOND_NONE -> {
                                runOnMainThread {
                                    bondListener?.onBondFailed()
                                }
                                "已解除配对"
                            }

                            else -> return
                        }
                        Log.d("DeviceBondListener", status)
                    }
                }
        }
    }

    fun inspect(bondListener: BondListener) {
        this.bondListener = bondListener
        // The filter holds a single action, so the action check in onReceive only guards against
        // unexpected intents.
        context.registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        })
    }

    fun reset() {
        // Android throws when unregistering a receiver that is not registered, so a reset without
        // a prior inspect, or a second reset, is absorbed here.
        try {
            context.unregisterReceiver(broadcastReceiver)
            bondListener = null
        } catch (e: Exception) {
        }
    }

    interface BondListener {

        fun onBonding()

        fun onBondSuccess()

        fun onBondFailed()

    }
}
