/*
 * Manages Bluetooth bonds: it starts a bond directly or by opening a connection through one of two
 * connection paths, and it finds, checks and removes bonds. The connection paths report progress
 * only through the caller's lambdas. Every lookup reads
 * BluetoothAdapter.getDefaultAdapter().bondedDevices again, so the class keeps no state between
 * calls. The companion object hands ::BleBondUtil to SingletonHolder as its factory.
 */
package co.qualano.sprint.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.util.Log
import device.DeviceManager
import co.qualano.sprint.ui.devices.utils.XossDeviceConnector
import co.qualano.sprint.utils.kt.SingletonHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.lorvodex.lib.common.BaseApplication
import java.lang.reflect.Method

class BleBondUtil {
    /**
     * BleManager is initialised with the application context before each connect. Disconnect
     * events are ignored, so callers hear only start, failure and success, and the gatt given to
     * connectSuccess may be null.
     */
    fun createBondByConnect(device: BluetoothDevice, connectStart: () -> Unit = {}, connectFailed: () -> Unit = {}, connectSuccess: (bluetoothGatt: BluetoothGatt?) -> Unit = {}) {
        //connect
        BleManager.getInstance().init(BaseApplication.get())
        BleManager.getInstance().connect(device.address, object : BleGattCallback() {
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                connectSuccess(gatt)
            }

            override fun onStartConnect() {
                connectStart()
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                connectFailed()
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {

            }

        })
    }

    /**
     * Returns the first bonded device whose address equals the argument, or null when none
     * matches.
     */
    fun getBoundedDevice(bluetoothDeviceAddress: String?): BluetoothDevice? {
        val pairedDevices = BluetoothAdapter.getDefaultAdapter().bondedDevices
        pairedDevices.toList().forEach {
            if (it.address == bluetoothDeviceAddress) {
                return it
            }
        }
        return null
    }

    /**
     * Does nothing when the address is not in the bonded set, and the Boolean result of the device
     * overload is dropped.
     */
    fun internalRemoveBond(address: String){
        val device = getBoundedDevice(address)
        if (device != null) {
            internalRemoveBond(device)
        }
    }

    /**
     * Uses the same callbacks as the BleManager overload, but routes them through a new
     * XossDeviceConnector on each call, and success carries no gatt.
     */
    fun createBondByConnect(deviceManager: DeviceManager, device: BluetoothDevice, deviceType: Int, connectStart: () -> Unit = {}, connectFailed: () -> Unit = {}, connectSuccess: () -> Unit = {}) {
        val connector = XossDeviceConnector()
        connector.connect(deviceManager, device.address, device.name, deviceType, object : XossDeviceConnector.ConnectListener {
            override fun onConnecting() {
                connectStart()
            }

            override fun onConnectFailed() {
                connectFailed()
            }

            override fun onConnected() {
                connectSuccess()
            }

        })
    }

    fun getBoundedDevice(): List<BluetoothDevice> {
        val pairedDevices = BluetoothAdapter.getDefaultAdapter().bondedDevices
        return pairedDevices.toList()
    }

    fun internalRemoveBond(device: BluetoothDevice): Boolean {
        Log.e("BleBondUtil","Removing bond information...")
        // A device that is already unbonded counts as success, and the reflective call is never
        // made.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            return true
        }

        try {
            // 尝试调用hide接口移除绑定关系
            val m: Method = device.javaClass.getMethod("removeBond")
            Log.d("BleBondUtil", "device.removeBond() (hidden)")

            val result = m.invoke(device)
            Log.d("BleBondUtil", "Remove bond result: $result")
            // invoke returns an Object, so comparing it with true turns false, null or any other
            // value into false.
            return result == true
        } catch (e: Exception) {
            Log.d("BleBondUtil", "An exception occurred while removing bond")
            return false
        }
    }

    fun createBond(device: BluetoothDevice): Boolean {
        Log.d("BleBondUtil", "device.createBond()")
        // The result says whether the bond request started, not whether bonding finished.
        return device.createBond()
    }

    fun ensureBonded(bluetoothDevice: BluetoothDevice): Boolean {
        val device = getBoundedDevice(bluetoothDevice.address)
        // Re-reads the bonded set by address rather than trusting the state of the device passed
        // in.
        return device != null && device.bondState == BluetoothDevice.BOND_BONDED
    }

    fun isThisDeviceBounded(address: String): Boolean {
        val result = getBoundedDevice()
                .find {
                    it.address == address
                }
        // The device must both appear in the bonded list and have BOND_BONDED state when
        // ensureBonded re-queries it.
        return if (result != null) {
            ensureBonded(result)
        } else {
            false
        }
    }

    companion object : SingletonHolder<BleBondUtil>(::BleBondUtil)
}
