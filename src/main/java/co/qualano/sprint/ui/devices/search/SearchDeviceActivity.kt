/*
 * Lists Bluetooth devices found by a SearchDeviceViewModel scan for the device type given in the
 * intent and acts on the tapped row. Scanning runs only while resumed: onResume starts it, onPause
 * stops it and empties the adapter, and the view model's callbacks toggle the progress bar and
 * append arrivals. An item of type 1 leads to firmware update; otherwise, when EXTRA_ADD_NEW is
 * set, the device home screen opens, or else the device is returned as the activity result. Every
 * path finishes the activity.
 */
package co.qualano.sprint.ui.devices.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivitySearchDeviceBinding
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.devices.search.component.BleDescriptionDevice
import co.qualano.sprint.ui.devices.search.component.SearchDeviceAdapter
import co.qualano.sprint.ui.devices.search.component.SearchDeviceViewModel
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateUI

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which uses activity_search_device.
 */
class SearchDeviceActivity(@LayoutRes private val layoutId: Int = R.layout.activity_search_device) : BaseDBActivity<ActivitySearchDeviceBinding>() {

    private val viewModelDelegate by viewModels<SearchDeviceViewModel>()
    val viewModel: SearchDeviceViewModel get() = viewModelDelegate
    val adapter: SearchDeviceAdapter = SearchDeviceAdapter.defaultInstance().apply {
        // isAddNew is read at click time, so it holds the value initView set even though the
        // adapter is built first.
        setOnItemClickListener { _, _, position ->
            if (data[position].itemType == 1) {
                goFirmWareUpdate(data[position])
            } else {
                if (isAddNew) {
                    Intent(getActivity(), XossDeviceHomeActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_ADDRESS", getItem(position).address)
                        putExtra("EXTRA_DEVICE_TYPE", getItem(position).deviceType)
                        putExtra("EXTRA_DEVICE_NAME", getItem(position).name)
                        putExtra("EXTRA_BIKE_COMPUTER_GENERATION", "IS_FG")
                        startActivity(this)
                    }
                } else {
                    // Result path: the chosen device is converted and returned with RESULT_OK
                    // under EXTRA_DEVICE, and scanning stops before finish.
                    val intent = Intent()
                    intent.putExtra("EXTRA_DEVICE", data[position].convertToSmartDevice())
                    setResult(Activity.RESULT_OK, intent)
                    viewModel.stopScan()
                }
                finish()
            }

        }
    }
    var isAddNew: Boolean = false

    override fun initView(binding: ActivitySearchDeviceBinding) {
        setupActionBar(true, true)
        isAddNew = intent.getBooleanExtra(EXTRA_ADD_NEW, false)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        // Defaults to -1 when the extra is absent; this value drives the title and the branch in
        // goFirmWareUpdate.
        adapter.searchDeviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", -1)
        setTitle(DataBindingAdapters.getDeviceNameResource(adapter.searchDeviceType))

        viewModel.apply {
            // Shows the progress bar while the scan reports open and hides it otherwise.
            scanCallBack = { open -> if (open) binding?.progress?.visibility = View.VISIBLE else binding?.progress?.visibility = View.GONE }
            deviceArrivalCallback = {
                adapter.addDevice(it)
            }
        }
    }

    private fun goFirmWareUpdate(descriptionDevice: BleDescriptionDevice) {
        // Type 13 opens SprintFirmwareUpdateUI in offline mode with the device's address and name;
        // any other type goes through UpdateDeviceIntroActivity.
        when(adapter.searchDeviceType){
            13 -> {
                val intent = Intent(this, SprintFirmwareUpdateUI::class.java)
                intent.putExtra("EXTRA_DEVICE_ADDRESS", descriptionDevice.address)
                intent.putExtra("EXTRA_DEVICE_NAME", descriptionDevice.name)
                intent.putExtra("EXTRA_DEVICE_TYPE", 13)
                intent.putExtra("extra_is_offline_mode", true)
                startActivity(intent)
            }
            else -> {
                UpdateDeviceIntroActivity.start(context, descriptionDevice.address, descriptionDevice.name)
            }
        }
        finish()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPause() {
        // After clearing, the list on resume holds only devices reported once the scan restarts.
        super.onPause()
        viewModel.stopScan()
        adapter.clear()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startScan()
    }

    companion object {
        const val EXTRA_ADD_NEW = "add_new_device"
    }
}
