/*
 * Fills each horizontal route-book collection row by handing the RouteBook and the signed-in
 * user's measurement preference to the row's data binding, so the layout formats the values
 * itself.
 */
package co.qualano.sprint.ui.routebooks.collection

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutRoutebookCollectionItemHorizontalBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CollectionHorizontalAdapter : BaseQuickAdapter<RouteBook, BaseDataBindingHolder<LayoutRoutebookCollectionItemHorizontalBinding>>(
        R.layout.layout_routebook_collection_item_horizontal, arrayListOf()) {
    override fun convert(holder: BaseDataBindingHolder<LayoutRoutebookCollectionItemHorizontalBinding>, item: RouteBook) {
        holder.dataBinding?.routebook = item
        // The preference is read again on every bind, so rows bound after it changes show the new
        // units.
        holder.dataBinding?.unitType = AccountManager.getInstance().userProfile.measurement_pref
    }
}
