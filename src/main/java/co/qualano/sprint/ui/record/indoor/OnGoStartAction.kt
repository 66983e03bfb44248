/*
 * Sets the engine-started flag and clears the countdown flag on the binding, starts the stop
 * countdown timer, then shows all ranks with a new temporary entry.
 */
package co.qualano.sprint.ui.record.indoor

import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData

internal class OnGoStartAction(private val fragment: IndoorBikeFragment) {
  suspend fun run() {
    // With no binding, both flags are skipped but the timer and rank display still run.
    fragment.binding?.isEnginStart = true
    fragment.binding?.startCountDown = false
    fragment.stopCountDownTimer.start()
    // The entry has id 0, all stats at zero and isTemp set.
    fragment.tempWorkoutRank = WorkoutRankData(
      0L, "我的排位", 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, ""
    ).also { it.isTemp = true }
    fragment.showStaticRanksAll(fragment.tempWorkoutRank)
  }
}
