/*
 * Declares a list adapter over Workout items that inflates each row from the maps-manager item
 * layout and hands it to a data-binding holder typed to the workout-manager binding class.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.adapters

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutSgWorkoutManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout

class XossDeviceMapsManageAdapter :
    BaseQuickAdapter<Workout, BaseDataBindingHolder<LayoutSgWorkoutManagerItemBinding>>(
        R.layout.layout_sg_maps_manager_item,
        null) {
    override fun convert(
        holder: BaseDataBindingHolder<LayoutSgWorkoutManagerItemBinding>,
        item: Workout,
    ) {
    }

}
