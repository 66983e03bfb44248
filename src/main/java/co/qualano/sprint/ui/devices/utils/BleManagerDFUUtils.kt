/*
 * Connects to a device by address with FastBle and writes one command frame meant to put it into
 * firmware-update mode. The BleManager is initialised with the application context when this
 * object is first used. A disconnect after a successful connection counts as success and reports
 * the address that DeviceUtils.nextMacAddress derives. A failed connection, a failed write, or a
 * disconnect with no earlier connection reports an error instead.
 */
package co.qualano.sprint.ui.devices.utils

import android.bluetooth.BluetoothGatt
import co.qualano.sprint.App
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import app.ble.gatt.DeviceUtils
import ble.ymodem.FrameUtils

object BleManagerDFUUtils {
  init {
    BleManager.getInstance().init(App.get())
  }

  fun enterDfu(
    address: String,
    successCallback: (String) -> Unit = {},
    errorCallback: () -> Unit = {},
  ) {
    // Set only in onConnectSuccess, so that onDisConnected can tell a device that dropped after
    // connecting from one that never connected.
    var hasConnectSuccessBefore = false
    BleManager.getInstance()?.connect(address, object : BleGattCallback() {
      override fun onStartConnect() {
      }

      override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        errorCallback.invoke()
      }

      override fun onConnectSuccess(
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
      ) {
        hasConnectSuccessBefore = true

        // try dfu
        BleManager.getInstance().write(
          bleDevice,
          "6E400001-B5A3-F393-E0A9-E50E24DCCA9E",
          "6E400004-B5A3-F393-E0A9-E50E24DCCA9E",
          // DFU mode command (0xDF)
          FrameUtils.createFrame(-33, null).toBytes(),
          object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
              // success is reported from onDisConnected
            }

            override fun onWriteFailure(exception: BleException?) {
              errorCallback.invoke()
            }
          }
        )

      }

      override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
      ) {
        if (hasConnectSuccessBefore) {
          // Passes the derived address to the caller rather than the address that was connected
          // to.
          successCallback(DeviceUtils.nextMacAddress(address))
        } else {
          errorCallback.invoke()
        }
      }
    })

  }
}
