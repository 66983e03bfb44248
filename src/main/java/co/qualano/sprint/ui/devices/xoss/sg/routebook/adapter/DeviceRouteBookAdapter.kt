/*
 * Lists device routes and matches each row against a separate list of online route books by
 * comparing the route's rid with serverId. setOnlineList replaces that list and rebinds every row.
 * convert sets each Route's checked flag as a side effect of binding, so the flag matches the
 * online list only once that row has been bound.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemDeviceRoutebookListBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.event.BundleWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Route

class DeviceRouteBookAdapter :
    BaseQuickAdapter<Route, BaseDataBindingHolder<ItemDeviceRoutebookListBinding>>
        (R.layout.item_device_routebook_list, ArrayList()), LoadMoreModule{

    private val routebooksOnline = ArrayList<RouteBook>()

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceRoutebookListBinding>, item: Route) {

        // This is a linear search on each bind, and the first matching route book wins when
        // several share a serverId.
        val routeBook = routebooksOnline.firstOrNull{
            it.serverId == item.rid?.toLong()
        }

        if (routeBook != null){
            holder.dataBinding?.routebook = routeBook
            item.checked = true
        }
        else{
            item.checked = false
            // A placeholder route book carries only the rid so the row still binds; a null rid
            // binds as 0.
            val newRouteBook = RouteBook(0L, item.rid?.toLong() ?: 0L, "", "", "", 0, 0, 0L, 0L, 0L, 0L, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, false, "", "", "", "", "", null, 0, 0, 0, 0, false, false, false, 0.0, 0.0, "",
                "", "", BundleWrapper())
            holder.dataBinding?.routebook = newRouteBook
        }

        // The measurement preference is read from the account profile on every bind rather than
        // cached.
        holder.dataBinding?.unitTypeString = AccountManager.getInstance().userProfile.measurement_pref
    }


    fun setOnlineList(list : List<RouteBook>){
        routebooksOnline.apply {
            clear()
            addAll(list)
        }

        // A full refresh is needed because any row's match, and its checked flag, may change with
        // the new list.
        notifyDataSetChanged()
    }
}
