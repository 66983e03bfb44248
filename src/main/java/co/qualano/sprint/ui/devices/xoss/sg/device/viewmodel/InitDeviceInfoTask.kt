/*
 * Binds the connected device to the account on the server when the device reports itself
 * activated, storing its model on the view model first.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.storage.db.entity.Device

class InitDeviceInfoTask(private val viewModel: XossSGDeviceViewModel) {
    suspend fun run() {
        try {
            Device.getDeviceByAddress(viewModel.xossDeviceController?.address)
            // The comparison with true treats a missing controller as not activated, so nothing is
            // bound.
            if (viewModel.xossDeviceController?.isActivated() == true) {
                // bind the activated device to the account
                viewModel.d("initDevice: 激活设备")
                viewModel.model = viewModel.xossDeviceController?.model

                // Each missing identity field is sent as an empty string rather than null.
                XPairRepository.getInstance().boundDevice(
                    XPairDeviceBoundParam(
                        viewModel.xossDeviceController?.serialNumber.orEmpty(),
                        viewModel.xossDeviceController?.model.orEmpty(),
                        viewModel.xossDeviceController?.manufacturer.orEmpty(),
                        viewModel.xossDeviceController?.address.orEmpty(),
                        viewModel.xossDeviceController?.name.orEmpty(),
                        viewModel.xossDeviceController?.hardwareVersion.orEmpty()
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure, including the bind request, is only printed; run returns normally
            // either way, and model stays set even if binding throws.
            e.printStackTrace()
        }
    }
}
