/*
 * Copies a device's model and firmware version into the home screen binding.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.databinding.FragmentXossDeviceHomeFgActivityBinding
import co.qualano.sprint.storage.room.entity.DeviceDisInfo

internal fun bindDeviceInfo(
    binding: FragmentXossDeviceHomeFgActivityBinding,
    deviceInfo: DeviceDisInfo?,
) {
    // A null deviceInfo sets both fields to null instead of keeping the old values.
    binding.deviceModel = deviceInfo?.model
    binding.firmwareVersion = deviceInfo?.firmwareVersion
}
