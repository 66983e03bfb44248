/*
 * Decides from the device's route list whether the current route book can be imported: with twenty
 * or more routes it is allowed only when one route's rid equals the activity's serverId. If
 * allowed, a one-off memory usage query is posted 200 ms later on the import row; otherwise a full
 * message is shown.
 */
package co.qualano.sprint.ui.routebooks.detail

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookDetailBinding
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Routebooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RoutebooksCollector(private val activity: RouteBookDetailActivity, private val binding: ActivityRouteBookDetailBinding?) :
    FlowCollector<Routebooks?> {
    override suspend fun emit(value: Routebooks?) {
        withContext(Dispatchers.Main) {
            var canImport = true
            // A null result or a null route list leaves import allowed, as does a list under
            // twenty entries.
            value?.routes?.let { nameList ->
                if (nameList.isNotEmpty()) {
                    if (nameList.size >= 20) {
                        canImport = false
                        nameList.forEach { routebookStruct ->
                            if (routebookStruct.rid?.toLong() == activity.serverId) {
                                canImport = true
                            }
                        }
                    }
                }
            }

            if (canImport) binding?.llImportDevice?.postDelayed({ activity.xossSGDeviceViewModel.getDeviceMemoryUsageOnce() }, 200)
            else activity.snack(R.string.st_routebook_is_full)
        }
    }

}
