/*
 * Parses the workout list file into WorkoutStructs, emits them on workoutListFlow, and passes them
 * to syncWorkoutList when autoSync is set. If deviceType is null, 28 is used for the support
 * check. In the line-based branch, isFitSynced marks each entry Synced or UnSynced. In the JSON
 * branch, a null workoutList becomes an empty list. Exceptions are printed, not rethrown.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.fg.utils.DeviceSettingSupportUtil
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workouts
import java.io.File

internal suspend fun XossFGDeviceViewModel.loadWorkoutList(file: File, autoSync: Boolean) {
    try {
        // Line-based list (filelist.txt) when the device lacks setting 20, JSON (workouts.json)
        // otherwise, as getWorkoutList asks for them
        val structList = if (!DeviceSettingSupportUtil.isSupport(
                deviceType ?: 28,
                deviceModel,
                20,
            )
        ) {
            file.readLines().map {
                WorkoutStruct.from(it).also { w ->
                    w.state = if (isFitSynced(w)) WorkoutStructState.Synced else WorkoutStructState.UnSynced
                }
            }
        } else {
            val json = file.readText()
            // Unlike the line branch, this branch assigns no state from isFitSynced.
            GsonUtils.instance.fromJson(json, Workouts::class.java).workoutList.let {
                it?.map { workout ->
                    WorkoutStruct.from(workout)
                } ?: listOf()
            }
        }
        // The list is emitted before syncing, so collectors receive it even if the sync then
        // fails.
        workoutListFlow.emit(structList)
        // This inner catch keeps a sync failure from reaching the outer handler.
        try {
            if (autoSync) {
                syncWorkoutList(structList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
