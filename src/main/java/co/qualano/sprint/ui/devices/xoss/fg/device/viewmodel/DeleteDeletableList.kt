/*
 * Deletes items one at a time on the caller's coroutine, waiting for each deleteFileSuspend to
 * finish before starting the next. UI callbacks switch to the main dispatcher, and progress and
 * connection state are pushed to the view model around each delete.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.viewmodel.TipAction
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除列表
 *
 * 删除列表以队列形式执行，
 */
internal suspend fun deleteDeletableList(
    deletableList: List<IDeletable>,
    model: XossFGDeviceViewModel,
    deleteStartCallBack: (IDeletable) -> Unit,
    deleteDoneCallBack: (IDeletable, Boolean) -> Unit,
    deleteAllDoneCallBack: () -> Unit
) {
    deletableList.forEach {
        try {
            withContext(Dispatchers.Main) {
                deleteStartCallBack.invoke(it)
            }
            model.applyProgress(99f)
            val delete = model.deleteFileSuspend(it)
            model.applyProgress(100f)
            model.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            withContext(Dispatchers.Main) {
                deleteDoneCallBack.invoke(it, delete)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            model.tipsMutableLiveData.postValue(TipAction(e.message, false))
        }
    }
    withContext(Dispatchers.Main) {
        deleteAllDoneCallBack.invoke()
    }
}
