/*
 * Writes each emitted pair of ints into the workout indicator text through a format string, and
 * skips the update when the binding is null.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.R
import kotlinx.coroutines.flow.FlowCollector

internal class WorkoutIndicatorCollector(
    private val fragment: XossDeviceHomeFGFragment,
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        fragment.binding?.deviceActionTvIndicatorWorkout?.text =
            fragment.getString(R.string.st_workout_indicator, value.first, value.second)
    }
}
