/*
 * Binds WorkoutStruct rows for a workout-management list, each with a checkbox and a progress bar
 * for the row being synced. Callers toggle isEditMode, change the selection through the check
 * methods, read it back with getCheckedItem, and push sync progress with setProgress. Each of
 * these ends in a redraw. Selection is stored in each item's checked flag, so it lives in the data
 * list rather than in the adapter.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.adapter

import android.view.View
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutHrX2pWorkoutManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState

class XossHRX2ProWorkoutsManageAdapter : BaseQuickAdapter<WorkoutStruct, BaseDataBindingHolder<LayoutHrX2pWorkoutManagerItemBinding>>
    (R.layout.layout_hr_x2p_workout_manager_item) {
    /**
     * Matched to rows by name in convert, so any item sharing its name shows the sync progress.
     */
    var syncItem: WorkoutStruct? = null

    var isEditMode = false
        set(value) {
            field = value
            // Redraws every row so the edit-mode binding and the tap behaviour change together.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<LayoutHrX2pWorkoutManagerItemBinding>, item: WorkoutStruct) {
        val binding = holder.dataBinding
        binding?.also {
            it.isEditMode = isEditMode
            it.workout = item

            // Only a row whose name equals syncItem's shows the progress; every other row hides
            // its bar.
            if (syncItem?.name == item.name) {
                binding.deviceActionHorProgress.progress = syncProgress
            } else {
                binding.deviceActionHorProgress.visibility = View.INVISIBLE
            }

            binding.llRoot.setOnClickListener {
                if (isEditMode) {
                    // Taps toggle the selection only in edit mode, then rebind just that row to
                    // update its checkbox.
                    item.checked = !item.checked
                    notifyItemChanged(getItemPosition(item))
                }
            }
            binding.checkbox.isChecked = item.checked
        }
    }

    private var syncProgress = 0

    fun checkAll() {
        data.forEach {
            it.checked = true
        }
        notifyDataSetChanged()
    }

    fun checkSynced() {
        data.forEach {
            // Replaces the whole selection: synced items become checked and every other item
            // unchecked.
            it.checked = (it.state == WorkoutStructState.Synced)
        }
        notifyDataSetChanged()
    }

    fun checkUnSynced() {
        data.forEach {
            it.checked = (it.state == WorkoutStructState.UnSynced)
        }
        notifyDataSetChanged()
    }

    fun clearChecked() {
        data.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    fun getCheckedItem(): ArrayList<WorkoutStruct> {
        val list = ArrayList<WorkoutStruct>()
        data.forEach {
            if (it.checked) {
                list.add(it)
            }
        }
        return list
    }

    fun setProgress(value: Int) {
        syncProgress = value

        syncItem?.also {
            // Finds the row with indexOf on data, so the item's equality decides which position
            // refreshes.
            notifyItemChanged(data.indexOf(it))
        }
    }
}
