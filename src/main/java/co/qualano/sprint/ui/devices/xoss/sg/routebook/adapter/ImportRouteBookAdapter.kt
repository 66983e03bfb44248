/*
 * Binds each imported RouteBook to its row with the current user's measurement preference, using
 * the adapter library's load-more paging.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemImportRoutebookListBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ImportRouteBookAdapter :
    BaseQuickAdapter<RouteBook, BaseDataBindingHolder<ItemImportRoutebookListBinding>>
        (R.layout.item_import_routebook_list, ArrayList()), LoadMoreModule{

    override fun convert(holder: BaseDataBindingHolder<ItemImportRoutebookListBinding>, item: RouteBook) {

        holder.dataBinding?.routebook = item
        // The preference is read on every bind, so a changed unit setting appears once rows are
        // rebound.
        holder.dataBinding?.unitTypeString = AccountManager.getInstance().userProfile.measurement_pref
    }
}
