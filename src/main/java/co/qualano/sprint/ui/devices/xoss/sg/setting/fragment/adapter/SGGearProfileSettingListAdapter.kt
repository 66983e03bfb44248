/*
 * Recycler adapter that shows one row per Gear by assigning the item to the row layout's
 * data-binding variable. It starts with an empty list and adds the library's load-more support.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.adapter

import com.chad.library.adapter.base.module.LoadMoreModule

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemBikeProfileListBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear

import java.util.ArrayList

class SGGearProfileSettingListAdapter :
        BaseQuickAdapter<Gear, BaseDataBindingHolder<ItemBikeProfileListBinding>>
        (R.layout.item_bike_profile_list, ArrayList()), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemBikeProfileListBinding>, item: Gear) {
        // dataBinding may be null, and then the row is left without a gear.
        holder.dataBinding?.apply {
            gear = item
        }
    }
}
