/*
 * Shows and edits the sport settings of a connected device through a data-bound screen. On view
 * setup it hands the device identity to the device view model and requests the common settings,
 * showing a loading dialog. Collectors started in onCreate receive the settings, the file they are
 * kept in, and the result of each send. Each choice dialog changes one field of the bound setting,
 * then sendFile serialises the settings into that file and passes it to the view model to send. An
 * edit is written and sent only once both the settings and the file have arrived. The two reset
 * dialogs reset the device and, on success, finish the host activity with a result flag.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentSgDeviceSettingEntryBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.utils.SGSettingsConstants
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import com.google.gson.Gson
import im.evrolio.lib.devices.core.BaseDeviceManager
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings
import java.io.File
import kotlinx.coroutines.launch
import logging.Logger

class SGDeviceSettingEntryFragment : BaseDBFragment<FragmentSgDeviceSettingEntryBinding>(R.layout.fragment_sg_device_setting_entry) {
  /**
   * Both view models are obtained under the same scope name string.
   */
  val entryViewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope<XossDeviceSGSettingEntryViewModel>("XossDeviceSGSettingEntryViewModelScopeName")
  val viewModel: XossSGDeviceViewModel by viewModelWithScope<XossSGDeviceViewModel>("XossDeviceSGSettingEntryViewModelScopeName")

  /**
   * Set only from non-null emissions of fileSharedFlow. While it is still null, edits change the
   * screen but nothing is written or sent.
   */
  var settingFile: File? = null
  /**
   * Last CommonSettings received from the device. It is the envelope sendFile serialises, after
   * its settings block is replaced by the bound one.
   */
  var settings: CommonSettings? = null

  override fun initView(binding: FragmentSgDeviceSettingEntryBinding) {
    // The view model is initialised only when address, deviceName and deviceType are all non-null.
    // Otherwise it is left as it was, though deviceModel is still bound.
    if (!(entryViewModel.address == null || entryViewModel.deviceType == null || entryViewModel.deviceName == null)) {
      viewModel.init(entryViewModel.address!!, entryViewModel.deviceName!!, entryViewModel.deviceType!!)
    }
    binding.deviceModel = viewModel.deviceModel
    binding.deviceType = entryViewModel.deviceType
    // Each action either opens a dialog that edits one field and sends at once, or navigates to a
    // sub-screen. Notifications lead to a coming-soon destination.
    binding.actionHandler = object : SGSettingEntryActionHandler {
      override fun editUnit() {
        showUnitChooseDialog()
      }

      override fun editLanguage() {
        showLanguageChooseDialog()
      }

      override fun editBackLight() {
        showBackLightChooseDialog()
      }

      override fun editKeytone() {
        showKeyToneChooseDialog()
      }

      override fun editAutoPause() {
        showAutoPauseChooseDialog()
      }

      // This action and resetAllClick open different dialogs that make the same resetDevice call
      // and differ only in their texts.
      override fun resetAllSettingClick() {
        buildResetDialog()
      }

      override fun notificationClick() {
        findNavController().navigate(R.id.action_SGDeviceSettingEntryFragment_to_ComingInSoonFragment)
      }

      override fun bikeProfileClick() {
        findNavController().navigate(R.id.action_SGDeviceSettingEntryFragment_to_SGGearProfileSettingFragment)
      }

      override fun aboutClick() {
        findNavController().navigate(R.id.action_SGDeviceSettingEntryFragment_to_SGSettingAboutFragment)
      }

      override fun userProfileClick() {
        findNavController().navigate(R.id.action_SGDeviceSettingEntryFragment_to_SGUserProfileSettingFragment)
      }

      override fun resetAllClick() {
        // 重置设置
        showResetAllDialog()
      }

      override fun editAutoLap() {
        //跳转自动划分
        findNavController().navigate(R.id.action_SGDeviceSettingEntryFragment_to_SGLapSettingFragment)
      }

      override fun editTemperature() {
        showTemperatureChooseDialog()
      }
    }
    // The Bluetooth state is only logged here and does not change what the screen does.
    val isOpen = BaseDeviceManager.checkBluetooth(requireContext())
    Logger.log("bth-permission", if (isOpen) "true" else "false")
    getFile()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // These collectors use the fragment's lifecycleScope, not the view's, so binding is reached
    // with ?. because it can be null. The loading dialog is dismissed on every emission, including
    // null.
    lifecycleScope.launch {
      viewModel.commonSettingSharedFlow.collect {
        dismissLoadingDialog()
        it?.let { commonSettings ->
          binding?.setting = commonSettings.settings
          // The unit type is read again from the account's measurement preference each time
          // settings arrive.
          entryViewModel.unitType = AccountManager.getInstance().userProfile.measurement_pref
          settings = commonSettings
        }
      }
    }

    lifecycleScope.launch {
      // On false, the failure toast is shown and the settings are requested again. The fresh
      // emission then replaces the unsent local edits on screen.
      viewModel.sendCommonSettingSharedFlow.collect {
        dismissLoadingDialog()
        if (it) {
          runOnMainThread {
            Toast.makeText(
                    context,
                    R.string.device_sprint_settings_update_successful, Toast.LENGTH_SHORT
            ).show()
          }
        } else {
          // 恢复数据
          runOnMainThread {
            Toast.makeText(
                    context,
                    R.string.update_failed, Toast.LENGTH_SHORT
            ).show()
          }

          viewModel.getCommonSetting()
        }
      }
    }

    lifecycleScope.launch {
      viewModel.fileSharedFlow.collect{
        // Null emissions are ignored, so a file already received is kept.
        if (it != null) {
          settingFile = it
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Messages to the host set the title and hide the save button and its dot.
    sendMessage(R.id.msg_change_title, activity?.resources?.getString(R.string.sport_setting))
    sendMessage(R.id.msg_dismiss_save, null)
    sendMessage(R.id.msg_dissmiss_save_dot, null)
  }

  /**
   * The lambda changes fields inside the setting object, and then setting is assigned to itself.
   * That assignment goes through the binding's setter, which makes data binding refresh the views
   * bound to it.
   */
  fun applyChange(applyFun: FragmentSgDeviceSettingEntryBinding.() -> Unit) {
    binding?.let {
      applyFun(it)
      it.setting = it.setting
    }
  }

  /**
   * The dialog shown here is dismissed by the first emission of the settings flow.
   */
  private fun getFile() {
    showLoadingDialog(R.string.loading, true)
    viewModel.getCommonSetting()
  }

  private fun showTemperatureChooseDialog() {
    // The picked item's index is stored as the temperature code, so enum order defines the codes.
    // For example, the second entry stores 1.
    val temperatures = SGSettingsConstants.TemperatureUnitTypeDef.values()
    val names = temperatures.map { it.typeStr }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      // Picking the current value does nothing: no change and no send.
      setItems(names) { _, which ->
        if (binding?.setting?.temperature_unit != which) {
          // 设置设备温度单位
          applyChange {
            binding?.setting?.temperature_unit = which
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  private fun showUnitChooseDialog() {
    // As with temperature, the unit code is the item index in UnitTypeDef order.
    val units = SGSettingsConstants.UnitTypeDef.values()
    val names = units.map { resources.getString(it.unitNameId) }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      setItems(names) { _, which ->
        if (binding?.setting?.unit != which) {
          applyChange {
            binding?.setting?.unit = which
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  private fun showAutoPauseChooseDialog() {
    // The auto-pause code is the item index in AutoPauseTypeDef order.
    val values = SGSettingsConstants.AutoPauseTypeDef.values()
    val names = values.map { resources.getString(it.typeStrId) }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      setItems(names) { _, which ->
        if (binding?.setting?.auto_pause != which) {
          applyChange {
            binding?.setting?.auto_pause = which
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  private fun showBackLightChooseDialog() {
    // The backlight code is the item index in BacklightTypeDef order.
    val backLights = SGSettingsConstants.BacklightTypeDef.values()
    val names = backLights.map { resources.getString(it.typeStrId) }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      setItems(names) { _, which ->
        if (binding?.setting?.backlight != which) {
          applyChange {
            binding?.setting?.backlight = which
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  private fun showKeyToneChooseDialog() {
    val keytons = SGSettingsConstants.KeyToneTypeDef.values()
    val names = keytons.map { resources.getString(it.typeStrId) }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      setItems(names) { _, which ->
        val keytoneOn = which == 0
        // 判断数值是否有更改
        val haveUpdate = binding?.setting?.keytone == keytoneOn
        if (!haveUpdate) {
          applyChange {
            binding?.setting?.keytone = keytoneOn
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  private fun showLanguageChooseDialog() {
    val languages = SGSettingsConstants.Languagei18n.values()
    val names = languages.map { it.localeName }.toTypedArray()
    AlertDialogBuilder(requireContext()).apply {
      setItems(names) { _, which ->
        val languagei18n = SGSettingsConstants.Languagei18n.fromLocalName(names[which])

        val language_i18nValue = binding?.setting?.language_i18n
        if (language_i18nValue != languagei18n?.type) {
          applyChange {
            binding?.setting?.language_i18n = SGSettingsConstants.Languagei18n.fromLocalName(names[which])?.type
          }
          sendEditSettingInfo()
        }
      }
      DialogUtil.adjustDialogGravityCenter(show())
    }
  }

  /**
   * resetDevice is called with byte 1. A callback value of 1 counts as success, and any other
   * value only shows the failure toast and keeps the screen open.
   */
  private fun showResetAllDialog() {
    val alertView = TextView(context).apply {
      setPadding(dip2Px(12f), dip2Px(10f), dip2Px(12f), dip2Px(10f))
      setText(R.string.device_sprint_settings_reset_all_content)
    }
    val builder = AlertDialog.Builder(requireContext()).apply {
      setTitle(R.string.device_sprint_settings_reset_all)
      setView(alertView)
      setPositiveButton(R.string.confirm) { dialog, which ->
        viewModel.resetDevice(1.toByte()) {
          if (it == 1) {
            //  重置成功后 告知外部加载整个页面，并且关闭本页面
            runOnMainThread {
              toast(R.string.device_sprint_settings_reset_on_success)
              val intent = Intent().apply {
                putExtra("RESET_DEVICE_FLAG", true)
              }
              // RESULT_OK with RESET_DEVICE_FLAG true lets the caller know it must reload, before
              // this activity closes.
              requireActivity().setResult(Activity.RESULT_OK, intent)
              requireActivity().finish()
            }
          } else {
            runOnMainThread {
              toast(R.string.st_reset_failed)
            }
          }
        }
      }
      // Cancel only closes the dialog.
      setNegativeButton(R.string.cancel) { dialog, which ->
      }
    }
    DialogUtil.adjustDialogGravityCenter(builder.show())
  }

  /**
   * Every dialog edit goes through here.
   */
  private fun sendEditSettingInfo() = sendFile()


  /**
   * The envelope takes the bound setting object, time_formatter is forced to 0, and updated_at
   * becomes Unix seconds. For example, 12345678 ms gives 12345.
   */
  fun sendFile() {
    // 更新最后update时间
    settings?.let {
      it.settings = binding?.setting
      it.settings?.time_formatter = 0
      it.updated_at = System.currentTimeMillis() / 1000

      val json = Gson().toJson(it)
      // The file is overwritten only when the JSON is non-empty, not blank and not the literal
      // "null".
      if (json != null && json!!.length > 0 && !json.isBlank() && json != "null") {
        settingFile?.writeText(json)
      }
    }
    // When settings is still null, the file is sent with whatever it already holds.
    settingFile?.let {
      showLoadingDialog(R.string.loading, true)
      viewModel.sendCommonSettingFile(it)
    }
  }

  /**
   * Same reset flow as showResetAllDialog, with the alert and success strings.
   */
  private fun buildResetDialog() {
    val alertView = TextView(context).apply {
      setPadding(dip2Px(12f), dip2Px(10f), dip2Px(12f), dip2Px(10f))
      setText(R.string.st_reset_all_settings)
    }

    val builder = AlertDialog.Builder(requireContext()).apply {
      setTitle(R.string.device_sprint_settings_reset_alert)
      setView(alertView)
      setPositiveButton(R.string.confirm) { _, _ ->
        viewModel.resetDevice(1.toByte()) {
          if (it == 1) {
            //  重置成功后 告知外部加载整个页面，并且关闭本页面
            runOnMainThread {
              toast(R.string.st_reset_successful)
              val intent = Intent().apply {
                putExtra("RESET_DEVICE_FLAG", true)
              }
              requireActivity().setResult(Activity.RESULT_OK, intent)
              requireActivity().finish()
            }
          } else {
            runOnMainThread {
              toast(R.string.st_reset_failed)
            }
          }
        }
      }
      setNegativeButton(R.string.cancel) { _, _ -> }
    }
    DialogUtil.adjustDialogGravityCenter(builder.show())
  }

  /**
   * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
   * the nearest pixel. For example, 12 dp at density 1.33 gives 15.96 + 0.5 = 16.46, so 16.
   */
  private fun dip2Px(dp: Float): Int {
    val scale = requireContext().resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
  }
}
