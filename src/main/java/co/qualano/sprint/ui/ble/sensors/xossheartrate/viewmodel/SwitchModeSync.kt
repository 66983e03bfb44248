/*
 * Asks the X2 Pro controller for its mode, passing RETRY_TIMES, and posts the comparison result;
 * with no controller available, nothing is queried or posted.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import app.ble.gatt.ModeConstants

internal fun XossHeartrateX2ProViewModel.switchModeSync(isManualMode: Boolean) {
    getDeviceControllerAsX2pController()?.queryDeviceMode(RETRY_TIMES, object : (Int) -> Unit {
        override fun invoke(result: Int) {
            // The first element echoes the requested mode, and the second is true only when the
            // reported mode matches it, e.g. manual requested with MANUAL reported gives (true,
            // true).
            val needSync = when (isManualMode) {
                true -> if (result == ModeConstants.MANUAL) Pair(true, true) else Pair(true, false)
                false -> if (result == ModeConstants.AUTO) Pair(false, true) else Pair(false, false)
            }
            switchModeResultLiveData.postValue(needSync)
        }
    })
}
