/*
 * Fills the st_workout_indicator string with the emitted pair's first and second values, then sets
 * it on the workout indicator text view when a binding exists.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R
import kotlinx.coroutines.flow.FlowCollector

class WorkoutIndicatorCollector(
    private val hostActivity: XossHeartRateBBPActivity
) : FlowCollector<Pair<Int, Int>?> {

    override suspend fun emit(indicator: Pair<Int, Int>?) {
        hostActivity.binding?.deviceActionTvIndicatorWorkout?.text = hostActivity.getString(
            R.string.st_workout_indicator,
            indicator!!.first,
            indicator.second
        )
    }
}
