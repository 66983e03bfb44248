/*
 * Shows and edits the common settings of an SG device and writes them back. When the view is set
 * up, the device view model is initialised from the entry view model's address, type and name, a
 * loading dialog opens and the common settings are requested. Three flows, collected while the
 * fragment is resumed, deliver the loaded settings, the file to write to and the result of a send.
 * Each choice dialog changes one field of the bound setting, refreshes the views and marks the
 * page as edited. sendFile serialises the held settings with Gson into the stored file and hands
 * that file to the view model; a successful send clears the edit mark.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentDeviceSettingSgBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.utils.SGSettingsConstants
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil

import com.google.gson.Gson

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings

import java.io.File

class SGDeviceSettingFragment :
    BaseDBFragment<FragmentDeviceSettingSgBinding>(
        R.layout.fragment_device_setting_sg
    ) {

    /**
     * Both view models are requested with the same scope name string.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val entryViewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )
    val viewModel: XossSGDeviceViewModel by viewModelWithScope(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )

    /**
     * Wrapper from the last non-null load. sendFile does nothing while it is null, and before
     * writing it replaces the wrapper's settings with the bound setting.
     */
    var settings: CommonSettings? = null
    /**
     * Only set from fileSharedFlow. While it is null, sendFile neither writes nor sends.
     */
    var settingFile: File? = null


    /**
     * Becomes IS_EDIT after any accepted dialog change, and NO_EDIT after a successful send.
     */
    var pageState = DeviceSettingState.NO_EDIT

    /**
     * Nothing runs when binding is null. Blocks here change fields of the same setting object in
     * place, so the reference itself never changes.
     */
    fun applyChange(applyFun: FragmentDeviceSettingSgBinding.() -> Unit) {
        binding?.apply {
            applyFun(this)
            // Reassign so the bound views pick up the changed values
            this.setting = this.setting
        }
    }


    /**
     * The device view model is initialised only when address, device type and name are all
     * non-null, but getFile runs either way.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override fun initView(binding: FragmentDeviceSettingSgBinding) {
        entryViewModel.address?.let {
            entryViewModel.deviceType?.let { deviceType ->
                entryViewModel.deviceName?.let { deviceName ->
                    viewModel.init(
                        address = it,
                        name = deviceName,
                        type = deviceType
                    )
                }
            }
        }
        getFile()
    }


    /**
     * The loading dialog is closed when commonSettingSharedFlow emits, even if it emits null.
     */
    private fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getCommonSetting()
    }


    /**
     * Internal, so code outside this class can also reset the state and post
     * msg_dissmiss_save_dot.
     */
    internal fun sendDismissEditMsg() {
        pageState = DeviceSettingState.NO_EDIT
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    private fun sendEditMsg() {
        pageState = DeviceSettingState.IS_EDIT
        sendMessage(R.id.msg_show_save_dot, null)
    }

    private fun showAutoPauseChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.AutoPauseTypeDef.values().map { resources.getString(it.typeStrId) }
                .toTypedArray()
        // which is the tapped item's index and is stored as auto_pause, so the order of
        // AutoPauseTypeDef values fixes the stored codes; for example, tapping the third item
        // stores 2. Tapping the current value changes nothing.
        dialog.setItems(autoPauseArray) { _, which ->
            if (binding?.setting?.auto_pause == which) return@setItems
            applyChange {
                binding?.setting?.auto_pause = which
            }
            sendEditMsg()
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    private fun showBackLightChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.BacklightTypeDef.values().map { resources.getString(it.typeStrId) }
                .toTypedArray()
        // Same pattern as auto pause: the tapped index is stored as backlight.
        dialog.setItems(autoPauseArray) { _, which ->
            if (binding?.setting?.backlight == which) return@setItems
            applyChange {
                binding?.setting?.let {
                    it.backlight = which
                }
            }
            sendEditMsg()
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    private fun showKeyToneChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.KeyToneTypeDef.values().map {
                resources.getString(it.typeStrId)
            }.toTypedArray()
        dialog.setItems(autoPauseArray) { _, which ->
            // The first entry switches the key tone on
            val isOn = which == 0
            // keytone is a Boolean, so any item except the first means off.
            if (binding?.setting?.keytone == isOn) return@setItems
            applyChange {
                binding?.setting?.let {
                    it.keytone = isOn
                }
            }
            sendEditMsg()
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    private fun showLanguageChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.Languagei18n.values().map {
                it.localeName
            }.toTypedArray()
        // The tapped locale name is mapped back through fromLocalName, and its type is both
        // compared and stored. A name with no match yields null.
        dialog.setItems(autoPauseArray) { _, which ->
            if (binding?.setting?.language_i18n != SGSettingsConstants.Languagei18n.fromLocalName(
                    autoPauseArray[which]
                )?.type
            ) {
                applyChange {
                    binding?.setting?.let {
                        it.language_i18n =
                            SGSettingsConstants.Languagei18n.fromLocalName(
                                autoPauseArray[which]
                            )?.type
                    }
                }
                sendEditMsg()
            }
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    private fun showTemperatureChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.TemperatureUnitTypeDef.values().map {
                it.typeStr
            }.toTypedArray()
        // Labels come straight from typeStr rather than string resources, and the index becomes
        // temperature_unit.
        dialog.setItems(autoPauseArray) { _, which ->
            if (binding?.setting?.temperature_unit == which) return@setItems
            applyChange {
                binding?.setting?.temperature_unit = which
            }
            sendEditMsg()
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    private fun showUnitChooseDialog() {
        val dialog = AlertDialogBuilder(context)
        val autoPauseArray =
            SGSettingsConstants.UnitTypeDef.values().map {
                resources.getString(it.unitNameId)
            }.toTypedArray()
        dialog.setItems(autoPauseArray) { _, which ->
            if (binding?.setting?.unit != which) {
                applyChange {
                    binding?.setting?.unit = which
                }
                sendEditMsg()
            }
            // Runs on every tap, even when the unit is unchanged. Index 0 gives "m" and any other
            // gives "f", which is the same rule used when settings load.
            entryViewModel.unitType = if (which == 0) "m" else "f"
        }
        DialogUtil.adjustDialogGravityCenter(dialog.show())
    }

    /**
     * Each collector runs under launchWhenResumed, so it suspends while the fragment is not
     * resumed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenResumed {
            viewModel.commonSettingSharedFlow
                .collect {
                    dismissLoadingDialog()
                    // A null emission only closes the loading dialog and keeps the previous
                    // settings and binding.
                    it?.let { commonSetting ->
                        binding?.setting = commonSetting.settings
                        entryViewModel.unitType = if (commonSetting.settings?.unit == 0) "m" else "f"
                        settings = commonSetting
                    }
                }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.sendCommonSettingSharedFlow
                .collect {
                    dismissLoadingDialog()
                    // False shows update_failed and keeps the edit state. True shows the success
                    // toast and clears the edit state.
                    if (it.not()) runOnMainThread {
                        Toast.makeText(context, R.string.update_failed, Toast.LENGTH_SHORT).show()
                    }
                    else {
                        runOnMainThread {
                            Toast.makeText(
                                context,
                                R.string.device_sprint_settings_update_successful,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        sendDismissEditMsg()
                    }
                }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.fileSharedFlow.collect {
                // Null emissions leave the stored file as it was.
                it?.let { file ->
                    settingFile = file
                }
            }
        }

    }

    /**
     * The title and save button messages are posted again on every resume.
     */
    override fun onResume() {
        super.onResume()
        sendMessage(
            R.id.msg_change_title,
            activity?.resources?.getString(R.string.device_common_profile_device_setting)
        )
        sendMessage(R.id.msg_show_save, null)
    }

    /**
     * The order is needed: the bound setting is copied into the wrapper, time_formatter is forced
     * to 0 and updated_at is set in seconds (12345 ms becomes 12). The whole wrapper is then
     * serialised and written before the send starts.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun sendFile() {
        if (settings == null) return
        settings?.settings = binding?.setting
        settings?.settings?.time_formatter = 0
        settings?.updated_at = System.currentTimeMillis() / 1000
        val json = Gson().toJson(settings)
        // writeText replaces the file's entire content with the JSON, encoded as UTF-8.
        settingFile?.writeText(json)
        // The loading dialog stays open until sendCommonSettingSharedFlow emits a result.
        settingFile?.let {
            showLoadingDialog(R.string.loading, true)
            viewModel.sendCommonSettingFile(it)
        }
    }

}
