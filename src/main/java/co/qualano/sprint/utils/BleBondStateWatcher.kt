/*
 * Turns system Bluetooth bond-state broadcasts into calls on registered
 * OnDeviceBondStateChangeListener objects. start registers the receiver on the application
 * context, and stop removes it. Between the two calls, each bond-state broadcast is read for its
 * device and its new and previous bond states, mapped to one or two events, and dispatched on the
 * main thread. Listeners are held in one shared mutable list. Those whose targetAddress equals the
 * device address are called first, then those with a null or empty target, which hear every
 * device.
 */
package co.qualano.sprint.utils

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import co.qualano.sprint.App
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.runOnMainThread

import logging.Logger

class BleBondStateWatcher {
  companion object : SingletonHolder<BleBondStateWatcher>(::BleBondStateWatcher)

  /**
   * Public and mutable, so callers can change it directly as well as through addListener and
   * removeListener; the list allows duplicates, so a listener added twice is called twice per
   * event.
   */
  val onDeviceBondStateChangeListeners = mutableListOf<OnDeviceBondStateChangeListener>()

  private val broadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

      // A null intent or any other action is ignored, so nothing is logged or dispatched.
      if (intent != null && intent.action?.startsWith(BluetoothDevice.ACTION_BOND_STATE_CHANGED) == true) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        // -1 stands for a missing extra; it matches no branch of the when below, so such a
        // broadcast dispatches nothing.
        val bondState =
          intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
        val previousBondState =
          intent.getIntExtra(
            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
            -1
          )

        // Worked cases: BONDED to BONDING gives onBondLost then onBonding; NONE to BONDING gives
        // only onBonding; BONDING to NONE gives onBondFailed; BONDED to NONE gives onBondLost; any
        // other move to NONE gives nothing.
        when (bondState) {
          BluetoothDevice.BOND_BONDING -> {
            // Re-bonding a previously bonded device means the old bond was removed
            if (previousBondState == BluetoothDevice.BOND_BONDED) {
              // The lambda runs later on the main thread, so it reads the listener list as it is
              // then, not as it was when the broadcast arrived.
              runOnMainThread {
                val deviceAddress = device?.address
                onDeviceBondStateChangeListeners.filter {
                  it.targetAddress() == deviceAddress
                }.forEach {
                  // A null device address is passed on as an empty string.
                  it.onBondLost(deviceAddress ?: "")
                }
                onDeviceBondStateChangeListeners.filter {
                  val address = it.targetAddress()
                  address == null || address.isEmpty()
                }.forEach {
                  it.onBondLost(deviceAddress ?: "")
                }
              }
              Logger.log("BleBondStateWatcher", "${device?.name} 配对信息已被外设删除")
            }
            // Runs for every BONDING broadcast, including the re-bond case above, and is queued
            // after that case's onBondLost dispatch.
            runOnMainThread {
              val deviceAddress = device?.address
              onDeviceBondStateChangeListeners.filter {
                it.targetAddress() == deviceAddress
              }.forEach {
                it.onBonding(deviceAddress ?: "")
              }
              onDeviceBondStateChangeListeners.filter {
                val address = it.targetAddress()
                address == null || address.isEmpty()
              }.forEach {
                it.onBonding(deviceAddress ?: "")
              }
            }
            Logger.log("BleBondStateWatcher", "${device?.name} 配对中...")
          }
          BluetoothDevice.BOND_BONDED -> {
            runOnMainThread {
              val deviceAddress = device?.address
              onDeviceBondStateChangeListeners.filter {
                it.targetAddress() == deviceAddress
              }.forEach {
                it.onBonded(deviceAddress ?: "")
              }
              onDeviceBondStateChangeListeners.filter {
                val address = it.targetAddress()
                address == null || address.isEmpty()
              }.forEach {
                it.onBonded(deviceAddress ?: "")
              }
            }
            Logger.log("BleBondStateWatcher", "${device?.name} 已配对")
          }
          BluetoothDevice.BOND_NONE -> {
            // Only a drop from BONDING counts as a failure; a drop from BONDED is a lost bond.
            if (previousBondState == BluetoothDevice.BOND_BONDING) {
              runOnMainThread {
                val deviceAddress = device?.address
                onDeviceBondStateChangeListeners.filter {
                  it.targetAddress() == deviceAddress
                }.forEach {
                  it.onBondFailed(deviceAddress ?: "")
                }
                onDeviceBondStateChangeListeners.filter {
                  val address = it.targetAddress()
                  address == null || address.isEmpty()
                }.forEach {
                  it.onBondFailed(deviceAddress ?: "")
                }
              }
              Logger.log("BleBondStateWatcher", "${device?.name} 配对失败")
            } else if (previousBondState == BluetoothDevice.BOND_BONDED) {
              runOnMainThread {
                val deviceAddress = device?.address
                onDeviceBondStateChangeListeners.filter {
                  it.targetAddress() == deviceAddress
                }.forEach {
                  it.onBondLost(deviceAddress ?: "")
                }
                onDeviceBondStateChangeListeners.filter {
                  val address = it.targetAddress()
                  address == null || address.isEmpty()
                }.forEach {
                  it.onBondLost(deviceAddress ?: "")
                }
              }
              Logger.log("BleBondStateWatcher", "${device?.name} 配对信息已被外设删除")

            }
          }
        }
      }
    }
  }

  fun addListener(onDeviceBondStateChangeListener: OnDeviceBondStateChangeListener) {
    onDeviceBondStateChangeListeners.add(onDeviceBondStateChangeListener)
  }

  fun removeListener(onDeviceBondStateChangeListener: OnDeviceBondStateChangeListener) {
    onDeviceBondStateChangeListeners.remove(onDeviceBondStateChangeListener)
  }

  fun start() {
    // Uses the application context, so the registration lasts until stop unregisters it rather
    // than following a screen's lifecycle.
    App.get().applicationContext.registerReceiver(
      broadcastReceiver,
      IntentFilter().apply {
        addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
      }
    )
  }

  fun stop() {
    // Any exception from unregistering, such as when start was never called, is ignored, so stop
    // may be called more than once.
    try {
      App.get().applicationContext.unregisterReceiver(broadcastReceiver)
    } catch (e: Exception) {
    }
  }
}
