/*
 * Deletes the items strictly one after another, suspending on each device delete before starting
 * the next. For each item it runs the start callback on Main, sets progress to 99, waits for the
 * delete, sets 100 and the connected state, then reports the result on Main. A failing item posts
 * a tip and the loop moves on.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param deleteStartCallBack 删除开始回调
 * @param deleteDoneCallBack 删除结束回调 成功或者失败
 * 必须用协程保证设备同步一次删除一个
 */
suspend fun XossSGDeviceViewModel.deleteDeletableList(
    deletableList: List<IDeletable>,
    deleteStartCallBack: (deletable: IDeletable) -> Unit,
    deleteDoneCallBack: (deletable: IDeletable, success: Boolean) -> Unit,
    deleteAllDoneCallBack: () -> Unit
) {
    deletableList.forEach {
        try {
            withContext(Dispatchers.Main) { deleteStartCallBack(it) }
            // Progress jumps from 99 to 100 around the delete and gives no finer steps.
            applyProgress(99f)
            val deleted = deleteFileSuspend(it)
            applyProgress(100f)
            // Set after every item, including ones whose delete returned false.
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)

            withContext(Dispatchers.Main) { deleteDoneCallBack(it, deleted) }

        } catch (e: Exception) {
            e.printStackTrace()
            // postValue is used because this block may run off the main thread.
            tipsMutableLiveData.postValue(TipAction(e.message, false))
        }
    }

    // Called once after the loop, even when the list is empty or every item failed.
    withContext(Dispatchers.Main) { deleteAllDoneCallBack() }
}
