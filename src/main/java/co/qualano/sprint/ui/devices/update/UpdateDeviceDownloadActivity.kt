/*
 * Downloads a device's firmware package, or reuses a cached copy, and then hands it to the screen
 * that pushes it to the device. The companion start() packs the device name, the address and the
 * firmware entity into the intent, and initView reads them back. initView then listens for
 * download broadcasts, watches the device connection and calls loadFirmware. loadFirmware either
 * jumps straight to goUpdate or starts DownloadService and records the URL in tempDownloadUrl. The
 * receiver acts only on broadcasts for that URL, and a completed download also ends in goUpdate.
 */
package co.qualano.sprint.ui.devices.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.annotation.LayoutRes
import co.qualano.sprint.databinding.ActivityUpdateDeviceDownloadBinding
import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.service.DownloadService
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import com.lorvodex.lib.common.BaseApplication
import java.io.File

class UpdateDeviceDownloadActivity(@LayoutRes private val layoutId: Int = co.qualano.sprint.R.layout.activity_update_device_download) :
    BaseDBActivity<ActivityUpdateDeviceDownloadBinding>() {
    /**
     * Null when the intent lacks the extra; loadFirmware and goUpdate then do nothing and the
     * screen stays idle.
     */
    var firmwareDetailEntity: FirmwareDetailEntity? = null
    var deviceName = ""
    var address = ""
    /**
     * Empty until goDownload runs; broadcasts whose uri differs from this value are ignored.
     */
    var tempDownloadUrl = ""


    override fun initView(binding: ActivityUpdateDeviceDownloadBinding) {
        // Both branches register the same three actions; on Android 13 and later the export flag
        // is required, and RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                broadcastReceiver, IntentFilter().apply {
                    addAction("im.evrolio.download_completed")
                    addAction("im.evrolio.download_fail")
                    addAction("im.evrolio.download_progress")
                }, RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                broadcastReceiver, IntentFilter().apply {
                    addAction("im.evrolio.download_completed")
                    addAction("im.evrolio.download_fail")
                    addAction("im.evrolio.download_progress")
                }
            )

        }
        // Missing extras become empty strings rather than null.
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""
        firmwareDetailEntity =
            intent.getSerializableExtra("EXTRA_DEVICE_FIRMWARE_BEAN") as FirmwareDetailEntity?

        lifecycle.addObserver(
            XossDeviceConnectionWatcher(
                address, object : XossDeviceConnectionWatcher.ConnectionListener {
                    override fun onConnected() {

                    }

                    override fun onConnecting() {
                    }

                    override fun onDisconnected() {
                        // Wrapped in runOnUiThread so finishing and toasting work whatever thread
                        // the watcher calls back on.
                        runOnUiThread {
                            finish()
                            toast(co.qualano.sprint.R.string.st_disconnected)
                        }
                    }

                }
            )
        )

        // Runs last, after the extras are read and the receiver is registered, so early progress
        // broadcasts are not lost.
        loadFirmware()
    }

    private fun goDownload(firmwareDetailEntity: FirmwareDetailEntity) {
        DownloadService.download(
            this,
            firmwareDetailEntity.latest_firmware_url,
            firmwareDetailEntity.firmwareLocalPath,
            false
        )
        tempDownloadUrl = firmwareDetailEntity.latest_firmware_url
        // Shows the progress panel at 0 at once, before any progress broadcast arrives.
        showDownloadingProgress(0)
    }

    private fun loadFirmware() {
        // The cache name joins model, hardware_version, dfu and latest_firmware_version with no
        // separator, e.g. "X1", "2", "a" and "1.0" give "X12a1.0.zip" under the external dir; if
        // that file exists the download is skipped.
        firmwareDetailEntity?.let { firmwareDetailEntity ->

            val destinationFile = File(
                BaseApplication.get()
                    .getExternalDir(4).toString()
                        + File.separator
                        + firmwareDetailEntity.model + firmwareDetailEntity?.hardware_version
                        + firmwareDetailEntity.dfu + firmwareDetailEntity?.latest_firmware_version + ".zip"
            )
            if (destinationFile.exists()) {
                goUpdate(destinationFile.absolutePath)
            } else {
                // Storing the path here makes DownloadService write to the same file that the
                // exists() check looks for on a later run.
                firmwareDetailEntity.firmwareLocalPath =
                    destinationFile.absolutePath
                goDownload(firmwareDetailEntity)
            }
        }
    }

    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an unknown action falls through and does nothing.
            when (intent?.action) {
                "im.evrolio.download_completed" -> {
                    val downloadUrl = intent.getStringExtra("im.evrolio.uri")
                    // A missing output path becomes an empty string and is still passed to
                    // goUpdate.
                    val firmwarePath =
                        intent.getStringExtra("im.evrolio.output_path") ?: ""
                    if (downloadUrl == tempDownloadUrl) {
                        goUpdate(firmwarePath)
                    }
                }

                "im.evrolio.download_fail" -> {
                    val downloadUrl = intent.getStringExtra("im.evrolio.uri")
                    if (downloadUrl == tempDownloadUrl) {
                        showDownloadFailed()
                    }
                }

                "im.evrolio.download_progress" -> {
                    val downloadUrl = intent.getStringExtra("im.evrolio.uri")
                    if (downloadUrl == tempDownloadUrl) {
                        // A missing progress extra shows as 0.
                        val progress = intent.getIntExtra("im.evrolio.progress", 0)
                        showDownloadingProgress(progress)
                    }
                }
            }
        }
    }

    /**
     * Tapping "try again" reruns loadFirmware, which checks the cache again before downloading.
     * Does nothing while binding is null.
     */
    private fun showDownloadFailed() {
        binding?.run {
            llDownloadFailed.visibility = View.VISIBLE
            tvTryAgain.visibility = View.VISIBLE
            llPanelProcess.visibility = View.GONE
            tvDeviceInfo.text = firmwareDetailEntity?.deviceInfoString
            tvTryAgain.setOnClickListener {
                loadFirmware()
            }
        }
    }

    /**
     * Hides the failure panel, so a retry clears the old error.
     */
    private fun showDownloadingProgress(progress: Int) {
        binding?.run {
            llDownloadFailed.visibility = View.GONE
            tvTryAgain.visibility = View.GONE
            llPanelProcess.visibility = View.VISIBLE
            donutProgress.progress = progress
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Overwrites firmwareLocalPath with the path actually found or downloaded, opens the update
     * screen and finishes this one.
     */
    fun goUpdate(path: String) {
        firmwareDetailEntity?.let { firmwareDetailEntity ->
            firmwareDetailEntity.firmwareLocalPath = path
            UpdateDeviceUpdateToDeviceActivity.start(
                this,
                deviceName,
                address,
                firmwareDetailEntity
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered; any exception is
        // swallowed so teardown continues.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (_: Exception) {

        }
    }

    companion object {
        /**
         * Uses the same extra keys that initView reads; the entity travels as a Serializable
         * extra.
         */
        fun start(
            context: Context,
            deviceName: String,
            address: String,
            firmwareDetailEntity: FirmwareDetailEntity
        ) {
            val intent = Intent(context, UpdateDeviceDownloadActivity::class.java)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", address)
            intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
            intent.putExtra("EXTRA_DEVICE_FIRMWARE_BEAN", firmwareDetailEntity)
            context.startActivity(intent)
        }
    }
}
