/*
 * Syncs the selected workouts that are still unsynced to the device one at a time, fetching each
 * FIT file with syncFit and decoding it with fitParser. Progress goes out on
 * workoutSyncIndexStateFlow and through applyUIState and applyProgress. A failure marks that
 * workout Broken and posts a tip, but the loop carries on.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState

/**
 * 同步用户勾选的训练计划到设备
 * 只处理尚未同步的计划, 每个计划同步Fit后再解析
 */
@Throws(Exception::class)
suspend fun XossFGDeviceViewModel.syncWorkoutList(selectedWorkouts: List<WorkoutStruct>?) {
    val unSychedWorkouts = selectedWorkouts?.filter {
        it.state == WorkoutStructState.UnSynced
    }
    // Only a null selection returns here; an empty list, or one with nothing unsynced, skips the
    // loop and still ends CONNECTED below.
    if (unSychedWorkouts == null) {
        applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
        return
    }
    for ((index, workout) in unSychedWorkouts.withIndex()) {
        try {
            //同步计划
            workoutSyncIndexStateFlow.emit(Pair(index + 1, unSychedWorkouts.size))
            workout.apply {
                val fitFile = syncFit(workout)
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
                applyProgress(99F)
                //Fit parser
                val result = fitParser.decode(fitFile)
                applyProgress(100F)
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                if (!result) {
                    //解析失败
                    workout.state = WorkoutStructState.Broken
                    tipsMutableLiveData.postValue(TipAction("Fit parser: ${workout.name} failed", result))
                }
            }
        } catch (e: Exception) {
            workout.state = WorkoutStructState.Broken
            e.printStackTrace()
            tipsMutableLiveData.postValue(TipAction(e.message, result = false))
        }

    }
    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
}
