package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * Bind ViewModel-owned device fields to the header view.
 */
internal fun XossDeviceHomeSGFragment.bindDeviceFields() {
    // If the binding is null, for example after the view is destroyed, nothing is assigned.
    binding?.deviceModel = xossSGDeviceViewModel.deviceModel
    binding?.firmwareVersion = xossSGDeviceViewModel.firmwareVersion
}
