/*
 * Lists the route books stored on the device, showing the matching online RouteBook for each row
 * when there is one. setOnlineList swaps in the online list and rebinds every row. convert matches
 * rows by the number before the first dot of the device file name and marks the item checked on a
 * match.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemDeviceRoutebookListBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.event.BundleWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct

class FGDeviceRouteBookAdapter : BaseQuickAdapter<RoutebookStruct, BaseDataBindingHolder<ItemDeviceRoutebookListBinding>>(
    R.layout.item_device_routebook_list,
    ArrayList()
), LoadMoreModule {
    /**
     * The online route books that convert searches; setOnlineList replaces the whole list.
     */
    private val routebooksOnline = mutableListOf<RouteBook>()

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceRoutebookListBinding>, item: RoutebookStruct) {

        // E.g. a device file named 12345.fit matches the online book whose serverId is 12345.
        val routeBook: RouteBook? = routebooksOnline.firstOrNull { it.serverId == item.name.split(".")[0].toLong() }
        if (routeBook != null) {
            holder.dataBinding?.routebook = routeBook
            item.checked = true
        } else {
            item.checked = false
            // Placeholder entry for a route book that is on the device but not in the online list
            val placeholder = RouteBook(
                0L, item.name.split(".")[0].toLong(), "", "", "", 0, 0, 0L, 0L, 0L, 0L,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false, "", "", "", "", "", null,
                0, 0, 0, 0, false, false, false, 0.0, 0.0, "", "", "", BundleWrapper()
            )
            holder.dataBinding?.routebook = placeholder
        }
        // The unit preference is read from the current user profile on every bind.
        holder.dataBinding?.unitTypeString = AccountManager.getInstance().userProfile.measurement_pref
    }

    fun setOnlineList(list: List<RouteBook>) {
        routebooksOnline.clear()
        routebooksOnline.addAll(list)
        notifyDataSetChanged()
    }
}
