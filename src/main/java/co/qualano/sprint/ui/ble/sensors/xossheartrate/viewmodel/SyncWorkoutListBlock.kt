/*
 * Syncs each unsynced workout in turn. For each one it emits its position, fetches its FIT file
 * and decodes it. A decode that returns false, or any exception, marks that workout Broken and
 * posts a tip, and the loop goes on to the next one. The done callback runs after the loop, even
 * when the list is null or holds no unsynced entries.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState

internal suspend fun XossHeartrateX2ProViewModel.syncWorkoutListBlock(
    workouts: List<WorkoutStruct>?,
    doneCallBack: () -> Unit
) {
    workouts?.run {
        this.filter {
            it.state == WorkoutStructState.UnSynced
        }
    }?.let {
        // Indexes refer to the filtered list, so five workouts with two unsynced emit (1, 2) and
        // then (2, 2).
        it.forEachIndexed { index, workoutStruct ->
            try {
                // report the 1-based position and the total count
                workoutSyncIndexStateFlow.emit(Pair(index + 1, it.size))
                val fitFile = syncFit(workoutStruct)
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
                // Progress sits at 99 while decoding and reaches 100 once the decode returns.
                applyProgress(99.0f)
                val fitFileBuilder =
                    fitParser.decode(fitFile)
                applyProgress(100.0f)
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                // The decode result is a Boolean flag for success, and the same value is passed to
                // the tip.
                if (!fitFileBuilder) {
                    workoutStruct.state = WorkoutStructState.Broken
                    tipsMutableLiveData.postValue(
                        TipAction(
                            "Fit parser: ${workoutStruct.name} failed",
                            fitFileBuilder
                        )
                    )
                }
            } catch (e: Exception) {
                writeX2pLog(e.message)
                workoutStruct.state = WorkoutStructState.Broken
                e.printStackTrace()
                tipsMutableLiveData.postValue(TipAction(e.message, false))
            }
        }
    }
    // The callback runs before the UI state is set back to CONNECTED.
    doneCallBack()
    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
}
