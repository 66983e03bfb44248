/*
 * Turns a list of ISportItem entries into sport item views for a dashboard. Main items inflate one
 * layout and all others inflate another, and binding applies a per-position ItemStyle, the current
 * theme and the edit state. The update methods push RecordData into the items, with dataTime
 * dropping records older than the last accepted one. updateBleData targets only main items or
 * their smart sub-items, and replacing the list or changing isBigFont redraws every row.
 */
package co.qualano.sprint.ui.record.dashboard.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.qualano.sprint.utils.DensityUtil

import ble.data.RecordData

import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.model.sportitem.ISportItem
import co.qualano.sprint.model.sportitem.SportMainDigitalItem
import co.qualano.sprint.model.sportitem.SportSmartDigitalItem
import co.qualano.sprint.model.theme.ITheme
import co.qualano.sprint.model.theme.ThemeManager
import co.qualano.sprint.widget.record.sport.AbsSportItemView
import co.qualano.sprint.widget.record.sport.DigitalSportItemView
import co.qualano.sprint.widget.record.sport.ISportDeviceClickListener
import co.qualano.sprint.widget.record.sport.MainSportItemView

class DashboardAdapter(private var sportItems: List<ISportItem>, private val modifiable: Boolean) : RecyclerView.Adapter<DashboardAdapter.SportViewHolder>() {

    class SportViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Timestamp of the last RecordData accepted by either update overload; updateBleData neither
     * checks nor advances it.
     */
    private var dataTime: Long = 0L

    /**
     * Changing this does not redraw anything; a view gets the new theme only on its next bind.
     */
    var theme: ITheme = ThemeManager.getInstance().getTheme(1, false, true)

    var isBigFont: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Read only in onCreateViewHolder, so it must be set before main item views are created; views
     * made earlier keep no listener.
     */
    private var sportDeviceClickListener: ISportDeviceClickListener? = null

    override fun getItemCount(): Int = sportItems.size

    /**
     * 1 marks a SportMainDigitalItem and 2 marks anything else; onCreateViewHolder maps these to
     * the two layouts and throws for any other value.
     */
    override fun getItemViewType(position: Int): Int = if (sportItems[position] is SportMainDigitalItem) {
        1
    } else {
        2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        var itemView: AbsSportItemView? = null

        when (viewType) {
            1 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_data_main_digital, parent, false) as AbsSportItemView
                sportDeviceClickListener?.let {
                    (itemView as MainSportItemView).setDeviceClickListener(it)
                }
            }
            2 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_data_digital, parent, false) as AbsSportItemView
            }
        }

        if (itemView != null) {
            itemView.prepareView()
        } else {
            throw IllegalArgumentException("unknown item view type:$viewType")
        }

        return SportViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        // Both layouts are cast to DigitalSportItemView here, so each must inflate that type or a
        // subclass, otherwise binding throws ClassCastException.
        val itemView = holder.itemView as DigitalSportItemView
        if (position < 3) {
            itemView.setMinTextSize(DensityUtil.dpToPx(App.get().applicationContext, 36F).toFloat())
        }
        // The style list for this item count and font setting is indexed by position, so it must
        // hold at least itemCount entries.
        ItemStyle.getItemStyles(itemCount, isBigFont)[position].also {
            itemView.setLayoutWeight(it.weight)
            itemView.setItemHeight(it.height)
            itemView.setTextSize(it.textSize)
        }
        val sportItem = sportItems[position]
        if (itemView.bind(sportItem)) {
            itemView.apply(theme)
        }
        itemView.setEditState(sportItem.sportContext.isEditMode(), modifiable)
    }

    fun update(type: Int, recordData: RecordData) {
        // Records older than dataTime are dropped, but an equal timestamp passes; for example,
        // with dataTime 1000 a record at 999 is ignored and one at 1000 is applied.
        if (dataTime > recordData.timestamp) {
            // 过期的数据直接忽略
            return
        }
        dataTime = recordData.timestamp

        // Only items whose type equals the argument are updated, yet dataTime has already advanced
        // even when none match.
        sportItems.filter {
            it.type == type
        }.forEach {
            it.update(recordData, true)
        }
    }

    fun update(recordData: RecordData) {
        if (dataTime > recordData.timestamp) {
            // 过期的数据直接忽略
            return
        }
        dataTime = recordData.timestamp

        sportItems.forEach {
            it.update(recordData, true)
        }
    }

    fun updateBleData(recordData: RecordData, updateSubItems: Boolean) {
        // When updateSubItems is true, only the SportSmartDigitalItem children of each main item
        // are updated and the main item itself is untouched; null subItems update nothing.
        sportItems.filterIsInstance<SportMainDigitalItem>()
            .forEach {
                if (updateSubItems) {
                    it.subItems?.filterIsInstance<SportSmartDigitalItem>()?.forEach { sportSmartDigitalItem ->
                        sportSmartDigitalItem.update(recordData, true)
                    }
                } else {
                    it.update(recordData, true)
                }
            }
    }

    fun resetAllItem() {
        sportItems.forEach {
            it.resetDefault(it.type)
        }
    }

    fun setSportDeviceClickListener(listener: ISportDeviceClickListener) {
        sportDeviceClickListener = listener
    }

    fun setSportItems(sportItems: List<ISportItem>) {
        // Replaces the list reference and redraws every row; later update calls then act on the
        // new list.
        this.sportItems = sportItems
        notifyDataSetChanged()
    }

    fun updateBleConnectionState() {
        sportItems.forEach {
            it.updateBleState(true)
        }
    }


}
