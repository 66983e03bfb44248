/*
 * Posts a pair of two nulls to settingLiveData for observers.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal suspend fun onFileGetFailed(model: XossFGDeviceViewModel) {
    model.settingLiveData.postValue(Pair(null, null))

}
