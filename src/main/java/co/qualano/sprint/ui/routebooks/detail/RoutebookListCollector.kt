/*
 * Decides from the device's route book list whether this route book can be imported: a null or
 * shorter list allows it, while six or more entries allow it only when one entry already belongs
 * to this route book. If allowed, the view model is asked to parse the bound route book 200 ms
 * later; otherwise a full message appears.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookDetailBinding
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RoutebookListCollector(
    private val activity: RouteBookDetailActivity,
    private val binding: ActivityRouteBookDetailBinding?,
    private val thisRun: ActivityRouteBookDetailBinding
) :
    FlowCollector<List<RoutebookStruct>?> {
    override suspend fun emit(value: List<RoutebookStruct>?) {
        withContext(Dispatchers.Main) {
            var canImport = true
            value?.let { nameList ->
                if (nameList.isNotEmpty()) {
                    if (nameList.size >= 6) {
                        canImport = false
                        nameList.forEach { routebookStruct ->
                            if (routebookStruct.name.split(".")[0].toLong() == activity.serverId) {
                                canImport = true
                            }
                        }
                    }
                }
            }

            if (canImport) {
                // The delayed task is posted on the import row and reads the route book from
                // thisRun when it runs; with a null binding nothing is posted and no message
                // shows.
                binding?.llImportDevice?.postDelayed({
                    thisRun.routebook?.let {
                        activity.viewModel.parseSprintNavFile(it)
                    } ?: run {
                        activity.snack(R.string.str_sync_failed)
                    }
                }, 200)
            } else
                activity.snack(R.string.st_routebook_is_full)
        }
    }

}
