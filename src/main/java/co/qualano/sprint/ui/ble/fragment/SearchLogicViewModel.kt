/*
 * Decides whether a scanned BLE device fits the device type the search screen is looking for,
 * builds Device records from scan results, and lists already paired devices for that type.
 * searchDeviceType is the shared state: callers set it first, and checkIsSearchingType and
 * getPairedDeviceByType read it again on every call. The grouped codes listed in isLogicType map
 * either to a list of types from Device or to a multi-type query. Any other code must match a
 * device type exactly.
 */
package co.qualano.sprint.ui.ble.fragment

import android.app.Application

import app.ble.gatt.DeviceUtils

import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.devices.search.component.BleDescriptionDevice
import co.qualano.sprint.viewmodel.BaseViewModel

import im.evrolio.lib.devices.api.SmartDevice

import java.util.Locale

class SearchLogicViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Zero means no search type has been chosen, and checkIsSearchingType then rejects every
     * device.
     */
    var searchDeviceType: Int = 0
    private val sensorType = Device.getTypeSensorTypes()
    private val sensorLightsType = Device.getTypeLightsTypes()
    private val sensorCadenceAndSpeedType = Device.getTypeCadenceAndSpeedTypes()
    private val sensorCadenceOrSpeedType = Device.getTypeCadenceOrSpeedTypes()
    private val sensorHeartRateType = Device.getTypeHeartRateTypes()
    /**
     * The getter reruns the query on each read, so a change to searchDeviceType takes effect at
     * once.
     */
    private val connectLogicType: List<SmartDevice>
        get() {
            return Device.getDevicesByMultipleType(searchDeviceType)
        }
    private val connectType: List<SmartDevice>
        get() {
            return Device.getDevicesByType(searchDeviceType)
        }

    //判断当前类型是否是逻辑用的混合类型
    private fun isLogicType(type: Int): Boolean {
        // Codes listed here are looked up with getDevicesByMultipleType rather than by a single
        // type.
        return when (type) {
            31,
            1000,
            1001,
            1002,
            1003,
            1004,
            1005,
            -> {
                true
            }
            else -> {
                false
            }
        }
    }

    //判断当前的类型是否满足扫描搜索的条件
    fun checkIsSearchingType(type: Int): Boolean {
        if (searchDeviceType == 0) {
            return false
        }

        var result = false

        // Code 1000 is outside the else-if chain below, so it also reaches the final else, where a
        // type of exactly 1000 matches as well.
        if (searchDeviceType == 1000) { //组合型的
            val sensorTypes = sensorType
            for (sensorType in sensorTypes) {
                if (sensorType == type) {
                    result = true
                }
            }
        }

        if (searchDeviceType == 1005) {
            val sensorTypes = sensorLightsType
            for (sensorType in sensorTypes) {
                if (sensorType == type) {
                    result = true
                }
            }
        } else if (searchDeviceType == 1002) {
            val sensorTypes = sensorCadenceAndSpeedType
            for (sensorType in sensorTypes) {
                if (sensorType == type) {
                    result = true
                }
            }
        } else if (searchDeviceType == 1001) {
            val sensorTypes = sensorCadenceOrSpeedType
            for (sensorType in sensorTypes) {
                if (sensorType == type) {
                    result = true
                }
            }
        } else if (searchDeviceType == 31) {
            val sensorTypes = sensorHeartRateType
            for (sensorType in sensorTypes) {
                if (sensorType == type) {
                    result = true
                }
            }
        } else {
            // Every other code, including 1003 and 1004, needs an exact match; for example, a
            // search for 7 accepts type 7 only.
            if (type == searchDeviceType) {
                result = true
            }
        }

        return result
    }

    /**
     * Builds a new Device from the scan result rather than looking up a stored one.
     */
    fun convertSmartDevice(descDevice: BleDescriptionDevice): SmartDevice {
        val smartDevice = Device()
        smartDevice.name = descDevice.name
        smartDevice.setAddress(descDevice.address)
        smartDevice.setRssi(descDevice.rssi)
        smartDevice.setScanRecord(descDevice.scanRecord)
        smartDevice.protocol = 1
        // The name is lowercased with the default locale before DeviceUtils derives the type from
        // it together with the raw scan record.
        val name = descDevice.name.lowercase(Locale.getDefault())
        val deviceType = DeviceUtils.getDeviceTypeByName(name, descDevice.scanRecord)
        smartDevice.type = deviceType

        return smartDevice
    }

    fun getPairedDeviceByType(): List<SmartDevice> {
        // Grouped codes use the multi-type query, and every other code, including 0, uses the
        // single-type query.
        return if (isLogicType(searchDeviceType)) {
            connectLogicType;
        } else {
            connectType
        }
    }
}
