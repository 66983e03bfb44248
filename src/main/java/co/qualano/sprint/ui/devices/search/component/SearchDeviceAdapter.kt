/*
 * Shows scan results in a RecyclerView using two row layouts, one for DFU devices and one for
 * normal devices. addDevice keeps only devices whose type, worked out from the name and scan
 * record, matches searchDeviceType. Each accepted device is added to a private list, and a copy of
 * that list is pushed to the adapter through a diff. Create the adapter with defaultInstance,
 * because convert needs the row types and the diff callback registered there.
 */
package co.qualano.sprint.ui.devices.search.component

import androidx.recyclerview.widget.DiffUtil
import app.ble.gatt.DeviceUtils
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList
import kotlin.math.abs

class SearchDeviceAdapter :
    BaseMultiItemQuickAdapter<BleDescriptionDevice, BaseViewHolder>(ArrayList()) {

    /**
     * The only device type addDevice lets through; while it stays at -1, a device passes only if
     * getDeviceTypeByName returns -1.
     */
    var searchDeviceType = -1

    /**
     * The source list for the adapter's data; addDevice does not check for duplicate addresses.
     */
    private val devicesFound: MutableList<BleDescriptionDevice> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: BleDescriptionDevice) {
        when (holder.itemViewType) {
            TYPE_DFU_DEVICE -> {
                holder.setText(R.id.tv_device_name, item.name)
            }
            // Normal rows also show signal bars and a device icon chosen by the deviceType that
            // addDevice stored; DFU rows show only the name.
            TYPE_NORMAL_DEVICE -> {
                holder.setText(R.id.tv_device_name, item.name)
                holder.setBackgroundResource(
                    R.id.tv_device_rssi,
                    getRssiImgRes(abs(item.rssi))
                )
                //set item device name
                holder.setText(R.id.tv_device_name, item.name)

                //set device img
                DataBindingAdapters.setDeviceIcon(
                    holder.getView(R.id.iv_device_img), item.deviceType, ""
                )
            }
        }
    }

    /**
     * Takes the absolute RSSI. For example, -60 becomes 60, which falls in 51..75 and gives
     * ic_rssi_p50; 25 or less gives full bars, and 76 or more gives the lowest.
     */
    private fun getRssiImgRes(rssi: Int): Int {
        return if (rssi <= 25) {
            R.drawable.ic_rssi_p100
        } else if (26 <= rssi && rssi < 51) {
            R.drawable.ic_rssi_p75
        } else if (51 <= rssi && rssi < 76) {
            R.drawable.ic_rssi_p50
        } else {
            R.drawable.ic_rssi_p25
        }
    }

    fun addDevice(bleDescriptionDevice: BleDescriptionDevice) {

        /**
         * filter device
         */
        val deviceType = DeviceUtils.getDeviceTypeByName(
            bleDescriptionDevice.name.lowercase().trim(),
            bleDescriptionDevice.scanRecord
        )

        if (deviceType != searchDeviceType) {
            return
        }

        // DFU devices go to the top of the list and all others go to the end, in order of arrival.
        if (bleDescriptionDevice.itemType == TYPE_DFU_DEVICE) {
            devicesFound.add(0, bleDescriptionDevice.apply {
                this@apply.deviceType = deviceType
            })
        } else {
            devicesFound.add(
                bleDescriptionDevice.apply {
                    this@apply.deviceType = deviceType
                }
            )
        }

        // Each call passes a new list, so the adapter never holds the same list that devicesFound
        // goes on changing, and the diff compares two separate lists.
        super.setDiffNewData(devicesFound.toMutableList(), null)

    }

    /**
     * Both must be reset; otherwise the next addDevice would bring the old devices back from
     * devicesFound.
     */
    fun clear() {
        super.setNewInstance(ArrayList())
        devicesFound.clear()
    }

    companion object {

        const val TYPE_DFU_DEVICE = 1
        const val TYPE_NORMAL_DEVICE = 2

        fun defaultInstance(): SearchDeviceAdapter {
            val adapter = SearchDeviceAdapter()

            adapter.setDiffCallback(object : DiffUtil.ItemCallback<BleDescriptionDevice>() {
                override fun areItemsTheSame(
                    oldItem: BleDescriptionDevice,
                    newItem: BleDescriptionDevice
                ): Boolean {
                    // A row's identity is its address, so a new object for a known address updates
                    // that row instead of adding one.
                    return oldItem.address == newItem.address
                }

                override fun areContentsTheSame(
                    oldItem: BleDescriptionDevice,
                    newItem: BleDescriptionDevice
                ): Boolean {
                    // Only RSSI changes count as a content change; changes to the name or
                    // deviceType do not redraw the row.
                    return newItem.rssi == oldItem.rssi
                }

            })

            adapter.addItemType(
                TYPE_DFU_DEVICE,
                R.layout.layout_search_dfu_device_item
            )
            adapter.addItemType(
                TYPE_NORMAL_DEVICE,
                R.layout.layout_search_normal_device_item
            )
            return adapter
        }
    }

}
