/*
 * Clears the panels setting by posting null to panelsLiveData.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal fun XossFGDeviceViewModel.clearPanelsSetting() {
    panelsLiveData.postValue(null)
}
