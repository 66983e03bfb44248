/*
 * Fetches the workout list file and turns each line into a WorkoutStruct, marked Synced or
 * UnSynced by isFitSynced. On success the list is emitted to x2pWorkoutListFlow before anything
 * else. When autoSync is set, the UI switches to SYNCING_WORKOUT, and doneCallBack(true) waits
 * until syncWorkoutList calls back. A failed fetch or any exception reports false.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState
import im.evrolio.lib.devices.sprint.xoss.fgfiles.XOSSFGFileHelper
import java.io.File
import kotlin.io.readLines

class WorkoutListFileGetCallBack(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val autoSync: Boolean,
    private val doneCallBack: (Boolean) -> Unit,
) : XossSGDeviceViewModel.FileGetCallBack {

    override fun getFileName(): String = XOSSFGFileHelper.FILE.WORKOUT.fileName

    override fun onFileGetFailed() {
        // This failure path posts directly, not through execute. If there is no controller, the
        // template prints "null" as the name.
        viewModel.tipsMutableLiveData.postValue(TipAction("${viewModel.getDeviceControllerAsX2pController()?.getName()}: Get Workouts File failed", false))
        doneCallBack.invoke(false)
    }

    override fun onFileGetSuccess(file: File) {
        viewModel.execute({
            try {
                // One workout per line. An empty file gives an empty list, which is still emitted
                // and reported as success.
                val lines = file.readLines()
                val workouts: MutableList<WorkoutStruct> =
                    ArrayList(lines.size)
                lines.forEach {
                    val workoutStruct = WorkoutStruct.from(it)
                    workoutStruct.state = if (viewModel.isFitSynced(workoutStruct)) WorkoutStructState.Synced
                    else WorkoutStructState.UnSynced
                    workouts.add(workoutStruct)
                }
                viewModel.x2pWorkoutListFlow.emit(workouts)
                if (autoSync) {
                    viewModel.applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
                    viewModel.syncWorkoutList(workouts) {
                        doneCallBack.invoke(true)
                    }
                } else {
                    doneCallBack.invoke(true)
                }
            } catch (e: Exception) {
                viewModel.writeX2pLog(e.message)
                e.printStackTrace()
                doneCallBack.invoke(false)
            }
        })
    }
}
