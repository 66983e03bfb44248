/*
 * Wraps one BLE scan result as a list row for the device search screen. The row type comes from
 * the advertised name when the object is built. isDisRead reports whether all five
 * device-information fields have been filled in. convertToSmartDevice copies the scan data into
 * the stored device with the same address, or into a newly created one.
 */
package co.qualano.sprint.ui.devices.search.component

import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.entity.MultiItemEntity
import im.evrolio.lib.devices.api.SmartDevice
import app.ble.AppStorageHelper
import java.io.Serializable

/**
 * The sn, manufacturer, model, version and deviceType fields start empty or at 0 and are set after
 * construction; itemType picks the row layout in SearchDeviceAdapter.
 */
data class BleDescriptionDevice(
    val address: String,
    val name: String,
    val rssi: Int,
    val device: BluetoothDevice,
    val scanRecord: ByteArray?,
    var sn: String = "",
    var manufacturer: String = "",
    var model: String = "",
    var hwVersion: String = "",
    var fwVersion: String = "",
    var deviceType: Int = 0,

    override var itemType: Int = getViewDeviceType(name)
) : Serializable, MultiItemEntity {

    fun convertToSmartDevice(): SmartDevice {
        // Reuses the stored device for this address so that existing records are updated rather
        // than duplicated; a new one is created only when no match is found.
        val smartDevice = AppStorageHelper.getDeviceProvider().getDeviceByAddress(address)
            ?: AppStorageHelper.getDeviceProvider().create()
        smartDevice.run {
            // Inside run the bare names are the stored device's own, so the scan result's are
            // named through this@BleDescriptionDevice.
            setName(this@BleDescriptionDevice.name)
            setAddress(this@BleDescriptionDevice.address)
            setRssi(this@BleDescriptionDevice.rssi)
            setScanRecord(this@BleDescriptionDevice.scanRecord)
            setType(deviceType)
            setProtocol(1)
        }
        return smartDevice
    }

    fun isDisRead(): Boolean {
        // True only when every one of the five fields is non-empty; a single blank field makes it
        // false.
        return sn.isNotEmpty() && manufacturer.isNotEmpty() && model.isNotEmpty() && hwVersion.isNotEmpty() && fwVersion.isNotEmpty()
    }

    companion object {
        fun getSmartDeviceType() {}

        fun getViewDeviceType(deviceName: String): Int {
            val lowerCase = deviceName.lowercase()
            // For example, "MyDFU_x" lowercases to "mydfu_x", which contains "dfu", so the row
            // uses TYPE_DFU_DEVICE (1); any other name gets TYPE_NORMAL_DEVICE (2).
            if (lowerCase.trim().contains("dfu"))
                return SearchDeviceAdapter.TYPE_DFU_DEVICE
            else
                return SearchDeviceAdapter.TYPE_NORMAL_DEVICE
        }
    }
}
