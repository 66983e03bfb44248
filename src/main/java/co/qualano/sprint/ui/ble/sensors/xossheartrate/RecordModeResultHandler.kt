package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R

class RecordModeResultHandler(
    private val hostActivity: XossHeartRateBBPActivity
) : Function1<Pair<Boolean, Boolean>, Unit> {

    /**
     * first is whether the switch worked and second is the manual mode that was asked for, so a
     * failure reports the opposite mode to the one asked for.
     */
    override fun invoke(modeResult: Pair<Boolean, Boolean>) {
        hostActivity.onGetRecordMode(if (modeResult.first) modeResult.second else !modeResult.second)
        hostActivity.snack(
                hostActivity.getString(if (modeResult.first) R.string.st_switch_mode_succeeded else R.string.st_switch_mode_failed)
            )
        // The loading dialog is dismissed whatever the outcome, after the snack.
        hostActivity.dismissLoadingDialog()
    }

}
