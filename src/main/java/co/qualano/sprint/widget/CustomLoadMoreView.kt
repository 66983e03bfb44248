/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list from
 * layout_custom_load_more. getRootView inflates that layout, and the four state getters look up
 * its loading, complete, end and fail views by id inside the holder built on it, so all four ids
 * must exist in the layout.
 */
package co.qualano.sprint.widget

import android.view.View
import android.view.ViewGroup
import co.qualano.sprint.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomLoadMoreView: BaseLoadMoreView() {

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_custom_load_more)
    }
}
