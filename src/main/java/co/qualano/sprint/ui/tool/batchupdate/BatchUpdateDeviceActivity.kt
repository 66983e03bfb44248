/*
 * Scans for BLE devices with FastBle, lists them through BatchUpdateDeviceAdapter, lets the user
 * pick a firmware file and emails a zipped log. initView configures BleManager and wires the
 * buttons. Scan hits go through onDevice into the devices map, which is keyed by MAC, and the
 * map's values are pushed to the adapter. scanCallback being non-null is what the search button
 * reads as "scanning". logRegister is shared with the adapter. The firmware path lives only in
 * tvFirmWare's text, which onActivityResult writes and the adapter reads through
 * onGetFirmwarePath.
 */
package co.qualano.sprint.ui.tool.batchupdate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityBatchUpdateDeviceBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.PostMan
import co.qualano.sprint.utils.SystemUtil
import co.qualano.sprint.utils.ZipUtil
import co.qualano.sprint.widget.GeneralLineItemDecoration
import app.util.FileUriUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.lorvodex.lib.common.BaseApplication
import util.DecimalRounding
import java.io.File
import java.util.Locale

class BatchUpdateDeviceActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_batch_update_device
) : BaseDBActivity<ActivityBatchUpdateDeviceBinding>() {
    /**
     * Non-null exactly while this activity has started a scan and not stopped it through the
     * search button or onDestroy.
     */
    var scanCallback: BleScanCallback? = null
    /**
     * BleManager must be initialised before it is configured: one reconnect attempt with a 5000 ms
     * interval, 20-byte split writes, a 10000 ms connect timeout and a 5000 ms operation timeout.
     */
    override fun initView(binding: ActivityBatchUpdateDeviceBinding) {
        BleManager.getInstance().init(App.get())
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000)
            .setSplitWriteNum(20)
            .setConnectOverTime(10000)
            .setOperateTimeout(5000)
        // A negative timeout keeps scanning until it is cancelled
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(-1)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        // Toggles scanning. A running scan is cancelled and the UI restored; otherwise a new
        // callback is created and the scan starts.
        binding.tvSearch.setOnClickListener {
            if (scanCallback != null) {
                binding.tvSearch.text = "Search"
                binding.editNameFilter.isEnabled = true
                binding.tvProgressSearch.visibility = View.GONE
                BleManager.getInstance().cancelScan()
                scanCallback = null
            } else {
                binding.tvSearch.text = "Stop Search"
                // The name filter is locked during a scan, so the text onDevice compares against
                // stays the same for the whole scan.
                binding.editNameFilter.isEnabled = false
                binding.tvProgressSearch.visibility = View.VISIBLE
                scanCallback = object : BleScanCallback() {
                    override fun onScanStarted(success: Boolean) {}
                    // A device can be reported many times; onDevice absorbs repeats by overwriting
                    // its MAC entry.
                    override fun onScanning(bleDevice: BleDevice?) {
                        if (bleDevice != null) {
                            onDevice(bleDevice)
                        }
                    }

                    override fun onScanFinished(scanResultList: List<BleDevice>?) {}
                }
                BleManager.getInstance().scan(scanCallback)
            }
        }
        // Disconnects every device, empties both the map and the adapter, resets the search UI and
        // cancels any running scan.
        binding.tvClear.setOnClickListener {
            BleManager.getInstance().disconnectAllDevice()
            devices.clear()
            adapter.clear()
            adapter.setNewInstance(ArrayList<BleLogDevice>())
            binding.tvSearch.text = "Search"
            binding.editNameFilter.isEnabled = true
            binding.tvProgressSearch.visibility = View.GONE
            if (scanCallback != null) {
                BleManager.getInstance().cancelScan()
            }
        }
        // The email always carries device brand, model, language and system version; the log is
        // attached only when logRegister reports a non-empty path.
        binding.tvSendLog.setOnClickListener {
            val email = PostMan.Email()
                .sendTo("batch.log@mail.example")
                .setTitle("BatchUpdate Log from " + AccountManager.getInstance()
                    .userProfile.name)
                .setBody(
                    "From \n\n\n\n\n " + SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," +
                            SystemUtil.getSystemLanguage() + "," + SystemUtil.getSystemVersion() + "," + DecimalRounding.getInfo()
                )
            if (logRegister.getFileAbsPath().length > 0) {
                try {
                    val zipFile = File(App.get().getExternalDir(4), "BatchUpdateLog.zip")
                    var isNewFileCreateSuccess = true
                    if (!zipFile.exists()) {
                        isNewFileCreateSuccess = zipFile.createNewFile()
                    }
                    // The log is zipped into the file when it already existed or was just created.
                    // Any exception from zipping or attaching is printed, and the email still goes
                    // out.
                    if (isNewFileCreateSuccess) {
                        ZipUtil.Zip(logRegister.getFileAbsPath(), zipFile.path)
                    }
                    email.putFile(this, zipFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs whether or not the attachment step succeeded.
            PostMan.senEmail(this, email, "Choose Email Client")
        }
        binding.recyclerViewDevice.adapter = adapter
        // Vertical scrolling follows isVerticalScrollEnabled, which the adapter listener clears
        // while a row's scroll view is touched. The list stays still during that gesture.
        binding.recyclerViewDevice.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return isVerticalScrollEnabled
                }
            }
        binding.recyclerViewDevice.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewDevice.addItemDecoration(
            GeneralLineItemDecoration().apply {
                // Draws a 1.5 dp line in color_eb between rows.
                decorationHeight = DensityUtil.dp2px(1.5f)
                decorationColor =
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_eb,
                        null
                    )
            }
        )
        binding.tvChooseFirmware.setOnClickListener {
            chooseFile()
        }
    }

    /**
     * Request code 12 must match the check in onActivityResult, or the picked file is ignored.
     */
    private fun chooseFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 12)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No File Manager", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The scan rule uses a negative timeout, so without this cancel the scan would keep running
     * after the activity is gone.
     */
    override fun onDestroy() {
        if (scanCallback != null) {
            BleManager.getInstance().cancelScan()
            scanCallback = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The chosen file's path is resolved and shown in tvFirmWare; that text is what the
        // adapter later reads as the firmware path.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            if (data != null) {
                val inputUri = data.data
                if (inputUri != null) {
                    binding?.tvFirmWare?.text = FileUriUtils.getPath(context, inputUri)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Built in the init block below. Kotlin runs initialisers in textual order, so logRegister is
     * already set when the adapter receives it; moving init above logRegister would break this.
     */
    val adapter: BatchUpdateDeviceAdapter
    private var isVerticalScrollEnabled =
        true
    /**
     * Keyed by MAC, so a repeat scan hit replaces the entry instead of adding a row.
     */
    val devices: HashMap<String, BleLogDevice> = HashMap()
    var logRegister: LogRegister = LogRegister(
        BaseApplication.get()
            .getExternalDir(
                6
            ) + "/BatchUpdate.log.xoss"
    )

    init {
        adapter = BatchUpdateDeviceAdapter(
            logRegister,
            object : BatchUpdateDeviceAdapter.BatchUpdateAdapterListener {
                override fun onScrollViewTouched(isTouched: Boolean) {
                    isVerticalScrollEnabled = !isTouched
                }
            })
        // Both checks compare only the MAC, so a fresh BleLogDevice for a known MAC counts as the
        // same, unchanged item.
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<BleLogDevice>() {
            override fun areItemsTheSame(
                oldItem: BleLogDevice,
                newItem: BleLogDevice
            ): Boolean {
                return oldItem.bluetoothLeDevice.mac == newItem.bluetoothLeDevice.mac
            }

            override fun areContentsTheSame(
                oldItem: BleLogDevice,
                newItem: BleLogDevice
            ): Boolean {
                return oldItem.bluetoothLeDevice.mac == newItem.bluetoothLeDevice.mac
            }
        })
        // The adapter pulls the path on demand, getting an empty string when the binding or its
        // text is null.
        adapter.onGetFirmwarePath = {
            this@BatchUpdateDeviceActivity.binding?.tvFirmWare?.text?.toString() ?: ""
        }
    }

    /**
     * Scan callbacks can arrive when there is no binding, and such hits are dropped. Each accepted
     * device rebuilds the whole list from the map's values, and HashMap gives no order guarantee.
     */
    fun onDevice(bleDevice: BleDevice) {
        binding ?: return
        val filter = binding!!.editNameFilter.text
        if (filter.length == 0) {
            devices[bleDevice.mac] = BleLogDevice(bleDevice)
            adapter.setNewInstance(devices.values.toMutableList())
        } else {
            // Only devices whose name contains the filter text are listed
            bleDevice.name
                ?.lowercase(Locale.getDefault())
                ?.trim()
                ?.let {
                    // Both sides are lowercased and trimmed. For example, filter " Sprint "
                    // against name "SPRINT-01" compares "sprint-01" with "sprint" and matches.
                    // Unnamed devices never pass a non-empty filter.
                    if (it.contains(binding!!.editNameFilter.text.toString().lowercase(Locale.getDefault()).trim())) {
                        devices[bleDevice.mac] = BleLogDevice(bleDevice)
                        adapter.setNewInstance(devices.values.toMutableList())
                    }
                }
        }
    }
}
