/*
 * Reports a record mode switch back to the activity, then shows a success or failure snack. The
 * mode passed to onGetRecordMode depends on the outcome: (false, true), a failed request for
 * manual, passes false.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R
import kotlin.Pair

/**
 * First is whether the switch worked, second is the manual mode that was asked for; the record
 * mode passed on is the opposite of the one asked for when the switch failed.
 */
internal class XossHeartRateX2ProActivitySwitchModeResultHandler(
  private val activity: XossHeartRateX2ProActivity
) : (Pair<Boolean, Boolean>) -> Unit {
  override fun invoke(it: Pair<Boolean, Boolean>) {
    val success = it.first
    val isManual = it.second
    activity.onGetRecordMode(if (success) isManual else !isManual)
    val text = activity.getString(if (success) R.string.st_switch_mode_succeeded else R.string.st_switch_mode_failed)
    // The loading dialog is dismissed after every outcome, success or failure.
    activity.snack(text)
    activity.dismissLoadingDialog()
  }
}
