/*
 * Keeps the bike profile list in step with three scoped view models. The entry view model holds
 * the device address and the profile being edited. The device view model lives in a scope named
 * after that address. The gear view model carries the edited profile and its index back from the
 * edit screen. pageState records whether the list holds unsent edits and is reset only when a send
 * succeeds.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentFgGearProfileSettingBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.adapter.FGGearProfileSettingListAdapter
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.FGGearProfileSettingViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.XossDeviceFGSettingEntryViewModel

import im.evrolio.lib.devices.sprint.entity.SprintSettings

import java.io.File

/**
 * Lists the bike profiles of the device's settings file, opens the edit screen for a tapped one,
 * and hands the edited settings to the entry screen, which sends them when saved.
 */
class FGGearProfileSettingFragment :
    BaseDBFragment<FragmentFgGearProfileSettingBinding>(R.layout.fragment_fg_gear_profile_setting) {

    private val entryViewModel: XossDeviceFGSettingEntryViewModel by viewModelWithScope("XossDeviceFGSettingEntryViewModelScopeName")

    /**
     * Lazy because the scope name is the fixed prefix followed by entryViewModel.address, which
     * gives each device its own view model.
     */
    val viewModel: XossFGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossDeviceFGSettingScopeName" + entryViewModel.address,
            XossFGDeviceViewModel::class.java
        )
    }

    val gearViewModel by viewModelWithScope<FGGearProfileSettingViewModel>(FGGearEditFragment.GEAR_VIEWMODEL_SCOPE_NAME)

    var pageState = GearProfileSettingState.NO_EDIT

    private var settingFile: File? = null
    private var settingFirstLevel: SprintSettings? = null

    val adapter by lazy { FGGearProfileSettingListAdapter() }

    override fun initView(binding: FragmentFgGearProfileSettingBinding) {
        binding.rvGear.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvGear.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll_root)
        // Tapping a row stores that profile and its index for the edit screen, and records whether
        // the list has just one profile.
        adapter.setOnItemChildClickListener { _, _, position ->
            entryViewModel.editGear = adapter.data[position]
            entryViewModel.gearEditState = GearEditState.STATE_EDIT.type
            gearViewModel.recordEditIndex(position)
            gearViewModel.setOnleyOne(adapter.data.size == 1)
            findNavController().navigate(R.id.action_FGGearProfileSettingFragment_to_FGGearEditFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each observer is registered once the fragment first resumes. Observing with the fragment
        // as owner then ties the observer to the fragment's lifecycle.
        lifecycleScope.launchWhenResumed {
            viewModel.settingLiveData.observe(this@FGGearProfileSettingFragment) {
                // Values with a null file or null settings are ignored and leave the loading
                // dialog open.
                val file = it?.first ?: return@observe
                val settings = it.second ?: return@observe
                dismissLoadingDialog()
                settingFile = file
                settingFirstLevel = settings
                // An edit made on the edit screen is kept over the list read again from the device.
                if (pageState == GearProfileSettingState.NO_EDIT) {
                    adapter.setList(settings.bickSettings?.toMutableList())
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.sendCommonSettingLiveData.observe(this@FGGearProfileSettingFragment) {
                // A failed send leaves pageState as IS_EDIT, so a later read does not replace the
                // unsent edit.
                if (it) {
                    pageState = GearProfileSettingState.NO_EDIT
                    sendMessage(R.id.msg_dissmiss_save_dot, null)
                }
            }
        }
        // The read is started after the observers above are set up, so its result has a listener.
        lifecycleScope.launchWhenResumed {
            showLoadingDialog(R.string.loading, true)
            viewModel.getCommonSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        // These messages are sent on every resume, including the return from the edit screen.
        sendMessage(R.id.msg_change_title, activity?.resources?.getString(R.string.device_common_profile_bike))
        sendMessage(R.id.msg_show_save, null)
        // The edited profile replaces the row that was tapped.
        gearViewModel.editGear?.let { editGear ->
            adapter.data[gearViewModel.editIndex] = editGear
            adapter.notifyItemChanged(gearViewModel.editIndex)
            gearViewModel.clearEditIndex()
            gearViewModel.removeEditGear()
            sendEditMsg()
        }
        // The entry's edit state is cleared on every resume, and a tap sets it again just before
        // navigating.
        entryViewModel.gearEditState = GearEditState.STATE_NONE.type
        entryViewModel.editGear = null
    }

    private fun sendEditMsg() {
        pageState = GearProfileSettingState.IS_EDIT
        // The adapter's own list is stored into the settings, so the pair posted for saving
        // carries the edited profile.
        settingFirstLevel?.bickSettings = adapter.data
        sendMessage(R.id.msg_show_save_dot, settingFile to settingFirstLevel)
    }
}
