/*
 * Carries out the user actions of the device screen, either by opening other screens or by calling
 * the host activity's view model. It keeps no state of its own. Each decision reads the view
 * binding's current deviceUIState, isManualMode and isManualRecording, along with the host's
 * device fields, at the moment of the tap. The other screens receive the device address, type and
 * name as Intent extras. Recording and mode changes ask for confirmation first and then show a
 * loading dialog that this class never dismisses.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateBbpBinding
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.X2ProRecordTypeSheetFragment

class DeviceActionHandler(
    private val binding: ActivityXossHeartrateBbpBinding,
    private val hostActivity: XossHeartRateBBPActivity
) : DeviceBBPActionHandler {

    override fun onGoFirmware() {
        // A tap does nothing unless the address and name are both set and the UI state is
        // CONNECTED, so in any other state it is silently ignored.
        if (hostActivity.deviceAddress != null
            && hostActivity.deviceName != null
            && binding.deviceUIState === XossDeviceConstants.DeviceUIState.CONNECTED
        ) {
            // The battery must be strictly above 20: a reading of 20 shows the too-low snack,
            // while 21 opens the update intro.
            if (hostActivity.viewModel.getBattery() > 20) {
                hostActivity.isShowDisconnect = false
                // The non-null assertions rely on the address and name checks made at the top of
                // the method.
                UpdateDeviceIntroActivity.start(
                    hostActivity,
                    hostActivity.deviceAddress!!,
                    hostActivity.deviceName!!
                )
            } else {
                hostActivity.snack(R.string.device_sprint_upgrade_version_battery_too_lower_desc)
            }
        }
    }

    override fun onHeartRateAlertSettingClick() {
        hostActivity.showHRDialog()
    }

    override fun onOxMeasureClick() {
        // The oxygen, settings and storage screens all get the same three extra keys, and the
        // receiving activities must read exactly these keys. A null device field is put into the
        // Intent unchanged.
        Intent(hostActivity.activity, XossHeartRateBBPOxActivity::class.java).apply {
            putExtra(
                "EXTRA_DEVICE_ADDRESS",
                hostActivity.deviceAddress
            )
            putExtra(
                "EXTRA_DEVICE_TYPE",
                hostActivity.deviceType
            )
            putExtra(
                "EXTRA_DEVICE_NAME",
                hostActivity.deviceName
            )

        }.run {
            hostActivity.startActivity(this)
        }
    }

    override fun onPersonSettingClick() {
        Intent(hostActivity.activity, XossHeartrateX2ProSettingActivity::class.java).apply {
            putExtra(
                "EXTRA_DEVICE_ADDRESS",
                hostActivity.deviceAddress
            )
            putExtra(
                "EXTRA_DEVICE_TYPE",
                hostActivity.deviceType
            )
            putExtra(
                "EXTRA_DEVICE_NAME",
                hostActivity.deviceName
            )

        }.run {
            hostActivity.startActivity(this)
        }
    }

    override fun onRecordBtnClick() {
        // Only manual mode reacts, so a null or false isManualMode makes the button do nothing.
        // During a manual recording the tap asks for confirmation before finishing; otherwise it
        // starts recording at once with no dialog.
        val isManualMode = binding.isManualMode
        if (isManualMode != null && isManualMode) {
            if (binding.isManualRecording == true) {
                DialogUtil.adjustDialogGravityCenter(
                    AlertDialog.Builder(hostActivity)
                        .setTitle(hostActivity.getString(R.string.st_stop_recording_confirm))
                        .setMessage(hostActivity.getString(R.string.st_stop_recording_and_save_fit))
                        .setNegativeButton(
                            R.string.cancel
                        )
                        { dialog: DialogInterface, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(
                            R.string.confirm
                        ) { dialog, which ->
                            hostActivity.showLoadingDialog(
                                R.string.loading,
                                false
                            )
                            // The loading dialog is shown just before finishRecrod and is left
                            // open by this handler.
                            hostActivity.viewModel.finishRecrod()
                            dialog.dismiss()
                        }.show()
                )
            } else {
                hostActivity.viewModel.startRecord()
            }
        }
    }

    override fun onRecordModeClick() {
        // No sheet opens while isManualMode is null. Here `it` is the mode captured when the sheet
        // opens, and it drives both the notice text and the mode that is requested.
        binding.isManualMode?.let {
            X2ProRecordTypeSheetFragment.newInstance(
                it,
                object : X2ProRecordTypeSheetFragment.RecordTypeChangeListener {
                    override fun onTypeChanged(isManual: Boolean) {
                        // This compares against the binding's current value, not the captured one;
                        // picking the mode already shown ends without a dialog.
                        if(isManual == binding.isManualMode) {
                            return
                        }
                        // For example, it = true while recording gives the
                        // recording-switch-to-auto notice, it = true while idle gives the plain
                        // auto notice, and it = false gives the switch-to-manual notice.
                        val messageId = if (it) {
                            if (binding.isManualRecording == true) {
                                R.string.st_recording_switch_to_auto_mode_notice
                            } else {
                                R.string.st_swtich_to_auto_mode_notice
                            }
                        } else {
                            R.string.st_swtich_to_manual_mode_notice
                        }
                        DialogUtil.adjustDialogGravityCenter(
                            AlertDialog.Builder(hostActivity)
                                .setTitle(R.string.st_switch_mode_confirm)
                                .setMessage(messageId)
                                .setNegativeButton(
                                    R.string.cancel
                                )
                                { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setPositiveButton(
                                    R.string.confirm
                                ) { dialog, _ ->
                                    hostActivity.showLoadingDialog(
                                        R.string.loading,
                                        false
                                    )
                                    // This requests the opposite of the captured mode, so a manual
                                    // (true) sheet calls switchMode(false); the loading dialog
                                    // stays up after this confirm dialog closes.
                                    hostActivity.viewModel.switchMode(!it)
                                    dialog.dismiss()
                                }.show()
                        )
                    }

                })
                .show(
                    hostActivity.supportFragmentManager,
                    "bbp"
                )
        }
    }

    override fun onStepsHelpClick() {
        with(hostActivity) {
            // Opens the fixed steps help article in WebViewUI, with the host activity as context
            // and no title text.
            WebViewUI.start(
                this@with,
                "",
                "https://support.sensorvendor.example/hc/support/articles/1694686018-x2_pro-steps"
            )
        }
    }

    override fun onStorageManageClick() {
        // The refresh flag is set before the launch, so it is already true when the storage
        // screen's result returns through the launcher.
        hostActivity.viewModel.isNeedRefreshStorage = true
        hostActivity.startStorageActivityLauncher.launch(
            Intent(
                hostActivity.activity,
                XossHeartrateX2ProStorageActivity::class.java
            ).apply {
                putExtra(
                    "EXTRA_DEVICE_ADDRESS",
                    hostActivity.deviceAddress
                )
                putExtra(
                    "EXTRA_DEVICE_TYPE",
                    hostActivity.deviceType
                )
                putExtra(
                    "EXTRA_DEVICE_NAME",
                    hostActivity.deviceName
                )

            }
        )
    }

    override fun unBoundDeviceClick() {
        hostActivity.unBoundDevice()
    }
}
