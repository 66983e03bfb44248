/*
 * Binds each SmartDevice found during a scan to the same sensor row layout, showing its name, raw
 * RSSI and a signal icon. It forces the unconnected section on and hides the connected section,
 * the mode label and the description. As in the paired list, the device icon waits on a Room
 * lookup by address on IO and is applied on Main, but here the device name is also passed to
 * setDeviceIcon. getRssiImgRes maps the signal strength to one of four drawables.
 */
package co.qualano.sprint.ui.ble.fragment

import android.view.View
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.LayoutSensorListItemBinding
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.entity.DeviceDisInfo
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceScanedAdapter
    : BaseQuickAdapter<SmartDevice, BaseDataBindingHolder<LayoutSensorListItemBinding>>(R.layout.layout_sensor_list_item, ArrayList()) {
    override fun convert(holder: BaseDataBindingHolder<LayoutSensorListItemBinding>, item: SmartDevice) {
        // Look up the stored model off the main thread, then set the icon on the main thread
        xossCoroutineScope.launch(Dispatchers.IO) {
            val deviceDisInfoDao = XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao()
            val deviceDisInfo: DeviceDisInfo? = deviceDisInfoDao.queryByAddress(item.address)
            withContext(Dispatchers.Main){
                DataBindingAdapters.setDeviceIcon(holder.dataBinding?.ivDeviceImg, item.type, deviceDisInfo?.model, item.getName())
            }
        }
        holder.dataBinding?.tvDeviceName?.text = item.getName()
        // Every visibility is set on each bind because reused rows may carry another layout's
        // state.
        holder.dataBinding?.llUnConnect?.visibility = View.VISIBLE
        holder.dataBinding?.llConnected?.visibility = View.GONE
        holder.dataBinding?.tvDeviceMode?.visibility = View.GONE
        holder.dataBinding?.tvDeviceDes?.visibility = View.GONE
        // Math.abs turns an RSSI of -60 into 60, which maps to ic_rssi_p50, while tvRssi shows the
        // signed value.
        holder.dataBinding?.imgDeviceRssi?.setBackgroundResource(getRssiImgRes(Math.abs(item.getRssi())))
        holder.dataBinding?.tvRssi?.text = item.getRssi().toString()
    }

    // Maps the absolute RSSI value to a signal-strength icon
    private fun getRssiImgRes(rssi: Int): Int {
        // The ranges are 0–25 for p100, 26–50 for p75, 51–75 for p50, and 76 or more for p25. A
        // smaller absolute value gets the fuller icon, and the final else covers every remaining
        // value.
        if (rssi <= 25) {
            return R.drawable.ic_rssi_p100
        } else if (26 <= rssi && rssi < 51) {
            return R.drawable.ic_rssi_p75
        } else if (51 <= rssi && rssi < 76) {
            return R.drawable.ic_rssi_p50
        } else {
            return R.drawable.ic_rssi_p25
        }
    }

}
