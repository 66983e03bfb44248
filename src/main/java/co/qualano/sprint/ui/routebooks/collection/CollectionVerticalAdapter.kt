/*
 * Binds route books into the rows of a vertical collection list that starts from an empty
 * ArrayList, with BaseQuickAdapter's load-more support available to callers.
 */
package co.qualano.sprint.ui.routebooks.collection

import com.chad.library.adapter.base.module.LoadMoreModule
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutRoutebookCollectionItemVerticalBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Same binding as the horizontal adapter, but for the vertical item layout. It also implements
 * LoadMoreModule.
 */
class CollectionVerticalAdapter : BaseQuickAdapter<RouteBook, BaseDataBindingHolder<LayoutRoutebookCollectionItemVerticalBinding>>(
    R.layout.layout_routebook_collection_item_vertical, arrayListOf()), LoadMoreModule {

    /**
     * Each bind sets both binding variables, the route book and the unit preference read fresh
     * from AccountManager, so a recycled row takes on the new item's values.
     */
    override fun convert(holder: BaseDataBindingHolder<LayoutRoutebookCollectionItemVerticalBinding>, item: RouteBook) {
        holder.dataBinding?.routebook = item
        holder.dataBinding?.unitType = AccountManager.getInstance().userProfile.measurement_pref
    }
}
