/*
 * Saves a newly connected BLE device to the database once start has registered its listener with
 * AppStorageHelper. On a state-2 event the device goes to saveDevice. After 3000 ms on
 * Dispatchers.IO, saveDevice stores the device only if no record with that address exists for the
 * current user and its type is among the auto-connect types. Other states are only logged, and
 * stop removes the same listener instance.
 */
package co.qualano.sprint.ui.devices.utils

import connection.ConnectionStateListener
import co.qualano.sprint.App
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope
import app.ble.AppStorageHelper
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger

class XossDeviceAutoSaver {
    val TAG = "XossDeviceAutoSaver"

    val mutex = Mutex()

    val listener = ConnectionStateListener { device, connectionSate, status ->
        run {
            when (connectionSate) {
                // connected
                2 -> {
                    Logger.d(TAG, "on connected")
                    // The non-null assertion throws if a connected event arrives with a null
                    // device.
                    saveDevice(device!!)
                }
                // disconnected
                4 -> {
                    Logger.d(TAG, "on disconnected")
                }
                // services discovered
                8 -> {
                    Logger.d(TAG, "service discovered")
                }
            }
        }

    }

    private fun removeDevice(device: SmartDevice) {
        xossCoroutineScope.launch(Dispatchers.IO) {
            val deviceByAddress = Device.getDeviceByAddress(device.address)
            if (deviceByAddress != null) {
                Device.deleteDevice(deviceByAddress)
            }
        }
    }

    private fun saveDevice(device: SmartDevice) {
        xossCoroutineScope.launch(Dispatchers.IO) {
            // The lookup and store run 3000 ms after the connected event, on Dispatchers.IO.
            delay(3000)
            // device 存入数据库
            val deviceByAddress =
                Device.getDeviceByAddress(device.address, AccountManager.getInstance().userId ?: 0L)
            // An existing record is left untouched, so repeated connections do not store the
            // device again.
            if (deviceByAddress == null) {
                val autoConnectDeviceType = Device.getNeedAutoConnectTypes()
                // Devices whose type is not in this list are never saved here.
                if (autoConnectDeviceType.contains(device.type)) {
                    Device.storeOrUpdateDevice(
                        device.type,
                        device.address,
                        device.name,
                        device.rssi,
                        device.scanRecord,
                        1,
                        false,
                        App.get().currentUserId,
                    )
                }
            }

        }
    }

    fun start() {
        Logger.d(TAG, "start")
        AppStorageHelper.addConnectionStateListener(listener)
    }

    fun stop() {
        Logger.d(TAG, "stop")
        AppStorageHelper.removeConnectionStateListener(listener)
    }

    companion object : SingletonHolder<XossDeviceAutoSaver>(::XossDeviceAutoSaver)
}
