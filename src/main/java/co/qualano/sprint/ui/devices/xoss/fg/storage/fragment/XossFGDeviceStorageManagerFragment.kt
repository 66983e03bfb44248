/*
 * Shows a device's storage usage and links onward to its route book and workout managers. initView
 * binds the device name and type, starts collecting the memory pair into the binding while the
 * view is resumed, and then asks the view model for a reading. Taps on the two rows, and the
 * storage-workout message in onMessage, navigate to the matching manager screen.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossFgDeviceStorageManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel

class XossFGDeviceStorageManagerFragment : BaseDBFragment<FragmentXossFgDeviceStorageManagerBinding>(
    R.layout.fragment_xoss_fg_device_storage_manager
) {

    /**
     * The view model is obtained under the "SCOPE_STORAGE_MANAGE" scope key passed to
     * viewModelWithScope.
     */
    private val viewModel: XossFGDeviceViewModel by viewModelWithScope("SCOPE_STORAGE_MANAGE")

    override fun initView(binding: FragmentXossFgDeviceStorageManagerBinding) {
        binding.deviceName = viewModel.deviceName
        binding.deviceType = viewModel.deviceType
        //监听设备内存
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.memoryUsageFlow.collect {
                // The pair's first value is bound as the remaining space and its second value as
                // the total.
                binding.remain = it.first
                binding.total = it.second
            }
        }
        viewModel.getDeviceMemoryUsage()

        binding.llRouteBook.setOnClickListener {
            findNavController().navigate(R.id.action_xossFGDeviceStorageManagerFragment_to_xossFGDeviceRouteBookManagerFragment)
        }

        binding.llWorkout.setOnClickListener {
            findNavController().navigate(R.id.action_xossFGDeviceStorageManagerFragment_to_xossFGDeviceWorkoutsManagerFragment)
        }
    }

    /**
     * Returning true marks the message as handled here. Any other message id returns false.
     */
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, data: Bundle?): Boolean {
        if (what == R.id.msg_go_to_storage_workout_fg) {
            findNavController().navigate(
                R.id.action_xossFGDeviceStorageManagerFragment_to_xossFGDeviceWorkoutsManagerFragment,
                Bundle().apply {
                    // Passes a Boolean flag under the key "12" to the workouts manager along with
                    // the navigation.
                    putBoolean("12", true)
                })
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Sends the storage title on every resume, so the title is set again after returning from
        // the route book or workout screens.
        sendMessage(R.id.msg_change_title, getString(R.string.st_storage))
    }


    override fun registerMessageEvent(): Boolean {
        return true
    }
}
