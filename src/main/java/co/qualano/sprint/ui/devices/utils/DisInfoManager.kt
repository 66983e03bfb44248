/*
 * Reads a Bluetooth device's information fields and hands them to one callback in the order
 * manufacturer, firmware, hardware, model, serial. For addresses that AppStorageHelper marks as
 * Xoss devices, it first uses details already loaded by that address's controller. Failing that,
 * it waits on the controller's loaded flag or, when there is no flag, reads the device directly
 * with XossDisReader. Other devices are always read through BleManagerDisReader.
 */
package co.qualano.sprint.ui.devices.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import co.qualano.sprint.utils.kt.SingletonHolder
import app.ble.gatt.ControllerProvider
import app.ble.AppStorageHelper

class DisInfoManager {
    /**
     * A single shared instance, built by SingletonHolder from the no-argument constructor.
     */
    companion object : SingletonHolder<DisInfoManager>(::DisInfoManager) {}

    fun getDeviceDisIndo(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        address: String,
        callBack: (String, String, String, String, String) -> Unit = { _, _, _, _, _ ->

        }
    ) {
        if (AppStorageHelper.isXossDevice(address)) {
            val controller = ControllerProvider.getDisInfoController2(address)
            // Falls back to reading the device directly when no info could be delivered from the controller
            var todo = true
            if (controller != null) {
                // A flag that is already true means the details are ready, so the callback fires
                // at once and no direct read is made.
                if (controller.getDeviceInfo()?.value == true) {
                    controller.getDeviceDetails().let {
                        callBack.invoke(
                            it.manufacturer,
                            it.firmware,
                            it.hardware,
                            it.model,
                            it.serial
                        )
                        todo = false
                    }
                } else {
                    // Loading is still pending; when a loaded flag exists the direct read is skipped
                    // and the callback waits for that flag instead.
                    todo = controller.getDeviceInfo() == null
                    // Collection runs only while the owner is resumed, and the callback fires each
                    // time the flag emits true. When the flag is null, this block does nothing and
                    // the direct read below runs instead.
                    lifecycleOwner.lifecycleScope.launchWhenResumed {
                        controller.getDeviceInfo()?.collect { loaded ->
                            if (loaded == true) {
                                controller.getDeviceDetails().let {
                                    callBack.invoke(
                                        it.manufacturer,
                                        it.firmware,
                                        it.hardware,
                                        it.model,
                                        it.serial
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached with no controller, or with a controller that has no loaded flag.
            if (todo) {
                val disReader = XossDisReader(context)
                // The reader is destroyed inside its own result callback, before the values are
                // passed on.
                disReader.read(address) { manufacture, firmwareVersion, hardwareVersion, model, serial ->
                    disReader.destroy()
                    callBack.invoke(manufacture, firmwareVersion, hardwareVersion, model, serial)
                }
            }
        } else {
            BleManagerDisReader(context).read(address) { manufacture, firmwareVersion, hardwareVersion, model, serial ->
                callBack.invoke(manufacture, firmwareVersion, hardwareVersion, model, serial)
            }
        }
    }
}
