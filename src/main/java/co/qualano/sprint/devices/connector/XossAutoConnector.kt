/*
 * Keeps a Bluetooth LE scan running while the current user has stored devices of auto-connect
 * types, and connects to matching devices as they are seen. startOrRefresh stops any running scan,
 * reloads the device list from storage, and starts scanning again only when that list is
 * non-empty. It is called from outside, when Bluetooth turns on, and when the connection listener
 * reports a disconnect. Each scan result is matched by MAC address against the cached list and
 * handed to doConnect, which records the devices it starts connecting so innerStop can disconnect
 * those that never connected. These coroutines share the scan flag, the cached list and the
 * connecting list.
 */
package co.qualano.sprint.devices.connector

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import connection.ConnectionStateListener

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope

import com.lorvodex.lib.common.BaseApplication

import app.ble.AppStorageHelper

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

import logging.Logger

/*
 * 自动搜索可连接XOSS设备，并且直接连接XOSS设备
 * 唯一搜索入口，统一处理搜索开启，停止
 * 开启时机：
 * 1. 有可连接设备断开后
 * 2. 蓝牙从关闭到打开
 */
class XossAutoConnector {
    companion object : SingletonHolder<XossAutoConnector>(::XossAutoConnector) {
        private const val TAG = "AutoConnector"
    }

    /**
     * Set by innerStart and cleared by innerStop; when it is false, innerStop skips stopScan and
     * the disconnect pass.
     */
    private var isScanning: Boolean = false
    private val scanner = BluetoothLeScannerCompat.getScanner()
    private val settings = ScanSettings.Builder()
        .setLegacy(false)
        .setScanMode(0)
        .setUseHardwareBatchingIfSupported(true)
        .build()
    /**
     * Snapshot from getDevices, replaced on each startOrRefresh; a device added to storage is not
     * matched until the next refresh.
     */
    private var tempAutoConnectableDevice: List<Device> = listOf()
    /**
     * Holds the devices doConnect asked to connect during the current scan session; innerStop
     * clears it after disconnecting the entries that are not yet connected.
     */
    private var tempConnectingDevice: MutableList<Device> = mutableListOf()

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Only a change to STATE_ON restarts scanning; with STATE_OFF as the default, a
                // missing extra is ignored.
                BluetoothAdapter.ACTION_STATE_CHANGED ->
                    if (intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.STATE_OFF
                        ) == BluetoothAdapter.STATE_ON
                    ) {
                        startOrRefresh()
                    }
            }
        }
    }

    /**
     * Registered once, when the instance is built, so Bluetooth turning on triggers a refresh
     * without an explicit start.
     */
    init {
        BaseApplication.get().registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        })
    }

    // 4: disconnected
    private val connectListener = ConnectionStateListener { smartDevice, state, errorCode ->
        if (state == 4) {
            Logger.i(TAG, "on disconnected")
            // The refresh rescans for the device that just dropped, together with the others in
            // the list.
            startOrRefresh()
        }
    }

    private var scanCallback = object : ScanCallback() {

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
        }

        @SuppressLint("MissingPermission")
        override fun onScanFailed(errorCode: Int) {
            Logger.i(TAG, "onScanFinished $errorCode")
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val bleDevice = result.device
            // Matching and connecting run in a coroutine, so the scanner callback returns at once.
            xossCoroutineScope.launch {
                val tempDevice = getConnectableDeviceWith(bleDevice)
                tempDevice?.let {
                    Logger.i(
                        TAG,
                        "onScanning target device, mac: ${bleDevice.address},name:${bleDevice.name}"
                    )
                    // The same connected or connecting check runs again in doConnect; this one
                    // only decides which message is logged.
                    if (!AppStorageHelper.isConnectedAddress(tempDevice.address) &&
                        !AppStorageHelper.isConnecting(tempDevice.address)
                    ) {
                        Logger.i(
                            TAG,
                            "onScanning target device, mac: ${bleDevice.address},name:${bleDevice.name}" +
                                    ", not connect, go ahead to connect"
                        )
                        doConnect(tempDevice)
                    } else {
                        Logger.i(
                            TAG,
                            "onScanning target device, mac: ${bleDevice.address},name:${bleDevice.name}" +
                                    ", this device already connected or connecting"
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps stored devices whose type is in getNeedAutoConnectTypes and whose userId matches the
     * current account; a device saved under another user is dropped. A storage exception is passed
     * on to the catch in startOrRefresh.
     */
    private suspend fun getDevices(): List<Device> = suspendCoroutine { continuation ->
        try {
            val allDevice = Device.getDevices()
            continuation.resume(allDevice.filter {
                Device.getNeedAutoConnectTypes().contains(it.type) && it.userId == AccountManager.getInstance().userId
            })
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    private suspend fun innerStart() {
        withContext(Dispatchers.Default) {
            Logger.i(TAG, "innerStart 开启搜索")
            try {
                // The listener is added before the scan starts, so a disconnect during scanning
                // triggers a refresh; innerStop removes it again.
                AppStorageHelper.addConnectionStateListener(connectListener)
                // A null filter list reports every advertiser; filtering happens afterwards by
                // address in getConnectableDeviceWith.
                scanner.startScan(null, settings, scanCallback)
            } catch (e: Exception) {

            }

            isScanning = true
        }
    }

    private suspend fun innerStop() {
        withContext(Dispatchers.IO) {
            Logger.i(TAG, "innerStop 停止搜索")
            try {
                AppStorageHelper.removeConnectionStateListener(connectListener)
                // With this guard, a second innerStop in a row only removes the listener and does
                // nothing else.
                if (isScanning) {
                    scanner.stopScan(scanCallback)
                    tempConnectingDevice.forEach {
                        // Devices that have reached the connected state stay connected; those
                        // still pending are disconnected when scanning ends.
                        if (!AppStorageHelper.isConnectedAddress(it.address)) {
                            AppStorageHelper.disconnect(it.address)
                        }
                    }
                    tempConnectingDevice.clear()
                    isScanning = false
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Does nothing if the address is already connected or connecting, or if a second-generation
     * device is not yet bonded; otherwise it starts the connection and records the device for
     * innerStop.
     */
    @SuppressLint("MissingPermission")
    internal fun doConnect(
        device: Device) {
        Logger.i(
            TAG,
            "doConnect: ${device.name} ${device.address}"
        )
        if (AppStorageHelper.isConnectedAddress(device.address) ||
            AppStorageHelper.isConnecting(device.address))
            return

        // An unbonded second-generation device is skipped here, not bonded.
        if (Device.isSecondGenerationDevice(device.type)) {
            if (!BleBondUtil.getInstance().isThisDeviceBounded(device.address)) {
                return
            }
        }
        AppStorageHelper.connect(device)
        tempConnectingDevice.add(device)
    }

    /**
     * Linear search by MAC address through the cached list; returns the first match, or null when
     * the address is unknown.
     */
    internal fun getConnectableDeviceWith(device: BluetoothDevice): Device? {
        tempAutoConnectableDevice.forEach {
            if (it.address == device.address) {
                return it
            }
        }
        return null
    }

    /**
     * Because it stops before it starts, a call during a scan restarts it with a fresh device
     * list; with an empty list, scanning stays off.
     */
    fun startOrRefresh() {
        xossCoroutineScope.launch(Dispatchers.IO) {
            try {
                innerStop()
                tempAutoConnectableDevice = getDevices()
                if (tempAutoConnectableDevice.isNotEmpty()) {
                    innerStart()
                } else {
                    Logger.i(TAG, "stop AutoConnector 停止, 无可连接设备")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops asynchronously; the Bluetooth receiver stays registered, so turning Bluetooth on later
     * starts a new scan.
     */
    fun stop() {
        Logger.i(TAG, "stop AutoConnector 停止")
        xossCoroutineScope.launch(Dispatchers.IO) {
            innerStop()
        }
    }
}
