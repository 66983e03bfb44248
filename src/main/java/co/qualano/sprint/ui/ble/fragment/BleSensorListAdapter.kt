/*
 * Shows BLE sensors in a sectioned RecyclerView list: an optional bound-device section (header
 * type 1) and a discovered-device section (type 2). Both sections read their rows from the
 * presenter by section and position. Live readings come in through updateValue and are cached per
 * label, and every rebind shows a cached reading under its row only while it is under two seconds
 * old. Bound rows show connection state and cadence mode, while discovered rows show signal
 * strength. Each item holder bound so far is kept in holders and tagged with its device address,
 * so getHolder can find the row showing a given address.
 */
package co.qualano.sprint.ui.ble.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.presenter.sprint.SearchSprintPresenter
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.entity.DeviceDisInfo
import co.qualano.sprint.ui.ble.fragment.viewholder.BaseBleSensorViewHolder
import co.qualano.sprint.ui.ble.fragment.viewholder.SensorListHeadHolder
import co.qualano.sprint.ui.ble.fragment.viewholder.SensorListItemHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.lorvodex.lib.common.view.SectionedRecyclerViewAdapter
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.NumberFormatUtil.formatOneDecimalDouble
import ble.data.CadenceData
import ble.data.HeartRateData
import app.ble.gatt.BitFlags.isBitOneSet
import app.ble.gatt.BitFlags.isBitTwoSet
import geo2.SensorData
import app.units.SpeedConverter
import app.units.RateUnits.getBpmLabel
import app.units.RateUnits.getRpmLabel
import kotlin.math.abs

class BleSensorListAdapter(presenter: SearchSprintPresenter) :
    SectionedRecyclerViewAdapter<SensorListHeadHolder, SensorListItemHolder, RecyclerView.ViewHolder>() {
    /**
     * Source of the device lists, counts, RSSI, connection state and scanning state; every count
     * and bind reads it again, so its data must match what was last passed to
     * notifyDataSetChanged.
     */
    var presenter: SearchSprintPresenter = presenter
    var onSensorClickListener: OnSensorClickListener? = null
    var bondedTitle: String = ""
    var searchingTitle: String = ""
    /**
     * Holders are added on bind and never removed. Because RecyclerView recycles holders, a
     * holder's tag changes whenever it is rebound to another device.
     */
    val holders: ArrayList<BaseBleSensorViewHolder<String>> = ArrayList()
    /**
     * Keys are the reading's label, but setCadenceData and setHeartRateData look readings up by
     * device address, so a reading shows only if its label equals the row's address.
     */
    val cadenceDataMap: HashMap<String, CadenceData> = HashMap()
    val heartRateData: HashMap<String, HeartRateData> = HashMap()

    /**
     * Keeps only the newest reading per label and redraws the whole list. Other SensorData types
     * are dropped without a redraw.
     */
    fun updateValue(iData: SensorData) {
        if (iData is CadenceData) {
            cadenceDataMap[iData.label] = iData
        } else if (iData is HeartRateData) {
            heartRateData[iData.label] = iData
        } else {
            return
        }
        notifyDataSetChanged()
    }

    override fun onBindItemViewHolder(holder: SensorListItemHolder?, section: Int, position: Int) {
        val type = getSectionHeaderViewType(section)
        // A null device returns before anything is set, so the recycled holder keeps the previous
        // row's content.
        val device = presenter.getDevice(section, position) ?: return
        val context = holder!!.itemView.context
        val deviceType: Int = device.getType()
        val name = device.getName()
        val address = device.getAddress()
        val rssi = presenter.getRssi(address)
        val flags = device.getFlags()
        // The icon needs the stored device model, which is read from Room on the IO dispatcher and
        // applied on the main thread. If no DeviceDisInfo exists for the address, the icon is set
        // with a null model.
        xossCoroutineScope.launch(Dispatchers.IO) {
            val deviceDisInfo: DeviceDisInfo? =
                XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().queryByAddress(address)
            val model = deviceDisInfo?.model
            withContext(Dispatchers.Main) {
                DataBindingAdapters.setDeviceIcon(holder.binding?.ivDeviceImg, deviceType, model)
            }
        }
        holder.binding?.tvDeviceName?.setText(name)
        holder.itemView.setOnClickListener {
            onSensorClickListener?.onClick(device)
        }
        // Only bound devices (section type 1) get the delete popup; other rows clear any
        // long-click listener left by an earlier bound row.
        if (type == 1) {
            // The long-click handler returns true, so the event is consumed and the ordinary
            // click does not fire.
            holder.itemView.setOnLongClickListener { v: View ->
                val popup = PopupMenu(v.context, v)
                popup.inflate(R.menu.device_delete)
                popup.show()
                // Any item in the menu unbinds the device.
                popup.setOnMenuItemClickListener { item -> presenter.unboundDevice(device); true }
                true
            }
        } else {
            holder.itemView.setOnLongClickListener(null)
        }
        when (type) {
            1 -> {
                holder.binding?.llConnected?.visibility = View.VISIBLE
                holder.binding?.llUnConnect?.visibility = View.GONE
                // Connected bound devices get green status text and the rest get grey.
                if (presenter.isConnected(address)) {
                    holder.binding?.tvDeviceState?.setText(R.string.device_sprint_home_status_connected)
                    holder.binding?.tvDeviceState?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_gps_green_color
                        )
                    )
                } else {
                    holder.binding?.tvDeviceState?.setText(R.string.st_disconnected)
                    holder.binding?.tvDeviceState?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_999999
                        )
                    )
                }
                // Device types 2 and 23 report cadence data
                if (deviceType == 2 || deviceType == 23) {
                    holder.binding?.tvDeviceMode?.visibility = View.VISIBLE
                    // Bit one selects the wheel label and bit two the crank label; if both are set
                    // the combined label wins, and if neither is set the mode text is hidden.
                    if (isBitOneSet(flags) && isBitTwoSet(flags)) {
                        holder.binding?.tvDeviceMode?.setText(R.string.device_cadence_label_wheel_and_crank)
                    } else if (isBitOneSet(flags)) {
                        holder.binding?.tvDeviceMode?.setText(R.string.device_cadence_label_wheel_mode)
                    } else if (isBitTwoSet(flags)) {
                        holder.binding?.tvDeviceMode?.setText(R.string.device_cadence_label_crank_mode)
                    } else {
                        holder.binding?.tvDeviceMode?.visibility = View.GONE
                    }
                } else {
                    holder.binding?.tvDeviceMode?.visibility = View.GONE
                }
            }
            2 -> {
                holder.binding?.llUnConnect?.visibility = View.VISIBLE
                holder.binding?.llConnected?.visibility = View.GONE
                holder.binding?.tvDeviceMode?.visibility = View.GONE
                holder.binding?.tvDeviceDes?.visibility = View.GONE
                // RSSI is passed as its absolute value, so for example -60 becomes 60, which
                // getRssiImgRes maps to the 50% icon.
                holder.binding?.imgDeviceRssi?.setBackgroundResource(getRssiImgRes(abs(rssi)))
                holder.binding?.tvRssi?.text = rssi.toString()
            }
        }
        // Heart-rate types 3, 20, 30 and 31 and cadence types 2 and 23 write their live reading
        // into tvDeviceDes. This can make the view visible again after the discovered branch hid
        // it, while other types leave the view as the section branch set it.
        when (deviceType) {
            3, 20, 30, 31 -> setHeartRateData(
                holder.binding?.tvDeviceDes,
                device.getAddress()
            )
            2 -> setCadenceData(holder.binding?.tvDeviceDes, device.getAddress(), flags)
            23 -> setCadenceData(
                holder.binding?.tvDeviceDes,
                device.getAddress(),
                flags
            )
            else -> {
            }
        }
        // getHolder matches on this tag.
        holder.tag = device.getAddress()
        // Each holder is kept once; getHolder returns the first match by tag.
        if (!holders.contains(holder)) holders.add(holder)
    }

    /**
     * The bound header never shows the progress bar, and the discovered header shows it only while
     * the presenter reports scanning.
     */
    override fun onBindSectionHeaderViewHolder(holder: SensorListHeadHolder?, section: Int) {
        val type = getSectionHeaderViewType(section)
        val progress = holder?.binding?.progressBar
        when (type) {
            1 -> {
                progress?.visibility = View.GONE
                holder?.binding?.tvHeaderText?.text = bondedTitle
            }
            2 -> {
                progress?.visibility =
                    if (presenter.isScanning) View.VISIBLE else View.GONE
                holder?.binding?.tvHeaderText?.text = searchingTitle
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): SensorListItemHolder {
        return SensorListItemHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.layout_sensor_list_item,
                parent, false
            )
        )
    }

    /**
     * Sections have no footers, in line with hasFooterInSection returning false.
     */
    override fun onCreateSectionFooterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateSectionHeaderViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): SensorListHeadHolder {
        return SensorListHeadHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_sensor_header_holder, parent, false)
        )
    }

    override fun onBindSectionFooterViewHolder(holder: RecyclerView.ViewHolder?, section: Int) {}

    /**
     * A smaller absolute RSSI means a stronger signal: 25 or less gives 100%, 26 to 50 gives 75%,
     * 51 to 75 gives 50% and anything higher gives 25%. For example, 40 gives the 75% icon.
     */
    private fun getRssiImgRes(rssi: Int): Int {
        return if (rssi <= 25) {
            R.drawable.ic_rssi_p100
        } else if (rssi in 26..50) {
            R.drawable.ic_rssi_p75
        } else if (rssi in 51..75) {
            R.drawable.ic_rssi_p50
        } else {
            R.drawable.ic_rssi_p25
        }
    }

    /**
     * Returns the first tracked holder whose tag equals the address, or null if there is none.
     */
    fun getHolder(address: String): BaseBleSensorViewHolder<String>? {
        return holders.find { holder: BaseBleSensorViewHolder<String> ->
            holder.tag.equals(address)
        }
    }

    /**
     * When bound devices exist, section 0 counts only the bound devices, giving 0 for a null or
     * empty list. Every other section returns presenter.getDeviceCount() as it stands.
     */
    override fun getItemCountForSection(section: Int): Int {
        val totalItemCount = presenter.getDeviceCount()
        if (presenter.hasBoundDevice() && section == 0) {
            val boundDevice = presenter.boundDevices
            return if (boundDevice == null || boundDevice.isEmpty()) 0 else boundDevice.size
        }
        return totalItemCount
    }

    /**
     * Two sections appear only while there are bound devices; otherwise the single section is the
     * discovered list.
     */
    override fun getSectionCount(): Int = if (presenter.hasBoundDevice()) 2 else 1

    override fun getSectionHeaderView(
        parent: ViewGroup?,
        view: View?,
        section: Int,
        type: Int
    ): View? {
        return null
    }

    // Type 1 is the bound-device section, type 2 the discovered-device section
    override fun getSectionHeaderViewType(section: Int): Int {
        // Without bound devices, section 0 maps to type 2, so the same index can change meaning
        // after an unbind.
        if (presenter.hasBoundDevice() && section == 0) {
            return 1
        }
        return 2
    }

    override fun getSectionTitle(section: Int): CharSequence? {
        return null
    }

    override fun hasFooterInSection(section: Int): Boolean {
        return false
    }

    /**
     * True for an argument of 1 or 2, the two values getSectionHeaderViewType produces.
     */
    override fun isSectionHeaderViewType(section: Int): Boolean {
        return section == 1 || 2 == section
    }

    /**
     * Called with the row's device on an ordinary tap.
     */
    interface OnSensorClickListener {
        fun onClick(smartDevice: SmartDevice)
    }

    /**
     * A fresh reading shows rpm when both bits or only bit two is set. With only bit one set, it
     * shows speed: the speed is multiplied by 3.6, so 5.0 becomes 18.0, and SpeedConverter then
     * converts it to the user's unit before it is formatted to one decimal. If neither bit is set,
     * the method returns without changing the view. A missing or stale reading hides the view.
     */
    fun setCadenceData(view: TextView?, address: String, flags: Int) {
        if (cadenceDataMap.containsKey(address)) {
            val cadenceData: CadenceData? = cadenceDataMap[address]
            // A key mapped to null returns here, leaving the view's visibility unchanged.
            if (cadenceData == null) return
            val lastUpdateTime = cadenceData.timestamp
            // Only readings from the last two seconds are shown
            if (System.currentTimeMillis() - lastUpdateTime < 2000) {
                view?.visibility = View.VISIBLE
                val unit = AccountManager.getInstance().getUserProfile().getMeasurement_pref()
                val value: String = if (isBitOneSet(flags) && isBitTwoSet(flags)) {
                    "${cadenceData.cadenceRpm} ${getRpmLabel(AccountManager.getInstance().userProfile.measurement_pref)}"
                } else if (isBitOneSet(flags)) {
                    val speedConverter =
                        SpeedConverter((cadenceData.speed * 3.6).toString())
                    "${formatOneDecimalDouble(
                        speedConverter.getValue(unit)
                    )} ${speedConverter.getUnitLabel(unit)}"
                } else if (isBitTwoSet(flags)) {
                    "${cadenceData.cadenceRpm} ${getRpmLabel(AccountManager.getInstance().userProfile.measurement_pref)}"
                } else return
                view?.text = value
                return
            }
        }
        view?.visibility = View.GONE
    }

    /**
     * Uses the same freshness rule as setCadenceData and shows the bpm value with its label, for
     * example "72" followed by the bpm label. A missing or stale reading hides the view.
     */
    fun setHeartRateData(view: TextView?, address: String) {
        if (heartRateData.containsKey(address)) {
            val heartRateData: HeartRateData? = this.heartRateData[address]
            // A null entry returns without hiding the view.
            if (heartRateData == null) return
            val lastUpdateTime = heartRateData.timestamp
            // Only readings from the last two seconds are shown
            if (System.currentTimeMillis() - lastUpdateTime < 2000) {
                view?.visibility = View.VISIBLE
                val hrValue = heartRateData.bpm
                view?.text = "$hrValue ${getBpmLabel(AccountManager.getInstance().userProfile.measurement_pref)}"
                return
            }
        }
        view?.visibility = View.GONE
    }
}
