package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R

class RecordModeResultHandler(
    private val hostActivity: XossHeartRateBBPActivity
) : Function1<Pair<Boolean, Boolean>, Unit> {

    /**
     * first is the mode that was requested (true for auto) and second is whether the switch
     * worked, so a failure reports the opposite mode to the one requested.
     */
    override fun invoke(modeResult: Pair<Boolean, Boolean>) {
        hostActivity.snack(
                if (modeResult.first) {
                    // Requested auto and it worked, so manual mode is now off.
                    if (modeResult.second) {
                        hostActivity.onGetRecordMode(true)
                        hostActivity.getString(R.string.st_switch_mode_succeeded)
                    } else {
                        hostActivity.onGetRecordMode(false)
                        hostActivity.getString(R.string.st_switch_mode_failed)
                    }
                } else{
                    // Requested manual and it worked.
                    if (modeResult.second) {
                        hostActivity.onGetRecordMode(false)
                        hostActivity.getString(R.string.st_switch_mode_succeeded)
                    } else {
                        hostActivity.onGetRecordMode(true)
                        hostActivity.getString(R.string.st_switch_mode_failed)
                    }
                }
            )
        // The loading dialog is dismissed whatever the outcome, after the snack.
        hostActivity.dismissLoadingDialog()
    }

}
