/*
 * Extension on the FG device view model that reports an activated device to XPairRepository. Only
 * when the controller says it is activated does it store the controller's model on the view model
 * and send a bound-device request built from the controller's fields. Every missing field is sent
 * as an empty string.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.storage.db.entity.Device

/**
 * 激活设备：向服务器上报已激活设备的信息
 */
internal suspend fun XossFGDeviceViewModel.bindActivatedDevice() {
    // Any exception is printed and swallowed, so a failed bind never aborts init.
    try {
        Device.getDeviceByAddress(xossDeviceController?.address)

        // 激活设备
        // 上传的数据：serialNumber, model, manufacturer, macAddr, deviceName, hardwareVersion
        if (xossDeviceController?.isActivated()== true) {
            d("initDevice: 激活设备")
            // A null controller makes isActivated() yield null, which is not true, so this branch
            // is skipped and model stays unchanged.
            model = xossDeviceController?.model
            XPairRepository.getInstance().boundDevice(
                XPairDeviceBoundParam(
                    xossDeviceController?.serialNumber ?: "",
                    xossDeviceController?.model ?: "",
                    xossDeviceController?.manufacturer ?: "",
                    xossDeviceController?.address ?: "",
                    xossDeviceController?.name ?: "",
                    xossDeviceController?.hardwareVersion ?: "",
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
