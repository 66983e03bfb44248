/*
 * Shows each search result as a row with the feature's name as title and its city, state and
 * country joined by commas underneath.
 */
package co.qualano.sprint.ui.routebooks.search

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutRouteBookSearchItemBinding
import co.qualano.sprint.net.model.routebook.XZFeature
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.util.ArrayList

class RouteBookSearchAdapter : BaseQuickAdapter<XZFeature, BaseDataBindingHolder<LayoutRouteBookSearchItemBinding>>(
    R.layout.layout_route_book_search_item, ArrayList()
){

    override fun convert(holder: BaseDataBindingHolder<LayoutRouteBookSearchItemBinding>, item: XZFeature) {
        holder.dataBinding?.let {
            it.tvTitle.text =  item.properties.name
            // Null parts are left out along with their comma: city "Paris", no state and country
            // "France" give "Paris,France"; all three null give an empty line.
            it.tvDesc.text = "${item.properties.city?.let { city -> "$city," } ?: ""}${item.properties.state?.let { state -> "$state," } ?: ""}${item.properties.country ?: ""}"
        }
    }

}
