/*
 * Delegates to the view model's suspend fetch of the server's GNSS file info.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.net.model.device.GNSSInfoBean

internal suspend fun XossFGDeviceViewModel.gnssInfoFromServer(): GNSSInfoBean {
    return getGNSSInFoFromServerSuspend()
}
