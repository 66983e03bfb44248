/*
 * Shows the bike gear profiles read from an SG device, lets the user open one for editing or add a
 * new one, and writes the edited list back. onCreate requests the settings once. Three flows,
 * collected only while the fragment is resumed, deliver the settings object, a settings file and
 * the result of a send. Edits happen on another screen and come back through gearViewModel, and
 * onResume folds them into the adapter's list and marks the page as edited. A save message then
 * serializes the held settings with the adapter's list into the file and sends it.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentGearProfileSettingBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.GearProfileSettingViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.adapter.SGGearProfileSettingListAdapter
import co.qualano.sprint.widget.CustomLoadMoreView

import com.google.gson.Gson

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.GearProfileSettings

import java.io.File

class SGGearProfileSettingFragment :
    BaseDBFragment<FragmentGearProfileSettingBinding>(R.layout.fragment_gear_profile_setting) {
    /**
     * Last settings object received from the flow. sendFile mutates and serializes it, so nothing
     * is written into the file until one has arrived.
     */
    private var setting: GearProfileSettings? = null
    /**
     * File that sendFile overwrites with JSON and then sends. While it is null, sendFile does
     * nothing at all.
     */
    private var settingFile: File? = null

    val entryViewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope("XossDeviceSGSettingEntryViewModelScopeName")

    /**
     * Uses the same scope name as entryViewModel, while gearViewModel below has its own scope.
     */
    val viewModel: XossSGDeviceViewModel by viewModelWithScope("XossDeviceSGSettingEntryViewModelScopeName")

    /**
     * Carries the edited, added or deleted gear and its index, which onResume applies to the list
     * and then clears.
     */
    val gearViewModel: GearProfileSettingViewModel by viewModelWithScope("GEAR_VIEWMODEL_SCOPE_NAME")

    /**
     * Switched by sendEditMsg and sendDismissEditMsg alongside the save-dot messages.
     */
    var pageState = GearProfileSettingState.NO_EDIT
    /**
     * Makes the initial fetch run only once per fragment instance, even if onCreate logic is
     * reached again.
     */
    var getFileFlag = true

    override fun initView(binding: FragmentGearProfileSettingBinding) {
        val address = entryViewModel.address
        val deviceType = entryViewModel.deviceType
        val deviceName = entryViewModel.deviceName
        // The device view model is initialised only when all three values are known; otherwise it
        // is left as it was.
        if (address != null && deviceType != null && deviceName != null) {
            viewModel.init(address, deviceName, deviceType)
        }
        binding.apply {
            rvGear.layoutManager = LinearLayoutManager(requireActivity())
            rvGear.adapter = adapter
            adapter.addChildClickViewIds(R.id.ll_root)
            // Records the tapped gear and its position so that onResume can later replace exactly
            // that entry with the edited copy.
            adapter.setOnItemChildClickListener { _, _, position ->
                entryViewModel.editGear = adapter.data[position]
                entryViewModel.gearEditState = GearEditState.STATE_EDIT.type
                gearViewModel.recordEditIndex(position)
                // Flags the case where the tapped gear is the only one in the list; nothing resets
                // this flag here.
                if (adapter.data.size == 1) {
                    gearViewModel.setOnleyOne(true)
                }
                findNavController().navigate(R.id.action_SGGearProfileSettingFragment_to_SGGearEditFragment)
            }
            addNewBike.setOnClickListener {
                entryViewModel.gearEditState = GearEditState.STATE_ADD.type
                findNavController().navigate(R.id.action_SGGearProfileSettingFragment_to_SGGearEditFragment)
            }
        }
    }


    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getGearProfileSetting()
    }

    private fun sendDismissEditMsg() {
        pageState = GearProfileSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot)
    }

    private fun sendEditMsg() {
        pageState = GearProfileSettingState.IS_EDIT
        sendMessage(R.id.msg_show_save_dot)
    }

    /**
     * Load-more is fully disabled, so the adapter always shows the whole gear list at once.
     */
    val adapter by lazy {
        SGGearProfileSettingListAdapter()
            .apply {
                loadMoreModule.apply {
                    loadMoreView = CustomLoadMoreView()
                    isEnableLoadMoreIfNotFullPage = false
                    isAutoLoadMore = false
                    isEnableLoadMore = false
                    enableLoadMoreEndClick = false
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed suspends collection whenever the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.gearProfileSharedFlow.collect {
                dismissLoadingDialog()
                it?.let { setting ->
                    setting.gears?.let { gear ->
                        adapter.setList(gear.toMutableList())
                        // Adding a bike is only offered on device type 28 with fewer than three bikes
                        if (adapter.data.size < 3 && entryViewModel.deviceType == 28) {
                            binding?.txtUseNotice?.visibility = View.VISIBLE
                            binding?.addNewBike?.visibility = View.VISIBLE
                        } else {
                            binding?.txtUseNotice?.visibility = View.GONE
                            binding?.addNewBike?.visibility = View.GONE
                        }
                    }
                    // Stored even when gears is null, so a later save still has an object to
                    // write.
                    this@SGGearProfileSettingFragment.setting = setting
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.fileSharedFlow.collect {
                it?.let { settingFile ->
                    this@SGGearProfileSettingFragment.settingFile = settingFile
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.sendGearProfileSharedFlow.collect {
                dismissLoadingDialog()
                // Success clears the edit state and hides the save dot. A failure keeps pageState
                // as it is, so the user can retry.
                if (it) {
                    toast(R.string.device_sprint_settings_update_successful)
                    sendDismissEditMsg()
                } else {
                    toast(R.string.update_failed)
                }


            }
        }

        if (getFileFlag) {
            getFile()
            getFileFlag = false
        }
    }

    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, data: Bundle?): Boolean {
        when (what) {
            // Save requests from the host are handled here and reported as consumed; all other
            // messages are passed on.
            R.id.msg_save_setting_file -> {
                sendFile()
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val profileBikeTitle = activity?.resources?.getString(R.string.device_common_profile_bike)
        sendMessage(R.id.msg_change_title, profileBikeTitle)
        sendMessage(R.id.msg_show_save)
        // An activated edit clears every other flag first, so only one gear stays active. Example:
        // gear 0 is active and the user activates gear 1, so gear 0 becomes false and then index 1
        // is replaced.
        gearViewModel.editGear?.let { editGear ->
            if (editGear.activated == true) {
                adapter.data.forEach { it.activated = false }
            }
            // Depends on editIndex recorded by the row click. No notify call follows here; the
            // list is refreshed by the notify below only when no gear is active.
            adapter.data[gearViewModel.editIndex] = editGear
            gearViewModel.clearEditIndex()
            gearViewModel.removeEditGear()
            sendEditMsg()
        }

        // data is the adapter's own list, so the add both mutates it and is then passed back to
        // setList.
        gearViewModel.addGear?.let { addGear ->
            val data = adapter.data
            if (addGear.activated == true) {
                data.forEach { it.activated = false }
            }
            data.add(addGear)
            adapter.setList(data)
            gearViewModel.removeAddGear()
            sendEditMsg()
        }

        // An index of -1 means the delete was already applied. Any non-null value still marks the
        // page as edited.
        gearViewModel.deleteIndex?.let {
            if (it >= 0) {
                adapter.data.removeAt(it)
                gearViewModel.setDeleteIndex(-1)
            }
            sendEditMsg()
        }

        // The same add-bike rule as in the collector, checked again because edits above may change
        // the count.
        if (adapter.data.size < 3 && viewModel.deviceType == 28) {
            binding?.addNewBike?.visibility = View.VISIBLE
            binding?.txtUseNotice?.visibility = View.VISIBLE
        } else {
            binding?.addNewBike?.visibility = View.GONE
            binding?.txtUseNotice?.visibility = View.GONE
        }
        if (adapter.data.isNotEmpty()) {
            // Keeps one gear active: if none is, for example after deleting the active gear, the
            // first one is activated.
            if (adapter.data.none { it.activated == true }) {
                adapter.data[0].activated = true
                adapter.notifyDataSetChanged()
            }
        }
        // Resets the entry state so a later return here is not taken as a pending edit.
        entryViewModel.gearEditState = GearEditState.STATE_NONE.type
        entryViewModel.editGear = null
    }

    override fun registerMessageEvent(): Boolean = true

    fun sendFile() {
        setting?.let {
            // Timestamp in seconds since the epoch.
            it.updated_at = System.currentTimeMillis() / 1000
            it.gears = adapter.data
            val toJson = Gson().toJson(it)
            // Only writes non-empty JSON. If setting is still null, the file is sent with whatever
            // contents it already had.
            if (!toJson.isNullOrEmpty() && !toJson.isBlank() && toJson != "null") {
                settingFile?.writeText(toJson)
            }
        }
        settingFile?.let {
            showLoadingDialog(R.string.loading, true)
            viewModel.sendGearSettingFile(it)
        }
    }
}
