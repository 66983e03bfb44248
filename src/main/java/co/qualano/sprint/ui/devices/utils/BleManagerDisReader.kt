/*
 * Fetches a BLE device's identity strings (manufacturer, firmware, hardware, model, serial) and
 * hands them to a caller callback on the main dispatcher. `read` first tries
 * `XossDeviceDisInfoReader`'s local lookup and connects through `BleManager` only when that
 * returns false. On a successful connect, `getDis` reads the five device-information
 * characteristics in sequence with `innerRead`, then always disconnects. The callback passed to
 * `read` is stored in the shared `callBack` field, which `getDis` later invokes, so `read` must
 * run before `getDis`.
 */
package co.qualano.sprint.ui.devices.utils

import ble.BleUuids
import android.bluetooth.BluetoothGatt
import android.content.Context
import co.qualano.sprint.App
import co.qualano.sprint.utils.inspect.TaskManager
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import logging.Logger

class BleManagerDisReader(val context: Context) {

    val bleCoroutineScope = CoroutineScope(Dispatchers.Default)
    val resultCount = 5
    var currentResultCount = 0
    val delayForRead = 200L

    var manufacture = ""
    var firmwareVersion = ""
    var hardwareVersion = ""
    var model = ""
    var serial = ""
    var mutex = Mutex()

    val taskManager = TaskManager()

    init {
        // The library is initialised with the application object from `App.get()`, not with the
        // `context` constructor argument.
        BleManager.getInstance().init(App.get())
    }

    /**
     * No-op default, replaced by `read` before a connection is attempted; `getDis` reports through
     * whatever this holds when it finishes.
     */
    var callBack: (String, String, String, String, String) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * Set only on a successful connect, and used by `getDis` to disconnect afterwards.
     */
    var bleDevice:BleDevice? = null

    // Reads one characteristic and suspends until the read callback fires; a failed read yields "".
    suspend fun innerRead(device: BleDevice, serviceUUID: String, dataUUID: String): String {
        // Both read outcomes resume only while the continuation is active, so a callback arriving
        // after cancellation is dropped instead of resuming twice. Successful bytes are decoded
        // with the platform default charset, and null data becomes "".
        return suspendCancellableCoroutine<String> { continuation ->

            var callback: BleReadCallback? = null
            callback = object : BleReadCallback() {
                override fun onReadFailure(exception: BleException?) {
                    callback = null
                    if (continuation.isActive) {
                        continuation.resume("")
                    }
                }

                override fun onReadSuccess(data: ByteArray?) {
                    callback = null
                    if (continuation.isActive) {
                        continuation.resume(data?.let { String(it) } ?: "")
                    }
                }

            }

            BleManager.getInstance().read(
                device, serviceUUID, dataUUID, callback
            )

            // Cancellation drops this local reference to the callback; the request already handed
            // to `BleManager` is not withdrawn here.
            continuation.invokeOnCancellation {
                callback = null
            }
        }
    }

    fun read(
        address: String,
        callBack: (manufacture: String, firmware: String, hardware: String, model: String, sn: String) -> Unit,
    ) {

        xossCoroutineScope.launch(Dispatchers.IO) {

            // A true result means the local lookup has already answered `callBack`, so no
            // connection is made.
            if (XossDeviceDisInfoReader.getInstance().readLocalDis(address, callBack)) {
                return@launch
            }

            // Stored so that `getDis`, which has no callback parameter, can deliver its result.
            this@BleManagerDisReader.callBack = callBack

            BleManager.getInstance().connect(address, object : BleGattCallback() {
                override fun onConnectFail(
                    device: BleDevice?,
                    exception: BleException?
                ) {
                    Logger.error("BleException Connect", exception.toString())
                    xossCoroutineScope.launch(Dispatchers.Main) {
                        // A failed connect still reports once, with five empty strings, so callers
                        // always get an answer.
                        callBack("", "", "", "", "")
                    }
                }

                override fun onConnectSuccess(
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    // `getDis` starts its own coroutine on `Dispatchers.Default`, so this launch
                    // on Main only records the device and hands off.
                    bleCoroutineScope.launch(Dispatchers.Main) {
                        device?.let {
                            bleDevice = it
                            getDis(it)
                        }
                    }
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                }

                override fun onStartConnect() {
                }
            })
        }
    }

    // Reads the device information characteristics one after another, then disconnects.
    fun getDis(device: BleDevice) {

        bleCoroutineScope.launch() {
            try {

                val hardwareVersion = innerRead(
                    device,
                    BleUuids.DEVICE_INFO_SERVICE.toString(),
                    BleUuids.HARDWARE_VERSION_CHAR.toString()
                )
                delay(90)

                val manufacture = innerRead(
                    device,
                    BleUuids.DEVICE_INFO_SERVICE.toString(),
                    BleUuids.MANUFACTURE_CHAR.toString()
                )

                delay(90)
                val model = innerRead(
                    device,
                    BleUuids.DEVICE_INFO_SERVICE.toString(),
                    BleUuids.MODEL_CHAR.toString()
                )

                delay(90)
                val serial = innerRead(
                    device,
                    BleUuids.DEVICE_INFO_SERVICE.toString(),
                    BleUuids.SERIAL_CHAR.toString()
                )

                delay(90)

                val firmwareVersion = innerRead(
                    device,
                    BleUuids.DEVICE_INFO_SERVICE.toString(),
                    BleUuids.FIRMWARE_VERSION_CHAR.toString()
                )
                delay(90)
                xossCoroutineScope.launch(Dispatchers.Main) {
                    callBack(manufacture, firmwareVersion, hardwareVersion, model, serial)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack("" , "" , "" , "" , "")
            }finally {
                // Runs on success and on exception alike, disconnecting the device stored by the
                // last successful connect.
                bleDevice?.let { BleManager.getInstance().disconnect(it) }
            }
        }
    }
}
