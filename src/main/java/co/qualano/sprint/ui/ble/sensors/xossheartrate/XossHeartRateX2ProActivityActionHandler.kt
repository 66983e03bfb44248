/*
 * Turns taps on the heart-rate device screen into calls on its activity and view model. Each
 * handler first checks the binding's state fields (UI state, manual mode, recording flag) and
 * returns early when they are unknown or unsuitable. The firmware update, settings and storage
 * screens are started with the device address, type and name as extras. Stopping a recording or
 * changing the record mode goes through a confirmation dialog or a bottom sheet.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.app.AlertDialog
import android.content.Intent
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProBinding
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.X2ProRecordTypeSheetFragment

/**
 * Handles taps on the device screen's action buttons.
 */
class XossHeartRateX2ProActivityActionHandler(
  private val binding: ActivityXossHeartrateX2ProBinding,
  private val activity: XossHeartRateX2ProActivity
) : DeviceX2ProActionHandler {
  override fun onGoFirmware() {
    // Both address and name are needed for the update screen, so without them nothing happens.
    if (activity.deviceAddress == null || activity.deviceName == null) {
      return
    }
    
    // Firmware update is only offered while connected; syncing or disconnected states are ignored.
    if (binding.deviceUIState != XossDeviceConstants.DeviceUIState.CONNECTED) {
      return
    }

      // Battery must be above 20; exactly 20 counts as too low and shows a notice instead.
      if (activity.viewModel.getBattery() > 20) {
          // Disconnect notices are turned off before leaving for the update flow.
          activity.isShowDisconnect = false
          // Both values were checked for null above; checkNotNull narrows them to non-null types
          // for this call.
          UpdateDeviceIntroActivity.start(
            activity,
            checkNotNull(activity.deviceAddress),
            checkNotNull(activity.deviceName)
          )
      } else {
        // At 20 or below only the snack is shown, and the disconnect notice flag is left
        // unchanged.
        activity.snack(R.string.device_sprint_upgrade_version_battery_too_lower_desc)
      }
  }
  
  override fun unBoundDeviceClick() {
    activity.unBoundDevice()
  }
  
  override fun onRecordBtnClick() {
    // Does nothing until the mode is known; in auto mode the button has no effect.
    val currentIsManual = binding.isManualMode ?: return
    if (currentIsManual) {
      // A running manual recording needs confirmation before it is stopped and saved; otherwise
      // recording starts at once.
      if (binding.isManualRecording == true) {
        // adjustDialogGravityCenter receives the dialog returned by show(), so it acts on a dialog
        // already on screen.
        DialogUtil.adjustDialogGravityCenter(
          AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.st_stop_recording_confirm))
            .setMessage(activity.getString(R.string.st_stop_recording_and_save_fit))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.confirm) { dialog, _ ->
              activity.showLoadingDialog(R.string.loading, false)
              activity.viewModel.finishRecrod()
              dialog.dismiss()
            }
            .show()
        )
      } else {
        // No confirmation is asked before a manual recording starts.
        activity.viewModel.startRecord()
      }
    }
  }
  
  override fun onPersonSettingClick() {
    // The settings screen is started with activity.activity as its context. The storage screen
    // below takes the same three extras but is launched for a result.
    val intent = Intent(activity.activity, XossHeartrateX2ProSettingActivity::class.java).apply {
      putExtra("EXTRA_DEVICE_ADDRESS", activity.deviceAddress)
      putExtra("EXTRA_DEVICE_TYPE", activity.deviceType)
      putExtra("EXTRA_DEVICE_NAME", activity.deviceName)
    }
    activity.startActivity(intent)
  }
  
  override fun onHeartRateAlertSettingClick() {
    activity.showHRDialog()
  }

  override fun onStorageManageClick() {
      // Marks storage for refresh before opening the storage screen, so the result can be acted on
      // when it returns.
      activity.viewModel.isNeedRefreshStorage = true
      activity.startStorageActivityLauncher
    .launch(
        Intent(activity.activity, XossHeartrateX2ProStorageActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_ADDRESS", activity.deviceAddress)
            putExtra("EXTRA_DEVICE_TYPE", activity.deviceType)
            putExtra("EXTRA_DEVICE_NAME", activity.deviceName)
        }
    )
  }
  
  override fun onRecordModeClick() {
    // The sheet cannot open until the current mode is known.
    val isManualMode = binding.isManualMode ?: return
    
    // The listener gets the same captured mode as the sheet, so both compare against the mode at
    // the moment the sheet opened.
    X2ProRecordTypeSheetFragment
      .newInstance(
        isManualMode,
        XossHeartRateX2ProActivityRecordTypeListener(
          binding,
          isManualMode,
          activity
        )
      )
      .show(activity.supportFragmentManager, "x2p")
  }

  override fun onStepsHelpClick() {
      // The help page opens with an empty title.
      WebViewUI.start(activity, "", "https://help.example/hc/support/articles/1694686018-x2_pro-steps")
  }
}
