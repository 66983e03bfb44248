/*
 * Exposes the bike computers stored in the device table and tells which device type codes count as
 * bike computers.
 */
package co.qualano.sprint.viewmodel.ble

import android.app.Application

import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.viewmodel.BaseViewModel

import im.evrolio.lib.devices.api.SmartDevice

class BleBikeComputerDataViewModel(application: Application) :
    BaseViewModel(application) {

    // 1003: stored device category of bike computers
    val boundedComputerDevices: List<SmartDevice>
        get() = ArrayList(Device.getDevicesByType(1003) ?: emptyList())

    fun isFGBikeComputer(type: Int): Boolean {
        // device type codes treated as bike computers
        return when (type) {
            11, 12, 13,
            16, 17, 18, 19,
            26, 27 -> true
            else -> false
        }

    }

}
