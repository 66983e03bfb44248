/*
 * Binds SmartDevice entries to bike computer rows that show an icon, a name and a connection
 * state, and lets callers find or remove a row by device address. The icon needs a model read from
 * the Room database. Each bind therefore runs that query on the IO dispatcher and sets the icon
 * back on the main thread, while the name and state are set at once.
 */
package co.qualano.sprint.ui.main.devices

import android.app.Activity
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.ItemBikeComputerDeviceListBinding
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.utils.kt.setDrawableLeft
import co.qualano.sprint.utils.kt.xossCoroutineScope
import app.ble.AppStorageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.module.LoadMoreModule

class DevicesBikeComputerAdater : BaseQuickAdapter<SmartDevice, BaseDataBindingHolder<ItemBikeComputerDeviceListBinding>>(R.layout.item_bike_computer_device_list, ArrayList()), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemBikeComputerDeviceListBinding>, item: SmartDevice) {
        holder.dataBinding?.let { binding ->
            xossCoroutineScope.launch(Dispatchers.IO) {
                val context = App.get()
                // model is null when no stored record matches the address, and setDeviceIcon
                // receives that null.
                val model = XossRoomDatabase.getInstance(context).getDeviceDisInfoDao().queryByAddress(item.address)?.model
                withContext(Dispatchers.Main) {
                    DataBindingAdapters.setDeviceIcon(binding.imgDeviceIcon, item.type, model)
                }
            }
            binding.txtDeviceName.text = item.name
            if (AppStorageHelper.isConnectedAddress(item.address)) {
                binding.txtDeviceState.setText(R.string.device_sprint_home_status_connected)
                // The view's context is cast to Activity, so the list must be hosted in an
                // Activity context or this cast throws.
                binding.txtDeviceState.setDrawableLeft(R.drawable.shape_green_8dp_dot, binding.txtDeviceState.context as Activity)
            } else {
                binding.txtDeviceState.setText(R.string.st_offline)
                // Clears any dot that a reused row may keep from an earlier connected device.
                binding.txtDeviceState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    fun getItemPosition(address: String): Int {
        // Only the first device with a matching address is used; -1 means no device matched.
        data.find { it.address == address }?.let {
            return getItemPosition(it)
        }
        return -1
    }

    fun removeDevice(address: String) {
        val position = getItemPosition(address)
        // An unknown address is ignored rather than passed to removeAt.
        if (position < 0) return
        removeAt(position)
    }
}
