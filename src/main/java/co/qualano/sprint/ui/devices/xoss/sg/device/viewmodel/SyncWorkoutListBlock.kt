/*
 * Syncs the device's unsynced workouts one at a time and decodes each fetched FIT file with the
 * view model's parser. For each workout it emits a 1-based position and the total, syncs the file,
 * and sets progress to 99 before decoding and 100 after. A workout whose sync or decode fails is
 * marked Broken and a tip is posted. After the loop, or at once when the filtered list is null,
 * the done callback runs and the UI returns to the connected state.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import java.io.FileNotFoundException
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutState
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workouts
import kotlinx.coroutines.CoroutineScope

class SyncWorkoutListBlock(
    private val workouts: Workouts?,
    private val workoutList: List<Workout>?,
    private val doneCallBack: () -> Unit,
    private val viewModel: XossSGDeviceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ioScope: CoroutineScope) {
        // The Workouts wrapper takes priority over the plain list. If both are null, the list is
        // empty, so the loop is skipped but completion still runs. Only a wrapper whose own list
        // is null gives null here.
        val unsyncedWorkouts: List<Workout>? =
            (if (workouts != null) workouts.workoutList else (workoutList ?: emptyList()))?.filter { it.state == WorkoutState.UnSynced }
        if (unsyncedWorkouts == null) {
            doneCallBack.invoke()
            viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            return
        }
        unsyncedWorkouts.forEachIndexed { index, workout ->
            try {
                // With three unsynced workouts this emits 1 to 3, then 2 to 3, then 3 to 3.
                viewModel.workoutSyncIndexStateFlow.emit(index + 1 to unsyncedWorkouts.size)
                try {
                    val fitFile = viewModel.syncFit(workout)
                    viewModel.applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
                    viewModel.applyProgress(99.0f)
                    // A null file from the sync becomes a FileNotFoundException named after the
                    // workout's file, and the catch below turns it into a Broken state and a tip.
                    val fitParserResult = viewModel.fitParser.decode(fitFile ?: throw FileNotFoundException(workout.getFileNameForDelete()))
                    viewModel.applyProgress(100.0f)
                    viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                    // A false decode result does not stop the loop; it marks the workout Broken
                    // and posts a failure tip.
                    if (!fitParserResult) {
                        workout.state = WorkoutState.Broken
                        viewModel.tipsMutableLiveData.postValue(
                            TipAction(
                                "Fit parser: ${
                                    workout.timestampInYHDHMS
                                }.fit failed", fitParserResult
                            )
                        )
                    }
                } catch (be: Exception) {
                    reportSyncError(workout, be)
                }
            } catch (e: Exception) {
                reportSyncError(workout, e)
            }
        }
        doneCallBack.invoke()
        viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
    }
    /**
     * Any exception marks the workout Broken and posts its message as a failing tip, and the loop
     * then moves on to the next workout.
     */
    private fun reportSyncError(workout: Workout, e: Exception) {
        workout.state = WorkoutState.Broken
        e.printStackTrace()
        viewModel.tipsMutableLiveData.postValue(TipAction(e.message, false))
    }
}
