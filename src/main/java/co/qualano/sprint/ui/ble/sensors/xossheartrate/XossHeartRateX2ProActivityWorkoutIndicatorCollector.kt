/*
 * Collects a flow of count pairs and formats them into the workout indicator with
 * st_workout_indicator. For (3, 10) the string is filled with 3 and then 10; the string resource
 * decides what each number means.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.R
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the workout indicator text with the two counts from the pair, in order.
 */
internal class XossHeartRateX2ProActivityWorkoutIndicatorCollector(
  private val activity: XossHeartRateX2ProActivity
) : FlowCollector<Pair<Int, Int>> {
  override suspend fun emit(value: Pair<Int, Int>) {
    // No-op if the binding is already gone.
    activity.binding?.deviceActionTvIndicatorWorkout?.text = activity.getString(
      R.string.st_workout_indicator,
      value.first,
      value.second
    )
  }
}
