/*
 * Finds Bluetooth devices bonded on the phone that also appear, by name, in the bounded list
 * fetched from XPairRepository. inspect first fetches that list through execute, then filters the
 * local bonds from getLocalPairedDevice against it and passes the result to its callback. A failed
 * fetch yields null, so the callback then gets an empty list.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import app.ble.gatt.DeviceUtils
import co.qualano.sprint.net.model.xpair.XossBoundedDevice
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XPairInspectorViewModel(application: Application) : BaseViewModel(application) {

    fun inspect(deviceType: Int, callBack: (List<BluetoothDevice>) -> Unit) {
        getServiceBoundedDevice { boundedList ->
            // local need match
            val availableDevices = mutableListOf<BluetoothDevice>()
            val localPairedDevices = getLocalPairedDevice(deviceType)

            // Each local device is added once for every server entry with the same ble_name, so
            // duplicate names add it more than once.
            if (localPairedDevices.isNotEmpty()) {
                localPairedDevices.forEach { btDevice ->
                    boundedList?.forEach { device ->
                        if (device.ble_name == btDevice.name) {
                            availableDevices.add(btDevice)
                        }
                    }
                }
            }

            callBack.invoke(availableDevices)
        }
    }

    fun getLocalPairedDevice(deviceType: Int): List<BluetoothDevice> {
        val localPairedDevices = mutableListOf<BluetoothDevice>()
        try {
            val failedRemoveBondDevices = SharedManager.getInstance().removeFailedDevices
            BleBondUtil.getInstance().getBoundedDevice().forEach { btDevice ->
                // devices whose unbonding failed earlier count as well
                val match = DeviceUtils.getDeviceTypeByName(btDevice.name, null) == deviceType
                        || failedRemoveBondDevices.devices.find { failed ->
                    failed.address == btDevice.address
                } != null
                if (match) {
                    localPairedDevices.add(btDevice)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }

        return localPairedDevices
    }

    private fun getServiceBoundedDevice(callBack: (List<XossBoundedDevice>?) -> Unit) {
        execute(
            block = {
                val response = XPairRepository.getInstance().boundedList()
                withContext(Dispatchers.Main) {
                    callBack.invoke(response.data)
                }
            },
            error = { exception ->
                exception.printStackTrace()
                callBack.invoke(null)
            }
        )
    }
}
