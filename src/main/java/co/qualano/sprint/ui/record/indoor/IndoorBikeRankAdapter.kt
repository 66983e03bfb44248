/*
 * Shows the distance ranking and tracks one extra row, the rider's live entry, which moves up the
 * list as its distance grows. insertComparableItem appends that entry and marks it,
 * updateComparableItem raises its distance and moves it to its sorted place, and
 * clearComparableItem drops the mark. Each row binds the entry, its 1-based rank and its distance
 * text.
 */
package co.qualano.sprint.ui.record.indoor

import androidx.recyclerview.widget.DiffUtil
import app.util.NumberFormatUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutIndoorBikeItemRankBinding
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class IndoorBikeRankAdapter :
    BaseQuickAdapter<WorkoutRankData, BaseDataBindingHolder<LayoutIndoorBikeItemRankBinding>>(
        R.layout.layout_indoor_bike_item_rank
    ) {

    var tempComparableItem: WorkoutRankData? = null

    override fun convert(
        holder: BaseDataBindingHolder<LayoutIndoorBikeItemRankBinding>,
        item: WorkoutRankData
    ) {
        holder.dataBinding?.let {
            it.workoutRankData = item
        }

        holder.dataBinding?.let {
            // Rank is the list position plus 1, so rows after a move must be rebound, which
            // updateComparableItem requests.
            it.index = getItemPosition(item) + 1
        }

        holder.dataBinding?.tvDistance?.let {
            // Distance is multiplied by 1000, formatted, and given a metre suffix.
            it.text = NumberFormatUtil.formatKilometers(item.distance * 1000) + " m"
        }
    }

    /**
     * Distances only grow: a smaller value is ignored. Example: distances 5, 3, 2 and the rider at
     * 1 raised to 4 sort to 5, 4, 3, 2. The entry moves from 3 to 1, rows 1 to 3 rebind with new
     * rank numbers, and the callback receives 1.
     */
    fun updateComparableItem(
        distance: Double,
        newPositionCallback: (Int) -> Unit = {}
    ) {
        tempComparableItem?.let { temp ->
            if (temp.distance > distance) {
                return
            }
            temp.distance = distance

            val oldPosition = data.indexOf(tempComparableItem);
            // If the entry is not in the list, for example after setList replaced it, nothing is
            // refreshed, though its distance is still updated.
            if (oldPosition > -1) {
                notifyItemChanged(oldPosition)
                val sortedList = data.sortedWith { o1, o2 ->
                    o2.distance.compareTo(o1.distance)
                }.toList()
                val newPosition = sortedList.indexOf(tempComparableItem)
                if (oldPosition != newPosition) {
                    data.add(newPosition, data.removeAt(oldPosition))
                    notifyItemMoved(oldPosition, newPosition)
                    notifyItemRangeChanged(newPosition, data.size - newPosition)
                    newPositionCallback.invoke(newPosition)
                }
            }
        }
    }

    fun clearComparableItem() {
        tempComparableItem = null
    }

    fun insertComparableItem(workoutRankData: WorkoutRankData) {
        tempComparableItem = workoutRankData
        addData(data.size, tempComparableItem!!)
    }

    companion object {
        fun defaultInstance() = IndoorBikeRankAdapter().apply {
            // Rows count as the same item by id and as unchanged while their distance is equal.
            setDiffCallback(object : DiffUtil.ItemCallback<WorkoutRankData>() {
                override fun areItemsTheSame(
                    oldItem: WorkoutRankData,
                    newItem: WorkoutRankData
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: WorkoutRankData,
                    newItem: WorkoutRankData
                ): Boolean {
                    return newItem.distance == oldItem.distance
                }
            })
        }
    }
}
