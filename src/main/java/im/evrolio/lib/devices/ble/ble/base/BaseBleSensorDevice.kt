package im.evrolio.lib.devices.ble.ble.base

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import ble.DeviceConfig

import app.ble.service.BleGattCallbackBinder
import app.ble.service.BleServiceHandler

import app.bluetooth.BleCallbackBase

import app.viewmodel.closeableViewModel

import ble.ymodem.CommandChannel

import com.lorvodex.lib.common.BaseApplication

import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.core.ble.AbsBleDevice

import app.controller.InitStateController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * A sensor either owns its BLE connection or rides on a parentDevice's connection.
 */
abstract class BaseBleSensorDevice(device: SmartDevice, val parentDevice: AbsBleDevice? = null) :
    AbsBleDevice(device), CommandChannel, InitStateController {

    var ready: Boolean = false
        private set

    override fun isReady(): Boolean = ready

    private var readyCallback: (() -> Unit)? = null

    override fun setCallback(callback: () -> Unit) {
        readyCallback = callback
    }

    override fun clearCallback2() {
        readyCallback = null
    }

    fun setReadyCallback(callback: (() -> Unit)?) {
        readyCallback = callback
    }
    
    open suspend fun awaitReady(): Boolean {
        return true
    }

    val application = BaseApplication.get()

    val mutex = Mutex()

    private val services = ArrayList<BleServiceHandler>()

    val services2: List<BleServiceHandler>
        get() = services

    /**
     * Returns the same handler so a subclass can register it and keep a reference in one
     * expression.
     */
    open fun addService(service: BleServiceHandler): BleServiceHandler {
        services.add(service)
        return service
    }

    init {
        // With a parent, only the parent's callbacks and state changes are used, and init is never
        // called on this device. The callback added to the parent's is this device's own: the
        // parent's callback already hands every event to the parent once, and a second owner
        // would have the parent handle each state change and result twice.
        if (parentDevice != null) {
            // 如果有父设备，监听父设备状态
            BleGattCallbackBinder(parentDevice, SensorBluetoothCallback(this)) { onConnected() }
            parentDevice.registerConnectionStateListener { device, newState, status ->
                if (newState == 4) {
                    // Clears readiness so the next round of service discovery has to call
                    // markReady again.
                    ready = false
                }
            }
        } else {
            // 自身连接管理
            this.init(application, device.address, SensorBluetoothCallback(this))
            registerConnectionStateListener { device, newState, status ->
                if (newState == 4) {
                    ready = false
                }
            }
        }
    }


    inner class SensorBluetoothCallback(client: AbsBleDevice) : BleCallbackBase(client) {
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            // The callback thread hands off at once, and each event goes only to services whose
            // lookup has succeeded. A detached copy carries the value, so a later notification
            // cannot overwrite it before the dispatch runs.
            val changed = BluetoothGattCharacteristic(characteristic.uuid, characteristic.properties, characteristic.permissions)
            changed.value = characteristic.value?.copyOf()
            this@BaseBleSensorDevice.closeableViewModel.launch(Dispatchers.Default) {
                services2.forEach { service ->
                    if (service.serviceFound) {
                        service.dispatchCharacteristicChanged(gatt, changed)
                    }
                }
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            this@BaseBleSensorDevice.closeableViewModel.launch(Dispatchers.Default) {
                services2.forEach { service ->
                    if (service.serviceFound) {
                        service.dispatchCharacteristicWrite(gatt, characteristic, status)
                    }
                }
            }
        }
    }

    /** A child sensor is never given an address of its own, so it goes by its parent's. */
    override fun getAddress(): String = super.getAddress() ?: parentDevice?.address ?: ""

    override fun requestMtu(mtu: Int, mtuRequestCallback: DeviceConfig) {
        // A child sensor shares its parent's link, so MTU negotiation goes through the parent
        // whenever one is set.
        parentDevice?.requestMtu(mtu, mtuRequestCallback) ?: super.requestMtu(mtu, mtuRequestCallback)
    }

    override fun finishMtuRequest(mtu: Int, status: Int) {
        parentDevice?.finishMtuRequest(mtu, status) ?: super.finishMtuRequest(mtu, status)
    }

    open fun markReady() {
        ready = true
        readyCallback?.invoke()
    }

    override fun onConnected() {
        closeableViewModel.launch(Dispatchers.Default) {
            awaitReady()

            // Waits before the first lookup, and each service below waits again after its
            // characteristic list is cleared, so lookups and execution run one service at a time
            // in registration order rather than all at once.
            delay(360)
            // A child sensor has no connection of its own, so it falls back to the parent device's
            // gatt. If both are null, every service is skipped, but the device is still marked
            // ready below.
            val gatt = gatt ?: parentDevice?.gatt
            if (gatt != null) {
                // A failure in one service stops the services after it, but markReady still runs
                // afterwards.
                try {
                    services2.forEach { service ->
                        service.characteristics.clear()
                        delay(180)

                        if (service.findService(gatt)) {
                            withContext(Dispatchers.Default) { service.initialization() }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDebugWithFile(e.message)
                    e.printStackTrace()
                    logDebugWithFile(Unit.toString())
                }
            }

            delay(180)
            // Runs after every service has been looked up and executed, so the callback sees
            // services whose isServiceFound is already settled.
            markReady()

            super.onConnected()
        }
    }
}
