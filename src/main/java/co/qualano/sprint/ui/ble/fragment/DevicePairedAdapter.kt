/*
 * Binds each paired SmartDevice to a sensor list row, showing its name, its connection state in
 * text and colour, an optional mode label, and an icon chosen from the device type and a stored
 * model. The icon needs a Room lookup by address, so it runs on the IO dispatcher in
 * xossCoroutineScope and is applied later on Main. All other fields are set synchronously inside
 * convert, so they appear before the icon does. The adapter starts with an empty ArrayList as its
 * data list.
 */
package co.qualano.sprint.ui.ble.fragment

import android.view.View
import androidx.core.content.ContextCompat
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.LayoutSensorListItemBinding
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.entity.DeviceDisInfo
import co.qualano.sprint.utils.kt.xossCoroutineScope
import app.ble.AppStorageHelper
import app.ble.gatt.BitFlags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicePairedAdapter : BaseQuickAdapter<SmartDevice, BaseDataBindingHolder<LayoutSensorListItemBinding>>(R.layout.layout_sensor_list_item, ArrayList()) {
    override fun convert(holder: BaseDataBindingHolder<LayoutSensorListItemBinding>, item: SmartDevice) {
        // Look up the stored model off the main thread, then set the icon on the main thread
        xossCoroutineScope.launch(Dispatchers.IO) {
            val deviceDisInfoDao = XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao()
            // When no row matches the address, deviceDisInfo is null and setDeviceIcon receives a
            // null model, so it has only the type to choose from.
            val deviceDisInfo: DeviceDisInfo? = deviceDisInfoDao.queryByAddress(item.address)
            withContext(Dispatchers.Main) {
                DataBindingAdapters.setDeviceIcon(holder.dataBinding?.ivDeviceImg, item.type, deviceDisInfo?.model)
            }
        }
        holder.dataBinding?.tvDeviceName?.text = item.name
        // The address is checked first, so a null or empty address goes straight to the
        // disconnected state without calling AppStorageHelper.
        if (!item.address.isNullOrEmpty() &&
            AppStorageHelper.isConnectedAddress(item.address)
        ) {
            // Text and colour are set in both branches, so a reused row never keeps the previous
            // device's state or colour.
            holder.dataBinding?.tvDeviceState?.text = holder.itemView.context.getString(R.string.device_sprint_home_status_connected)
            holder.dataBinding?.tvDeviceState?.setTextColor(ContextCompat.getColor(context, R.color.color_gps_green_color))
        } else {
            holder.dataBinding?.tvDeviceState?.text = holder.itemView.context.getString(R.string.st_disconnected)
            holder.dataBinding?.tvDeviceState?.setTextColor(ContextCompat.getColor(context, R.color.grey_999999))
        }
        // Only these device types report a wheel/crank mode
        if (item.type == 2
            || item.type == 23
        ) {
            holder.dataBinding?.tvDeviceMode?.visibility = View.VISIBLE
            // The combined case must be tested first; otherwise a device with both flags set would
            // stop at the single-flag wheel branch.
            if (BitFlags.isBitOneSet(item.flags) && BitFlags.isBitTwoSet(item.flags)) {
                holder.dataBinding?.tvDeviceMode?.setText(R.string.device_cadence_label_wheel_and_crank)
            } else if (BitFlags.isBitOneSet(item.flags)) {
                holder.dataBinding?.tvDeviceMode?.setText(R.string.device_cadence_label_wheel_mode)
            } else if (BitFlags.isBitTwoSet(item.flags)) {
                holder.dataBinding?.tvDeviceMode?.setText(R.string.device_cadence_label_crank_mode)
            } else {
                // These device types with neither flag set still hide the label, so only the three
                // labelled cases show it.
                holder.dataBinding?.tvDeviceMode?.visibility = View.GONE
            }
        } else {
            holder.dataBinding?.tvDeviceMode?.visibility = View.GONE
        }
    }


}
