/*
 * Receives a route book together with its downloaded file path; a null or blank path is reported
 * as a failure, otherwise the path is kept on the activity.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.R
import co.qualano.sprint.storage.room.entity.routebook.RouteBook

class DownloadPathCallback(private val activity: RouteBookDetailActivity) :
        (Pair<RouteBook, String?>) -> Unit {
    override fun invoke(result: Pair<RouteBook, String?>) {
        if (result.second.isNullOrBlank()) {
            activity.snack(
                activity.getString(R.string.str_sync_device_download_fail) + " id:" + result.first.serverId
            )
            activity.dismissProgressDialog()
        } else {
            result.second?.run {
                activity.importRoFilePath = this
            }
            // Unlike the failure branch, the progress dialog is left open while the one-off memory
            // usage query starts.
            activity.xossFGDeviceViewModel.getDeviceMemoryUsageOnce()
        }
    }
}
