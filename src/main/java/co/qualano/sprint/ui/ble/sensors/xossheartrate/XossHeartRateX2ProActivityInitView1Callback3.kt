package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R
import kotlin.Pair

/**
 * First is the requested switch flag, second is the device's resulting manual state; the record
 * mode passed on is inverted when the switch failed.
 */
internal class XossHeartRateX2ProActivityInitView1Callback3(
  private val activity: XossHeartRateX2ProActivity
) : (Pair<Boolean, Boolean>) -> Unit {
  override fun invoke(it: Pair<Boolean, Boolean>) {
    val isSwitch = it.first
    val isManual = it.second
    val text = if (isSwitch) {
      if (!isManual) {
        activity.onGetRecordMode(false)
        activity.getString(R.string.st_switch_mode_failed)
      } else {
        activity.onGetRecordMode(true)
        activity.getString(R.string.st_switch_mode_succeeded)
      }
    } else {
      if (!isManual) {
        activity.onGetRecordMode(true)
        activity.getString(R.string.st_switch_mode_failed)
      } else {
        activity.onGetRecordMode(false)
        activity.getString(R.string.st_switch_mode_succeeded)
      }
    }
    // The loading dialog is dismissed after every outcome, success or failure.
    activity.snack(text)
    activity.dismissLoadingDialog()
  }
}
