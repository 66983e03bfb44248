/*
 * Handles the record mode chosen in the bottom sheet by comparing the choice with the binding's
 * current mode. It picks one of three notices from the mode captured at creation and from the
 * recording flag. On confirmation it shows a loading dialog and asks the view model to switch.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.app.AlertDialog
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProBinding
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.X2ProRecordTypeSheetFragment

/**
 * Asks for confirmation before switching record mode, with a message that depends on the current
 * mode and recording state.
 */
class XossHeartRateX2ProActivityRecordTypeListener(
  private val binding: ActivityXossHeartrateX2ProBinding,
  private val isManualMode: Boolean,
  private val activity: XossHeartRateX2ProActivity
) : X2ProRecordTypeSheetFragment.RecordTypeChangeListener {
  override fun onTypeChanged(isManual: Boolean) {
    // Choosing the mode already shown is a no-op, so no dialog appears.
    if (isManual == binding.isManualMode) {
      return
    }
    
    val messageRes: Int
    
    // Uses the mode captured when the sheet was opened, not the binding's live value.
    if (isManualMode) {
      // From manual mode, a running recording gets its own notice: isManualRecording true picks
      // the recording notice, while false or null picks the plain auto-mode notice.
      messageRes =
        if (binding.isManualRecording == true) {
          R.string.st_recording_switch_to_auto_mode_notice
        } else {
          R.string.st_swtich_to_auto_mode_notice
        }
    } else {
      // Switching from auto to manual uses one notice whatever the recording flag is.
      messageRes = R.string.st_swtich_to_manual_mode_notice
    }
    
    DialogUtil.adjustDialogGravityCenter(
      AlertDialog.Builder(activity)
        .setTitle(R.string.st_switch_mode_confirm)
        .setMessage(messageRes)
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(R.string.confirm) { dialog, _ ->
          activity.showLoadingDialog(R.string.loading, false)
          // Requests the opposite of the captured mode, so confirming always toggles.
          activity.viewModel.switchMode(!isManualMode)
          dialog.dismiss()
        }
        .show()
    )
  }
}
