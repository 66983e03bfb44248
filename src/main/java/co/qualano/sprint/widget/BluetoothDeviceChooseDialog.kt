/*
 * Shows Bluetooth devices in a transparent AlertDialog, with an add-new footer row under the list.
 * The dialog is built once in init, and show() wires the RecyclerView, fills the adapter and
 * displays it. Tapping a device passes that device to onItemClickCallBack, and tapping the footer
 * calls onAddNewClickCallBack. Either tap then dismisses the dialog.
 */
package co.qualano.sprint.widget

import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutBluetoothDeviceFooterAddNewBinding
import co.qualano.sprint.databinding.LayoutHomeChooseDeviceDialogBinding
import co.qualano.sprint.databinding.LayoutMainChooseDeviceItemBinding
import co.qualano.sprint.utils.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class BluetoothDeviceChooseDialog(
        private val context: Context,
        private val deviceType: Int = 28,
        private val bluetoothDevices: List<BluetoothDevice>,
        private val onItemClickCallBack: (BluetoothDevice) -> Unit = {},
        private val onAddNewClickCallBack: () -> Unit = {},
) {
    val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.transparentDialogStyle)

    private val rootView: LayoutHomeChooseDeviceDialogBinding = LayoutHomeChooseDeviceDialogBinding.inflate(LayoutInflater.from(context))
    private val footerView = LayoutBluetoothDeviceFooterAddNewBinding.inflate(LayoutInflater.from(context)).apply {
        root.setOnClickListener {
            onAddNewClickCallBack.invoke()
            // alertDialog is read at click time, after init has assigned it, even though this
            // listener is created before that field.
            alertDialog?.dismiss()
        }
    }

    // Must stay declared above the init block, because Kotlin runs initializers in text order and
    // a later null assignment would wipe the dialog created there.
    var alertDialog: AlertDialog? = null

    private val bluetoothDeviceAdapter = BluetoothDeviceAdapter().apply {
        addFooterView(footerView.root)
        setOnItemClickListener { _, _, position ->
            onItemClickCallBack.invoke(getItem(position))
            alertDialog?.dismiss()
        }
    }


    init {
        alertDialog = alertDialogBuilder.setView(rootView.root).create()
    }

    fun show() {
        rootView.recyclerView.also { recyclerView ->
            val generalLineItemDecoration = GeneralLineItemDecoration().apply {
                padding = DensityUtil.dp2px(20f)
                decorationHeight = DensityUtil.dp2px(0.5f)
                decorationColor = ResourcesCompat.getColor(context.resources, R.color.color_eb, null)
            }
            recyclerView.addItemDecoration(generalLineItemDecoration)
        }
        rootView.recyclerView.apply {
            adapter = bluetoothDeviceAdapter
            layoutManager = LinearLayoutManager(this@BluetoothDeviceChooseDialog.context)
            itemAnimator = DefaultItemAnimator()
        }
        // setList replaces any rows from an earlier call with the list given to the constructor.
        bluetoothDeviceAdapter.setList(bluetoothDevices)
        alertDialog?.show()
    }


    // Inner so convert can read the dialog's deviceType, which every row gets along with the
    // device address and name.
    inner class BluetoothDeviceAdapter : BaseQuickAdapter<BluetoothDevice, BaseDataBindingHolder<LayoutMainChooseDeviceItemBinding>>(R.layout.layout_main_choose_device_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutMainChooseDeviceItemBinding>, item: BluetoothDevice) {
            holder.dataBinding?.also {
                it.deviceAddress = item.address
                it.deviceName = item.name
                it.deviceType = deviceType
            }
        }
    }
}
