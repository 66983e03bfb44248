/*
 * Fills an SG device about screen. On view setup it takes the device address, name and type from
 * the entry view model and starts the device view model with them. It then binds the name, the
 * current time, the firmware version and the model to the layout.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentSgDeviceSettingAboutBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel

class SGSettingAboutFragment : BaseDBFragment<FragmentSgDeviceSettingAboutBinding>(R.layout.fragment_sg_device_setting_about) {
    val entryViewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope<XossDeviceSGSettingEntryViewModel>(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )
    /**
     * Uses the same scope name as entryViewModel, so both are looked up under that shared scope.
     */
    val viewModel: XossSGDeviceViewModel by viewModelWithScope<XossSGDeviceViewModel>("XossDeviceSGSettingEntryViewModelScopeName")

    override fun initView(binding: FragmentSgDeviceSettingAboutBinding) {
        // init runs only when all three values are non-null. Otherwise the bindings below read
        // whatever viewModel already holds.
        if (entryViewModel.address != null && entryViewModel.deviceType != null && entryViewModel.deviceName != null)
            viewModel.init(entryViewModel.address!!, entryViewModel.deviceName!!, entryViewModel.deviceType!!)
        binding.name = entryViewModel.deviceName
        // This is epoch time in whole seconds. Integer division drops the milliseconds, so 12,345
        // ms gives 12.
        binding.advTime = System.currentTimeMillis() / 1000
        binding.firVersion = viewModel.firmwareVersion
        binding.model = viewModel.deviceModel
    }

}
