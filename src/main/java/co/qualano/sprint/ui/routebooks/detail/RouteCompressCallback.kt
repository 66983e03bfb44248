/*
 * Closes the progress dialog, then, when a route was produced, asks the user to confirm
 * compressing it into a nav file for the route book; with no route it shows the download failure
 * message with the route book's server id.
 */
package co.qualano.sprint.ui.routebooks.detail

import androidx.appcompat.app.AlertDialog
import co.qualano.sprint.R
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.ui.DialogUtil
import com.lorvodex.lib.nav.entity.Route

/**
 * Asks whether the route should be compressed into a nav file, or reports the failure.
 */

class RouteCompressCallback(private val activity: RouteBookDetailActivity) :
        (Pair<Route?, RouteBook>) -> Unit {
    override fun invoke(result: Pair<Route?, RouteBook>) {
        activity.dismissProgressDialog()
        // The route book is non-null by its type, so only the route decides which branch runs.
        if (result.first != null && result.second != null) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_prompt)
                .setMessage(R.string.device_sprint_nav_compress_route_msg)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity.run {
                        // The route is known to be non-null from the check above; choosing cancel
                        // just closes the dialog without compressing.
                        viewModel.compressSprintNavFile(result.second,result.first!!)
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .show().let { dialog ->
                    DialogUtil.adjustDialogGravityCenter(dialog)
                }
        } else {
            activity.apply {
                snack(
                    getString(R.string.str_sync_device_download_fail) + " id:" + result.second.serverId
                )
            }
        }
    }

}
