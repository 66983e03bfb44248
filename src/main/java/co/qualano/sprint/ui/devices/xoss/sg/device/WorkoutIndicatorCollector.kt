package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the workout indicator text.
 *
 * Formats both values of the pair into the indicator view.
 */
internal class WorkoutIndicatorCollector(
    private val fragment: XossDeviceHomeSGFragment,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        // If the view is gone, the emission is dropped.
        fragment.binding?.deviceActionTvIndicatorWorkout?.let {
            // The first and second values fill the two format arguments in that order.
            it.text = fragment.getString(R.string.st_workout_indicator, value.first, value.second)
        }
    }
}
