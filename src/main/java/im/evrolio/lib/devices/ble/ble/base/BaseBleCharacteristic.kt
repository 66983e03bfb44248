/*
 * Wraps one GATT characteristic of a BLE service handler. The constructor registers the wrapper in
 * the handler's characteristics list and looks up the matching characteristic. Reads, writes and
 * notify or indicate setup go through the handler's gatt and return false when the characteristic
 * or gatt is missing. Incoming values arrive through dispatchValueChanged or onCharacteristicRead.
 * They first resume any pending readSynced with the parsed frame, then run the subclass hook, then
 * the optional callback.
 */
package im.evrolio.lib.devices.ble.ble.base

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.gatt.enableIndications
import app.ble.gatt.enableNotifications
import app.ble.gatt.readCharacteristicLogged
import app.ble.gatt.toShortString
import app.ble.gatt.writeCharacteristicLogged
import app.ble.service.BleServiceHandler
import ble.ymodem.FrameUtils
import ble.ymodem.ResponseFrame
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

abstract class BaseBleCharacteristic {
    var valueChangedCallback: ((BluetoothGatt, BluetoothGattCharacteristic) -> Unit)? = null

    val bleService: BleServiceHandler
    var characteristic: BluetoothGattCharacteristic? = null
        private set

    /**
     * Set only by readSynced and cleared after the first value change resumes it. Any dispatched
     * value, including an unrelated notification, resumes it, not only a read result.
     */
    var readContinuation: Continuation<ResponseFrame?>? = null
    constructor(bleService: BleServiceHandler) {
        this.bleService = bleService
        bleService.characteristics.add(this)
        // Runs once, in the base constructor, matching either the full UUID or its toShortString
        // form. If the service is null or nothing matches, characteristic stays null and every
        // operation returns false or null. Because getTargetUuid is called here, a subclass must
        // not depend on its own properties being initialized yet.
        characteristic = bleService.service?.characteristics?.firstOrNull {
            it.uuid == getTargetUuid() || it.uuid.toShortString() == getTargetUuid().toShortString()
        }
    }

    private fun handleValueChange(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        log("${javaClass.simpleName} Characteristic value change or read ${this.characteristic?.uuid}", )
        try{
            // Each step has its own try, so a failure in one does not skip the others. If
            // parseFrame throws, the continuation is neither resumed nor cleared, and the waiting
            // readSynced ends only by its timeout.
            readContinuation?.let {
                it.resumeWith(Result.success(FrameUtils.parseFrame(characteristic.value)))
                readContinuation = null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try { onValueChanged(gatt, characteristic) } catch (e:Exception){ e.printStackTrace() }
        try { valueChangedCallback?.invoke(gatt, characteristic) } catch (e:Exception){ e.printStackTrace() }
    }

    abstract fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic)

    abstract fun getTargetUuid(): UUID

    fun enableIndications() : Boolean
    {
        val characteristic = this.characteristic ?: return false
        log("${javaClass.simpleName} do enable indications ${this.characteristic?.uuid}")
        return bleService.gatt?.enableIndications(characteristic) ?: false
    }

    fun enableNotify(): Boolean {
        val characteristic = this.characteristic ?: return false
        log("${javaClass.simpleName} do enable notify ${this.characteristic?.uuid}")
        return bleService.gatt?.enableNotifications(characteristic) ?: false
    }

    fun read(): Boolean {
        val characteristic = this.characteristic ?: return false
        log("${javaClass.simpleName} do read ${this.characteristic?.uuid}")
        return bleService.gatt?.readCharacteristicLogged(characteristic) ?: false
    }

    // Reads under the device mutex and waits for the value callback to resume the continuation
    suspend fun readSynced(timeout: Long = 15_000): ResponseFrame? {
        return bleService.device.mutex.withLock {
            val characteristic = this.characteristic ?: return@withLock null
            // The result of starting the read is not checked. If no value arrives, withTimeout
            // throws TimeoutCancellationException, and the device mutex stays held for the whole
            // wait.
            bleService.gatt?.readCharacteristicLogged(characteristic)
            withTimeout(timeout) {
                suspendCancellableCoroutine { cont ->
                    readContinuation = cont
                }
            }
        }
    }

    fun write(value: ByteArray): Boolean {
        val characteristic = this.characteristic ?: return false
        val sb = StringBuffer()
        sb.append("Hex :")
        // Each byte is formatted as two lowercase hex digits plus two spaces. For example, bytes
        // 0x0A and -1 give "0a  ff  ".
        for (i in value.indices) {
            val hex = String.format("%02x ", value[i])
            sb.append(hex).append(" ")
        }

        log("${javaClass.simpleName} do write ${this.characteristic?.uuid} value: $sb")
        return bleService.gatt?.let {
            // The value is stored on the characteristic only when a gatt exists, right before the
            // write is issued.
            characteristic.value = value
            it.writeCharacteristicLogged(characteristic)
        } ?: false
    }


    fun log(content: String) {
        bleService.writeContent(content)
    }

    fun dispatchValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic){
        handleValueChange(gatt, characteristic)
    }

    /**
     * The status is ignored, so a failed read is dispatched the same way as a notification.
     */
    fun  onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int){
        dispatchValueChanged(gatt, characteristic)
    }


    companion object {
        fun create(
            targetUUid: UUID,
            bleService: BleServiceHandler,
            valueUpdateCallback: (BluetoothGatt, BluetoothGattCharacteristic) -> Unit
        ): BaseBleCharacteristic {
            // Captured values are set before the base constructor looks up getTargetUuid()
            return object : BaseBleCharacteristic(bleService) {
                override fun getTargetUuid(): UUID = targetUUid

                override fun onValueChanged(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic
                ) {
                    valueUpdateCallback.invoke(gatt, characteristic)
                }
            }
        }
    }


}
