/*
 * Shows workouts in a list and, in edit mode, lets the user pick some of them. Each workout's
 * chosen state is kept in its own checked flag. Taps, bulk helpers and clearChecked change the
 * flag and redraw, and getCheckedItem collects the checked ones. Unlike the route book list, no
 * item is kept from being picked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage.adapters

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutFgWorkoutManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState

class XossFGDeviceWorkoutsManageAdapter : BaseQuickAdapter<WorkoutStruct, BaseDataBindingHolder<LayoutFgWorkoutManagerItemBinding>>(
    R.layout.layout_fg_workout_manager_item
) {
    /**
     * Redraws all rows so each binding picks up the mode.
     */
    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<LayoutFgWorkoutManagerItemBinding>, item: WorkoutStruct) {
        holder.dataBinding?.also {
            it.isEditMode = isEditMode
            it.workout = item
            // The handler reads isEditMode when tapped, so taps outside edit mode do nothing.
            it.llRoot.setOnClickListener { v ->
                if (isEditMode) {
                    item.checked = !item.checked
                    notifyItemChanged(getItemPosition(item))
                }
            }
            it.checkbox.isChecked = item.checked
        }
    }

    fun checkAll(){
        data.forEach {
            it.checked = true
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection: a Synced item becomes checked and every other item is
     * unchecked, even if it was picked before.
     */
    fun checkSynced(){
        data.forEach {
            it.checked = it.state == WorkoutStructState.Synced
        }
        notifyDataSetChanged()
    }

    /**
     * Works the same way for UnSynced: a Synced workout that was checked is cleared.
     */
    fun checkUnSynced(){
        data.forEach {
            it.checked = it.state == WorkoutStructState.UnSynced
        }
        notifyDataSetChanged()
    }


    fun clearChecked(){
        data.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a new ArrayList in list order, so changing it leaves the adapter data as it is.
     */
    fun getCheckedItem():ArrayList<WorkoutStruct>{
        val list = arrayListOf<WorkoutStruct>()
        data.forEach {
            if(it.checked){
                list.add(it)
            }
        }
        return list
    }
}
