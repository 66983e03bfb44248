/*
 * Shows the device's storage summary: its name, plus the remaining and total memory collected from
 * the shared view model's usage flow after a request is sent during view setup. Two rows open the
 * route book and workout managers, and the title is set again on each resume.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossSGDeviceStorageManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel

class XossSGDeviceStorageManagerFragment :
    BaseDBFragment<FragmentXossSGDeviceStorageManagerBinding>(R.layout.fragment_xoss_s_g_device_storage_manager) {

    // Shared with the other storage screens through the named store scope
    private val xossSGDeviceViewModel: XossSGDeviceViewModel by viewModelWithScope("SCOPE_STORAGE_MANAGE")

    override fun initView(binding: FragmentXossSGDeviceStorageManagerBinding) {
        binding.deviceName = xossSGDeviceViewModel.deviceName
        // The block runs only while the view lifecycle is resumed and suspends otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.memoryUsageFlow.collect {
                // In each emitted pair, first is the remaining memory and second is the total.
                binding.remain = it.first
                binding.total = it.second
            }
        }
        // The answer reaches the binding only through the collector above.
        xossSGDeviceViewModel.getDeviceMemoryUsage()

        binding.llRouteBook.setOnClickListener {
            findNavController().navigate(R.id.action_xossSGDeviceStorageManagerFragment_to_xossSGDeviceRouteBookManagerFragment)
        }
        binding.llWorkout.setOnClickListener {
            findNavController().navigate(R.id.action_xossSGDeviceStorageManagerFragment_to_xossSGDeviceWorkoutsManagerFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the title is reapplied whenever this screen comes
        // back to the foreground.
        sendMessage(R.id.msg_change_title, getString(R.string.st_storage))
    }

}
