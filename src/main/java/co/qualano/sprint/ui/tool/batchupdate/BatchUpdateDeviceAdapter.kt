/*
 * Shows each BleLogDevice as a batch-update row and runs its BLE actions: connect or disconnect,
 * send the DFU command, and start a firmware update through the BatchUpdateManager singleton. Each
 * row's state lives on its BleLogDevice (log text, connect flag, processed and success flags), and
 * the row is redrawn by calling notifyItemChanged after that state changes. Log lines come from
 * BLE and manager callbacks on any thread, so appendLogLine moves to the main dispatcher before it
 * touches the item or the adapter. After a connection succeeds, getDis reads the
 * device-information characteristics one after another and logs each result.
 */
package co.qualano.sprint.ui.tool.batchupdate

import android.bluetooth.BluetoothGatt
import android.view.MotionEvent
import android.view.View

import app.util.DateUtil

import ble.ymodem.FrameUtils

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutBatchUpdateDeviceItemBinding
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

import ble.BleUuids

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On construction it assigns its handlers to the BatchUpdateManager singleton. logRegister gets
 * one summary line for each matching manager message, and callback is told when the user starts or
 * stops touching a row's log view.
 */
class BatchUpdateDeviceAdapter(logRegister: LogRegister, private val callback: BatchUpdateAdapterListener) :
    BaseQuickAdapter<BleLogDevice, BaseDataBindingHolder<LayoutBatchUpdateDeviceItemBinding>>
        (R.layout.layout_batch_update_device_item) {

    /**
     * Read again on every Update tap. A null or empty result stops the update and writes a failure
     * line instead of calling the manager.
     */
    var onGetFirmwarePath: () -> String = { "" }

    init {
        // Each manager message is added to its device's own log, and messages with a null device
        // are dropped. The three substring checks are independent, so one message containing both
        // onDfuCompleted and onError would print both summaries.
        BatchUpdateManager.getInstance()
            .logCallBack = { value, bleDevice ->
                bleDevice?.let {
                    appendLogLine(it, value)
                    if (value.contains("onDfuCompleted")) {
                        logRegister.printLine("\nUpdate Success, Device name:${it.bluetoothLeDevice.name},Device address:${it.bluetoothLeDevice.mac},Time:${DateUtil.formatDateTime(System.currentTimeMillis())}")
                    }
                    if (value.contains("onError")) {
                        logRegister.printLine("\nUpdate Failed, Device name:${it.bluetoothLeDevice.name},Device address:${it.bluetoothLeDevice.mac},Time:${DateUtil.formatDateTime(System.currentTimeMillis())} Error:$value")

                    }
                    if (value.contains("onDeviceConnecting")) {
                        logRegister.printLine("\nDevice Connecting, Device name:${it.bluetoothLeDevice.name},Device address:${it.bluetoothLeDevice.mac},Time:${DateUtil.formatDateTime(System.currentTimeMillis())}")
                    }
                }
            }
        // The processed flag is set on the calling thread, and the row is then rebound on Main,
        // because convert shows the state text only for processed items.
        BatchUpdateManager.getInstance()
            .onProcessCallback = { bleDevice ->
                bleDevice.isProcessed = true
                GlobalScope.launch(Dispatchers.Main) {
                    notifyItemChanged(getItemPosition(bleDevice))
                }
            }
        // The success flag is written before the rebind that reads it. Processed and success come
        // from separate callbacks, so a processed row shows the processed-or-failed text until a
        // result sets isSuccess.
        BatchUpdateManager.getInstance()
            .resultCallback = { isSuccess, bleDevice ->
                bleDevice.isSuccess = isSuccess
                GlobalScope.launch(Dispatchers.Main) {
                    notifyItemChanged(getItemPosition(bleDevice))
                }
            }
    }

    /**
     * Every bind rebuilds all of the row's text and listeners from the item. A change to the item
     * appears only after notifyItemChanged rebinds that row.
     */
    override fun convert(holder: BaseDataBindingHolder<LayoutBatchUpdateDeviceItemBinding>, item: BleLogDevice) {
        val binding = holder.dataBinding
        if (binding != null) {
            // Two lines of text: the name, then the address and RSSI. For example, a device named
            // Sensor with rssi -60 shows "Sensor", then "(Address:<mac> Rssi:-60)".
            binding.tvName.text = "${item.bluetoothLeDevice.name}\n(Address:${item.bluetoothLeDevice.mac} Rssi:${item.bluetoothLeDevice.rssi})"
            binding.tvConnect.text = if (item.isConnect) "Disconnect" else "Connect"
            binding.tvConnect.setOnClickListener {
                // Disconnect clears the flag and rebinds at once on the UI thread. The queued log
                // append rebinds the row again later.
                if (item.isConnect) {
                    BleManager.getInstance().disconnect(item.bluetoothLeDevice)

                    item.isConnect = false
                    appendLogLine(item, "Disconnect from user...")
                    notifyItemChanged(getItemPosition(item))
                } else {
                    // 连接
                    appendLogLine(item, "Connect from user...")
                    // The connect request runs on GlobalScope's default dispatcher after a 200 ms
                    // wait. isConnect stays false until onConnectSuccess sets it, so the button
                    // reads Connect during the attempt.
                    GlobalScope.launch {
                        delay(200)
                        BleManager.getInstance().connect(
                            item.bluetoothLeDevice,
                            object : BleGattCallback() {
                                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                                    // The flag is changed on Main and the row is rebound by the log
                                    // append, so the button text follows the item shown in the row.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        item.isConnect = false
                                        appendLogLine(item, "Device Connect failed : ${exception.toString()}")
                                    }
                                }

                                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    // The connect flag is changed on Main because this callback may
                                    // arrive on another thread; the log append rebinds the row.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        item.isConnect = true
                                        appendLogLine(item, "Device Connected")
                                        bleDevice?.let {
                                            appendLogLine(item, "--------Device Info-------")
                                            // The reads start only when the library passes a
                                            // non-null device, and they use that BleDevice rather
                                            // than item.bluetoothLeDevice.
                                            getDis(it, item)
                                        }
                                    }

                                }

                                // This only appends a log line and leaves the connect flag as it
                                // was.
                                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                                    appendLogLine(item, "Device disconnected")
                                }

                                override fun onStartConnect() {
                                }

                            })
                    }
                }
            }
            binding.tvEnterDFU.setOnClickListener {
                enterDFU(item)
            }
            binding.tvUpdate.setOnClickListener {
                val firmwarePath = onGetFirmwarePath()
                // isNullOrEmpty treats a null path and an empty path the same way.
                if (firmwarePath.isNullOrEmpty()) {
                    appendLogLine(item, "Update Failed: Firmware path empty")
                } else {
                    appendLogLine(item, "${item.bluetoothLeDevice.mac} Go Update firmware...")
                    // This text is set on the view only and is not stored on the item. convert
                    // replaces it only when isProcessed is true.
                    binding.tvState.text = "Update Processing"
                    BatchUpdateManager.getInstance().process(firmwarePath, item)
                }
            }

            if (item.isProcessed) {
                binding.tvState.text = if (item.isSuccess) "Update Success" else "Update Processing or Failed "
            }

            binding.tvLog.text = item.log
            // Posted so the scroll runs after the new log text is laid out, which keeps the newest
            // line visible.
            binding.scrollLog.post { binding.scrollLog.fullScroll(View.FOCUS_DOWN) }
            // Down, up and cancel are consumed by returning true, and each reports the touch state
            // to the listener. Other actions return false.
            binding.scrollLog.setOnTouchListener { v, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        callback.onScrollViewTouched(true)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        callback.onScrollViewTouched(false)
                        true
                    }

                    else -> false
                }
            }

            // The position is looked up when Ok is tapped rather than at bind time, so the removal
            // follows the item even if rows have moved. The negative button removes the device and
            // the positive button cancels.
            binding.root.setOnLongClickListener {
                DialogUtil.adjustDialogGravityCenter(AlertDialogBuilder(context).setMessage("Remove this device")
                    .setNegativeButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                        removeAt(this.getItemPosition(item))
                    }
                    .setPositiveButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }.show())
                true
            }
        }
    }

    /**
     * May be called from any thread, because the string update and the rebind both run on Main.
     * Each call adds a "Log:" line and a separator line, so the log only grows. For example, an
     * empty log plus "Connected" becomes "\n Log: Connected\n-----------------------".
     */
    fun appendLogLine(bleLogDevice: BleLogDevice, logAppend: String) {
        GlobalScope.launch(Dispatchers.Main) {
            bleLogDevice.log = "${bleLogDevice.log}\n Log: $logAppend\n-----------------------"
            notifyItemChanged(getItemPosition(bleLogDevice))
        }
    }

    /**
     * Delegates to the manager only; the adapter's own item list is left unchanged.
     */
    fun clear() {
        BatchUpdateManager.getInstance().clearAll()
    }

    /**
     * Enter dfu mode
     */
    fun enterDFU(bleLogDevice: BleLogDevice) {
        // The name check ignores case, and a null name counts as not yet in DFU, so the command is
        // sent.
        if (bleLogDevice.bluetoothLeDevice.name?.lowercase()?.contains("dfu") == true) {
            this.appendLogLine(bleLogDevice, "Already on dfu mode")
        } else {

            // The command frame is built and turned into bytes once per tap.
            val write = FrameUtils.createFrame(-33, null).toBytes()
            // The service and characteristic UUIDs are passed as literal strings here, while
            // getDis takes its UUIDs from BleUuids.
            BleManager.getInstance().write(
                bleLogDevice.bluetoothLeDevice,
                "6E400001-B5A3-F393-E0A9-E50E24DCCA9E",
                "6E400004-B5A3-F393-E0A9-E50E24DCCA9E",
                write,
                object : BleWriteCallback() {
                    override fun onWriteFailure(exception: BleException?) {
                        // appendLogLine already switches to Main, so this extra launch only adds
                        // one more hop before the append.
                        GlobalScope.launch(Dispatchers.Main) {
                            appendLogLine(bleLogDevice, "Write DFU Command Fail: ${exception?.description}")
                        }
                    }

                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        appendLogLine(bleLogDevice, "ON Dfu Mode")
                    }

                })
            // Queued as soon as write returns, without waiting for the write callback's result.
            this.appendLogLine(bleLogDevice, "SEND Dfu Mode Command")
        }
    }

    /**
     * Reads five characteristics of one service, with a 100 ms wait between requests, and logs
     * each success or failure. Successful values are decoded as UTF-8 and stored on the item
     * before they are logged.
     */
    fun getDis(device: BleDevice, bleLogDevice: BleLogDevice) {
        GlobalScope.launch {
            BleManager.getInstance()
                .read(
                    device, BleUuids.serviceUuid.toString(), BleUuids.hardwareVersionUuid.toString(),
                    object : BleReadCallback() {
                        override fun onReadFailure(exception: BleException?) {
                            appendLogLine(bleLogDevice, "Read HardwareVersion Fail: ${exception?.description}")
                        }

                        override fun onReadSuccess(data: ByteArray?) {
                            // Null data is skipped without a log line. Only a failure callback
                            // reports a problem.
                            data?.let {
                                val value = String(data)
                                bleLogDevice.hwVersion = value
                                appendLogLine(bleLogDevice, "Read HardwareVersion : $value")
                            }
                        }

                    })
            // The wait spaces the requests so they are not all issued at once on the same
            // connection.
            delay(100)
            BleManager.getInstance()
                .read(
                    device, BleUuids.serviceUuid.toString(), BleUuids.manufacturerUuid.toString(),
                    object : BleReadCallback() {
                        override fun onReadFailure(exception: BleException?) {
                            appendLogLine(bleLogDevice, "Read Manufacture Fail: ${exception?.description}")
                        }

                        override fun onReadSuccess(data: ByteArray?) {
                            data?.let {
                                val value = String(data)
                                bleLogDevice.manufacturer = value
                                appendLogLine(bleLogDevice, "Read Manufacture : $value")
                            }
                        }

                    })
            delay(100)
            BleManager.getInstance()
                .read(
                    device, BleUuids.serviceUuid.toString(), BleUuids.modelUuid.toString(),
                    object : BleReadCallback() {
                        override fun onReadFailure(exception: BleException?) {
                            appendLogLine(bleLogDevice, "Read Model Fail: ${exception?.description}")
                        }

                        override fun onReadSuccess(data: ByteArray?) {
                            data?.let {
                                val value = String(data)
                                bleLogDevice.model = value
                                appendLogLine(bleLogDevice, "Read Model : $value")
                            }
                        }

                    })
            delay(100)
            BleManager.getInstance()
                .read(
                    device, BleUuids.serviceUuid.toString(), BleUuids.snUuid.toString(),
                    object : BleReadCallback() {
                        override fun onReadFailure(exception: BleException?) {
                            appendLogLine(bleLogDevice, "Read SN Fail: ${exception?.description}")
                        }

                        override fun onReadSuccess(data: ByteArray?) {
                            data?.let {
                                val value = String(data)
                                bleLogDevice.hwVersion = value
                                appendLogLine(bleLogDevice, "Read SN : $value")
                            }
                        }

                    })
            delay(100)
            BleManager.getInstance()
                .read(
                    device, BleUuids.serviceUuid.toString(), BleUuids.firmwareVersionUuid.toString(),
                    object : BleReadCallback() {
                        override fun onReadFailure(exception: BleException?) {
                            appendLogLine(bleLogDevice, "Read FirmwareVersion Fail: ${exception?.description}")
                        }

                        override fun onReadSuccess(data: ByteArray?) {
                            data?.let {
                                val value = String(data)
                                bleLogDevice.hwVersion = value
                                appendLogLine(bleLogDevice, "Read FirmwareVersion : $value")
                            }
                        }

                    })
            delay(100)
            // This rebind runs after the last request is issued, not after it completes. Each read
            // callback still rebinds its row through appendLogLine.
            GlobalScope.launch(Dispatchers.Main) {
                notifyItemChanged(getItemPosition(bleLogDevice))
            }
        }
    }

    /**
     * Lets the host react while a row's log view is being touched, with true on press and false on
     * release or cancel.
     */
    interface BatchUpdateAdapterListener {
        fun onScrollViewTouched(isTouched: Boolean)
    }
}
