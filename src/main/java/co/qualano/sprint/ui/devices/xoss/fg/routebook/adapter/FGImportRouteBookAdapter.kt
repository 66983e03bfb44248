/*
 * Shows importable online RouteBook items, binding each item straight into its row along with the
 * user's measurement preference, with load-more support from LoadMoreModule.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemImportRoutebookListBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FGImportRouteBookAdapter : BaseQuickAdapter<RouteBook, BaseDataBindingHolder<ItemImportRoutebookListBinding>>(
    R.layout.item_import_routebook_list,
    ArrayList()
), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemImportRoutebookListBinding>, item: RouteBook) {
        holder.dataBinding?.routebook = item
        // This is read at each bind, so a changed preference shows once the rows are rebound.
        holder.dataBinding?.unitTypeString = AccountManager.getInstance().userProfile.measurement_pref
    }
}
