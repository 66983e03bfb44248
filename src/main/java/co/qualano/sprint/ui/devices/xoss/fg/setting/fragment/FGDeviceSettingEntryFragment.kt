/*
 * Shows the personal settings of one FG device and sends the user's edits onward. The device
 * address, name and type come from a shared entry view model. They pick and initialise a
 * per-device view model. On each resume, getFile shows a loading dialog and asks that view model
 * for the common setting. The settingLiveData observer stores the returned file and setting object
 * and binds the setting to the layout. Each choice dialog changes the bound setting through
 * applyChange, which posts the file and setting to the host in a save message. A failed send
 * triggers a fresh fetch. Confirming the reset dialog resets the device and finishes the host
 * activity.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentFgDeviceSettingEntryBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.XossDeviceFGSettingEntryViewModel
import co.qualano.sprint.utils.FGSettingsConstants
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil

import im.evrolio.lib.devices.core.BaseDeviceManager

import kotlinx.coroutines.launch

import logging.Logger

import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FGDeviceSettingEntryFragment :
    BaseDBFragment<FragmentFgDeviceSettingEntryBinding>(R.layout.fragment_fg_device_setting_entry) {

    /**
     * Shared under a fixed scope name, so other screens in the same scope see the same address,
     * device name, device type and unit type.
     */
    val entryViewModel: XossDeviceFGSettingEntryViewModel by viewModelWithScope(
        "XossDeviceFGSettingEntryViewModelScopeName"
    )

    /**
     * Lazy, so the address is read when the view model is first used. The scope name embeds the
     * address, giving each device its own view model; a null address becomes the text "null".
     */
    val viewModel: XossFGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossDeviceFGSettingScopeName${entryViewModel.address}",
            XossFGDeviceViewModel::class.java
        )
    }

    /**
     * Set from the first element of a settingLiveData result and kept across later results whose
     * first element is null. It is passed to the host alongside the setting on every save.
     */
    var settingFile: File? = null

    /**
     * Reassigning the setting through the generated binding setter makes views bound to it refresh
     * after the in-place edit. If the binding is null, nothing is changed or sent.
     */
    fun applyChange(applyFun: FragmentFgDeviceSettingEntryBinding.() -> Unit) {
        binding?.let {
            applyFun(it)
            it.setting = it.setting
            sendEditSettingInfo()
        }
    }

    override fun initView(binding: FragmentFgDeviceSettingEntryBinding) {
        // The device view model is initialised only when all three values are present; otherwise
        // its model is bound without init.
        if (entryViewModel.address != null && entryViewModel.deviceType != null && entryViewModel.deviceName != null) {
            viewModel.init(entryViewModel.address!!, entryViewModel.deviceName!!, entryViewModel.deviceType!!)
        }
        binding.deviceModel = viewModel.model
        binding.deviceType = entryViewModel.deviceType
        binding.actionHandler = object : FGSettingEntryActionHandler {
            override fun userProfileClick() {
                findNavController().navigate(R.id.action_FGDeviceSettingEntryFragment_to_FGUserProfileSettingFragment)
            }

            override fun resetAllSettingClick() {
                buildResetDialog()
            }

            override fun bikeProfileClick() {
                findNavController().navigate(R.id.action_FGDeviceSettingEntryFragment_to_FGGearProfileSettingFragment)
            }

            override fun editTimeZone() {
                showEditTimeZoneDialog()
            }

            override fun editLanguage() {
                showLanguageChooseDialog()
            }

            override fun editUnit() {
                showUnitChooseDialog()
            }

            override fun editKeytone() {
                showKeyToneChooseDialog()
            }

            override fun editBackLight() {
                showBackLightChooseDialog()
            }

            override fun editAutoPause() {
                showAutoPauseChooseDialog()
            }
        }

        // Logs only the result of the Bluetooth check as a text flag; nothing else depends on it.
        Logger.info("bth-permission", if (BaseDeviceManager.checkBluetooth(requireContext())) "true" else "false")
    }

    private fun buildResetDialog() {
        // Padding is 12 dp horizontally and 10 dp vertically, converted with dip2Px.
        val view = TextView(context)
        view.setPadding(dip2Px(12f), dip2Px(10f), dip2Px(12f), dip2Px(10f))
        view.setText(R.string.st_reset_all_settings)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.device_sprint_settings_reset_alert)
        builder.setView(view)
        // The host activity gets RESULT_OK with RESET_DEVICE_FLAG set to true and is closed, so
        // this screen never shows the reset state.
        builder.setPositiveButton(R.string.confirm) { _, _ ->
            viewModel.resetDevice()
            requireActivity().setResult(
                Activity.RESULT_OK, Intent().apply {
                    putExtra("RESET_DEVICE_FLAG", true)
                }
            )
            requireActivity().finish()
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        val dialog = builder.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun dip2Px(dp: Float): Int {
        val scale: Float = requireContext().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the observer once the fragment first reaches RESUMED, with the fragment as
        // lifecycle owner.
        lifecycleScope.launchWhenResumed {
            viewModel.sendCommonSettingLiveData.observe(this@FGDeviceSettingEntryFragment) { isSuccess ->
                dismissLoadingDialog()
                // A null value here throws, because of the non-null assertion.
                if (isSuccess!!) {
                    runOnMainThread {
                        Toast.makeText(
                            context, R.string.device_sprint_settings_update_successful,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    runOnMainThread {
                        Toast.makeText(context, R.string.update_failed, Toast.LENGTH_SHORT).show()
                    }
                    // After a failure, the settings are fetched again, so settingLiveData replaces
                    // the bound values with the reloaded ones.
                    viewModel.getCommonSetting()
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.settingLiveData.observe(this@FGDeviceSettingEntryFragment) { result ->
                dismissLoadingDialog()

                result.first?.let {
                    settingFile = it
                }
                // Only a non-null setting rebinds the layout; a result carrying just a file
                // updates settingFile alone.
                result.second?.let {
                    binding?.setting = it
                    binding?.deviceType = entryViewModel.deviceType
                    // The unit type is refreshed from the account profile each time a setting
                    // arrives, not from the device setting.
                    entryViewModel.unitType = AccountManager.getInstance().userProfile.measurement_pref
                    Logger.debug("unit",entryViewModel.unitType)
                }
            }
        }

        lifecycleScope.launch {
            // getFile runs on every entry into RESUMED, so coming back from the profile screens
            // reloads the settings.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getFile()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        var title = activity?.resources?.getString(R.string.sport_setting)
        sendMessage(R.id.msg_change_title, title)
        sendMessage(R.id.msg_dismiss_save, null)
        sendMessage(R.id.msg_dissmiss_save_dot, null)
    }

    /**
     * The loading dialog opened here is dismissed by either observer, whichever value arrives
     * first.
     */
    fun getFile() {
        showLoadingDialog(R.string.loading, true)
        viewModel.getCommonSetting()
    }


    private fun sendEditSettingInfo() {
        // The file may still be null if no result with a file has arrived yet.
        sendMessage(R.id.msg_save_setting_file, Pair(settingFile, binding?.setting))
    }


    private fun showAutoPauseChooseDialog() {
        // Options follow the enum's declaration order, and the chosen position is what the
        // handlers below compare and store.
        val type = object : ArrayList<String>() {
            init {
                FGSettingsConstants.AutoPauseTypeDef.values().forEach {
                    add(resources.getString(it.typeStrId))
                }
            }
        }.toTypedArray()

        val dialog =
            AlertDialogBuilder(context).setItems(type) { dialog, pos ->
                val isOn = pos == 0
                // An unchanged choice is skipped, so no save message is sent.
                if (binding?.setting?.personalSettings?.isAutoPause != isOn) {
                    applyChange { binding?.setting?.personalSettings?.isAutoPause = isOn }
                }
            }.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun showBackLightChooseDialog() {
        val type = object : ArrayList<String>() {
            init {
                FGSettingsConstants.BacklightTypeDef.values().forEach {
                    add(resources.getString(it.typeStrId))
                }
            }
        }.toTypedArray()

        val dialog =
            AlertDialogBuilder(context).setItems(type) { dialog, pos ->
                if (binding?.setting?.personalSettings?.backlight != pos) {
                    applyChange { binding?.setting?.personalSettings?.backlight = pos }
                }
            }.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }


    private fun showEditTimeZoneDialog() {
        val dialog = AlertDialog.Builder(activity!!)
            .setMessage(R.string.device_sprint_settings_message_sync_timezone_with_phone)
            .setPositiveButton(R.string.confirm) { _, _ ->
                // Phone's current UTC offset, including daylight saving, in hours
                val offset = TimeUnit.MILLISECONDS.toMinutes(
                    TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
                ) / 60f
                // Unlike the list dialogs, this applies and sends even when the offset is
                // unchanged.
                applyChange { binding?.setting?.personalSettings?.timeZone = offset.toFloat() }
            }
            .setNegativeButton(R.string.cancel, null).show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun showKeyToneChooseDialog() {
        val type = object : ArrayList<String>() {
            init {
                FGSettingsConstants.KeyToneTypeDef.values().forEach {
                    add(resources.getString(it.typeStrId))
                }
            }
        }.toTypedArray()

        val dialog = AlertDialogBuilder(context).setItems(type) { dialog, pos ->
            if (binding?.setting?.personalSettings?.isKeyTone != (pos == 0)) {
                applyChange { binding?.setting?.personalSettings?.isKeyTone = (pos == 0) }
            }
        }.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }


    private fun showLanguageChooseDialog() {
        val type = object : ArrayList<String>() {
            init {
                FGSettingsConstants.Language.values().forEach {
                    // Labels are the enum's localeName values rather than string resources; the
                    // stored language is the list position.
                    add(it.localeName)
                }
            }
        }.toTypedArray()

        val dialog = AlertDialogBuilder(context).setItems(type) { dialog, pos ->
            if (binding?.setting?.personalSettings?.language != pos) {
                applyChange { binding?.setting?.personalSettings?.language = pos }
            }
        }.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun showUnitChooseDialog() {
        val type = object : ArrayList<String>() {
            init {
                FGSettingsConstants.UnitTypeDef.values().forEach {
                    add(resources.getString(it.unitNameId))
                }
            }
        }.toTypedArray()
        val dialog = AlertDialogBuilder(context).setItems(type) { dialog, pos ->
            if (binding?.setting?.personalSettings?.unit != pos) {
                // The unit is stored as the list position in the order of UnitTypeDef.
                applyChange { binding?.setting?.personalSettings?.unit = pos }
            }
        }.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }
}
