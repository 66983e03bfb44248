/*
 * Lists stored workouts and keeps a multi-selection in each Workout's checked flag. Setting
 * isEditMode rebinds all rows. Row clicks toggle a flag only while edit mode is on. Bulk helpers
 * set every flag at once, and getCheckedItem collects the selection. Unlike the route list, a
 * workout row has no size check, so any workout can be toggled.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.adapters

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutSgWorkoutManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutState

class XossDeviceWorkoutsManageAdapter :
    BaseQuickAdapter<Workout, BaseDataBindingHolder<LayoutSgWorkoutManagerItemBinding>>(
        R.layout.layout_sg_workout_manager_item,
        null) {

    var isEditMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<LayoutSgWorkoutManagerItemBinding>,
        item: Workout,
    ) {
        holder.dataBinding?.apply {
            isEditMode = this@XossDeviceWorkoutsManageAdapter.isEditMode
            workout = item
            llRoot.setOnClickListener {
                if (this@XossDeviceWorkoutsManageAdapter.isEditMode) {
                    item.checked = !item.checked
                    // Redraws just this row, and convert then copies the new flag to the checkbox.
                    notifyItemChanged(getItemPosition(item))
                }
            }
            checkbox.isChecked = item.checked
        }
    }

    /**
     * 全选
     */
    fun checkAll() {
        data.forEach {
            it.checked = true
        }
        notifyDataSetChanged()
    }
    /**
     * 全选已同步的
     */
    fun checkSynced() {
        data.forEach {
            // Unsynced workouts are set to false, so this replaces any earlier selection rather
            // than adding to it.
            it.checked = it.state == WorkoutState.Synced
        }
        notifyDataSetChanged()
    }


    fun clearChecked() {
        data.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    fun getCheckedItem(): ArrayList<Workout> {
        // Copies the checked workouts into a fresh ArrayList. Later changes to the adapter's data
        // do not alter it.
        return data.filterTo(arrayListOf()) { it.checked }
    }

}
