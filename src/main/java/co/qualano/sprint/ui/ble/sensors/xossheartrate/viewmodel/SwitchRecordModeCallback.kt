/*
 * A mode-query callback that posts the same pair as switchModeSync and then, when built with
 * isNeedSync set, starts the view model's autoSync.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import app.ble.gatt.ModeConstants

class SwitchRecordModeCallback(
    private val isManualMode: Boolean,
    private val viewModel: XossHeartrateX2ProViewModel,
    private val isNeedSync: Boolean,
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        val needSync = when (isManualMode) {
            true -> if (result == ModeConstants.MANUAL) {
                Pair(true, true)
            } else {
                Pair(true, false)
            }
            false -> if (result == ModeConstants.AUTO) {
                Pair(false, true)
            } else {
                Pair(false, false)
            }
        }
        viewModel.switchModeResultLiveData.postValue(needSync)
        // Auto-sync runs after the post whether or not the device reported the requested mode.
        if (isNeedSync) {
            viewModel.autoSync()
        }
    }
}
