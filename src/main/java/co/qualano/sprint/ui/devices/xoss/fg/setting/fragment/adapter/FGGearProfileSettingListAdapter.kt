/*
 * Binds each BikeSettings item to a list row through data binding, setting the row's gear and
 * flagging as advanced the row, if any, whose layout position equals advancedIndex. Load-more
 * support comes from the LoadMoreModule interface.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.adapter

import com.chad.library.adapter.base.module.LoadMoreModule

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemFgBikeProfileListBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import im.evrolio.lib.devices.sprint.entity.BikeSettings

class FGGearProfileSettingListAdapter : BaseQuickAdapter<BikeSettings, BaseDataBindingHolder<ItemFgBikeProfileListBinding>>
    (R.layout.item_fg_bike_profile_list, arrayListOf()), LoadMoreModule {

    /**
     * Each change redraws every row, so both the previous and the new advanced row update. An
     * index outside the list flags no row. The default of 0 flags the first row.
     */
    var advancedIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemFgBikeProfileListBinding>, item: BikeSettings) {
        holder.dataBinding?.let {
            it.gear = item
        }
        holder.dataBinding?.let {
            it.isAdvanced = holder.layoutPosition == advancedIndex
        }
    }
}
