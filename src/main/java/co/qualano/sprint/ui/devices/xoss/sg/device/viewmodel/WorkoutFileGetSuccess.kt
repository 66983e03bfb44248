package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workouts
import java.io.File

/**
 * A read or parse failure calls doneCallBack with false; callers get a true callback only after
 * the list is emitted.
 */
internal suspend fun XossSGDeviceViewModel.onWorkoutFileGetSuccess(file: File, autoSync: Boolean, doneCallBack: (Boolean) -> Unit) {
    val workouts = try {
        val json = file.readText()
        GsonUtils.getInstance().fromJson(json, Workouts::class.java).also {
            // The list is emitted before any sync, so collectors see it even if the sync later
            // throws.
            workoutListFlow.emit(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        doneCallBack.invoke(false)
        return
    }

    // Exceptions from the sync are logged and swallowed, and doneCallBack is then not called.
    try {
        if (autoSync) {
            syncWorkoutList(workouts) {
                doneCallBack.invoke(true)
            }
        } else {
            doneCallBack.invoke(true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
