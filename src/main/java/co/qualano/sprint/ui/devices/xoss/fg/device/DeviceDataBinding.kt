/*
 * Copies the device model and firmware version into the binding when one exists.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

internal fun XossDeviceHomeFGFragment.bindDeviceData() {
    binding?.deviceModel = xossFGDeviceViewModel.deviceModel
    binding?.firmwareVersion = xossFGDeviceViewModel.firmwareVersion
}
