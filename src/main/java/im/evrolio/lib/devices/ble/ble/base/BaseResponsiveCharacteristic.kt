package im.evrolio.lib.devices.ble.ble.base

import app.viewmodel.closeableViewModel
import ble.ymodem.CommandFrame
import ble.ymodem.FrameUtils
import ble.ymodem.ResponseFrame
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class BaseResponsiveCharacteristic(
    val cmdCharacteristics: BaseBleCharacteristic,
    private val responsiveCharacteristic: BaseBleCharacteristic,
    isIndication: Boolean = false
) {
    private var continuation: Continuation<ResponseFrame?>? = null
    private val mutex: Mutex = Mutex()

    init {
        if (isIndication)
            responsiveCharacteristic.enableIndications()
        else
            responsiveCharacteristic.enableNotify()
        responsiveCharacteristic.valueChangedCallback = { gatt, characteristic ->
            val frame = FrameUtils.parseFrame(characteristic.value)
            // A frame arriving when no request is waiting, or after one has already resumed, is
            // dropped; parseFrame returning null resumes the waiter with
            // null, which is treated as an invalid packet.
            continuation?.let { continuation = null; it.resume(frame) }
        }
    }

    /**
     * 请求一个RES，异步等待结果
     * 可重复调用，但不可并发调用
     * @param byteArray 要request的
     * @param successCallback 只有返回了resFrame时调用
     * @param errorCallback 发送失败、超时、收到无效包或出错时调用。当返回了resFrame时不调用
     */
    fun executeRaw(
        byteArray: ByteArray,
        successCallback: suspend CoroutineScope.(ResponseFrame) -> Unit,
        errorCallback: CoroutineScope.() -> Unit = { }) {
        // Runs off the main thread; both callbacks are switched back to Dispatchers.Main.
        cmdCharacteristics.bleService.device.closeableViewModel.launch(Dispatchers.Default) {
            try{
                //加锁，确保只有一个监听者
                mutex.withLock {
                    // The reply is awaited from before the write, so an early reply is still received.
                    val response = CompletableDeferred<ResponseFrame?>()
                    continuation = Continuation(EmptyCoroutineContext) { response.complete(it.getOrNull()) }
                    // If the write fails, no response is awaited and the lock is released at once.
                    if(!writeBytes(byteArray)) {
                        withContext(Dispatchers.Main) {
                            errorCallback()
                        }
                        return@launch
                    }

                    //通信成功
                    val frame = withTimeout(15000){
                        // The response callback resumes the continuation stored above; it
                        // is only set inside the mutex, so at most one request waits at a time.
                        response.await()
                    }
                    if (frame == null){
                        //接受到了不该收到的包
                        withContext(Dispatchers.Main) {
                            errorCallback()
                        }
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        successCallback(frame)
                    }
                }
            }catch (e:Exception){
                //超时或其他异常
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    errorCallback()
                }
            }

        }
    }

    fun writeCommand(command: CommandFrame) = writeBytes(command.toBytes())

    fun writeBytes(byteArray: ByteArray) = cmdCharacteristics.write(byteArray)
}
