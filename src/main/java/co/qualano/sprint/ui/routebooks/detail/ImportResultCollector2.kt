/*
 * Collects pairs of server id and import outcome, showing a success or failure snack and closing
 * the progress dialog only for the bound route book.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookDetailBinding
import kotlinx.coroutines.flow.FlowCollector

class ImportResultCollector2(
    private val binding: ActivityRouteBookDetailBinding,
    private val activity: RouteBookDetailActivity,
) : FlowCollector<Pair<Long, Boolean>> {
    override suspend fun emit(value: Pair<Long, Boolean>) {
        // Ids belonging to other route books pass silently; a bound route book is required here,
        // or the !! throws.
        if (value.first == binding.routebook!!.serverId) {
            activity.snack(if (value.second) R.string.st_import_success else R.string.str_sync_failed)
            activity.dismissProgressDialog()
        }
    }

}
