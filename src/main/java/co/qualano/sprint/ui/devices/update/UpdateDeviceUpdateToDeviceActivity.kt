/*
 * Puts a Bluetooth device into DFU mode and then uploads a firmware file to it, showing progress,
 * success or failure on one screen. initView reads the intent extras and calls uploadToDevice.
 * That method picks a way into DFU mode, scans for the address the device reports, and then calls
 * goDFUUpload, which drives DFUUploadManager through three callbacks. isOnDfuUpdateMode is shared
 * state: once the upload starts it blocks goError and the back button, and no shown code sets it
 * back to false.
 */
package co.qualano.sprint.ui.devices.update

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.annotation.LayoutRes

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityUpdateDeviceUpdateToDeviceBinding
import co.qualano.sprint.dfu.DfuService
import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.BleCompatScannerUtil
import co.qualano.sprint.ui.devices.utils.BleManagerDFUUtils
import co.qualano.sprint.ui.devices.utils.DFUUploadManager
import co.qualano.sprint.ui.devices.utils.XossDFUUtils
import co.qualano.sprint.viewmodel.firmware.FirmwareUpdateViewModel

import co.qualano.sprint.utils.kt.runOnMainThread

import app.ble.AppStorageHelper

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Android needs to create the activity.
 */
class UpdateDeviceUpdateToDeviceActivity(@LayoutRes private val layoutId: Int = R.layout.activity_update_device_update_to_device)
    : BaseDBActivity<ActivityUpdateDeviceUpdateToDeviceBinding>() {

    override fun getLayoutId(): Int = layoutId
    var firmwareDetailEntity: FirmwareDetailEntity? = null
    var isOnDfuUpdateMode: Boolean = false
    var xossDFUUtils: XossDFUUtils? = null

    val viewModel: FirmwareUpdateViewModel by viewModelWithScope("SCOPE_FIRM_WARE_UPDATE")

    var address: String = ""
    var deviceName: String = ""

    companion object {
        /**
         * The extra keys must match the ones initView reads back.
         */
        fun start(context: Context, deviceName: String, address: String, firmwareDetailEntity: FirmwareDetailEntity) {
            val intent = Intent(context, UpdateDeviceUpdateToDeviceActivity::class.java)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", address)
            intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
            intent.putExtra("EXTRA_DEVICE_FIRMWARE_BEAN", firmwareDetailEntity)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityUpdateDeviceUpdateToDeviceBinding) {
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME").orEmpty()
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS").orEmpty()
        // If the extra is missing, the entity stays null, so uploadToDevice shows the loading
        // dialog but starts nothing.
        firmwareDetailEntity = intent.getSerializableExtra("EXTRA_DEVICE_FIRMWARE_BEAN") as FirmwareDetailEntity?
        binding.tvDeviceInfo.text = firmwareDetailEntity?.deviceInfoString
        binding.tvContact.text = getString(R.string.if_you_have_any_questions_please_send_the_screenshot_to_s, "support@company.example")
        binding.tvFirmWareName.text = firmwareDetailEntity?.latest_firmware_version
        uploadToDevice()
    }

    private fun goDFUUpload(deviceName: String, address: String) {
        // A scan that completes after the screen has closed starts no upload.
        if (isFinishing || isDestroyed) return
        // This is set before the upload begins, so a late goError from the entry or scan path
        // cannot replace the progress panel, and back presses are ignored from here on.
        isOnDfuUpdateMode = true
        dismissLoadingDialog()
        firmwareDetailEntity?.run {
            // The three lambdas handle success, progress (a percent value) and failure (a
            // message). Each one switches to the main thread before touching views, and binding is
            // null-checked.
            DFUUploadManager(
                    context,
                    DfuService::class.java,
                    {
                        runOnMainThread {
                            binding?.run {
                                sendMessage(R.id.msg_x2p_dfu_success)
                                llPanelProcess.visibility = View.VISIBLE
                                llUploadFailed.visibility = View.GONE
                                tvTips.visibility = View.GONE
                                // The percentage text is made transparent so that only the success
                                // icon shows inside the ring.
                                donutProgress.textColor = Color.TRANSPARENT
                                donutProgress.invalidate()
                                imgSuccess.visibility = View.VISIBLE
                                tvState.text = getString(R.string.update_completed)
                                tvFirmWareName.visibility = View.GONE
                                tvOk.text = getString(R.string.ok)
                                tvOk.visibility = View.VISIBLE
                                tvOk.setOnClickListener {
                                    sendMessage(R.id.msg_close_device_home)
                                    finish()
                                }
                            }
                        }
                    },
                    { percent ->
                        runOnMainThread {
                            binding?.run {
                                llPanelProcess.visibility = View.VISIBLE
                                llUploadFailed.visibility = View.GONE
                                donutProgress.progress = percent
                            }
                        }
                    },
                    { message ->
                        runOnMainThread {
                            binding?.run {
                                llUploadFailed.visibility = View.VISIBLE
                                llPanelProcess.visibility = View.GONE
                                tvClose.visibility = View.VISIBLE
                                tvClose.setOnClickListener { finish() }
                                tvOk.visibility = View.VISIBLE
                                tvOk.text = getString(R.string.tips_try_again)
                                // A retry uploads again to the same address, the DFU-mode one
                                // found by the scan, without entering DFU mode again. The button
                                // is hidden once the retry has started.
                                tvOk.setOnClickListener {
                                    goDFUUpload(deviceName, address)
                                    tvOk.visibility = View.GONE
                                }
                            }
                            snackLong(message)
                        }
                    }
            ).upload(deviceName, address, firmwareLocalPath)
        }
    }


    /**
     * This only changes the screen while the upload has not started. After that point, failures
     * are shown by the upload's own error callback.
     */
    private fun goError() {
        runOnMainThread {
            if (!isOnDfuUpdateMode) {
                dismissLoadingDialog()
                binding?.run {
                    llUploadFailed.visibility = View.VISIBLE
                    llPanelProcess.visibility = View.GONE
                    tvClose.visibility = View.VISIBLE
                    tvClose.setOnClickListener {
                        finish()
                    }
                }
            }
        }
    }

    private fun uploadToDevice() {
        showLoadingDialog(R.string.loading, true)
        firmwareDetailEntity?.run {
            // A device whose name contains "dfu" is already in DFU mode
            if (deviceName.lowercase().trim().contains("dfu")) {
                goDFUUpload(deviceName, address)
            } else {
                // AppStorageHelper.isValidAddress decides which helper switches the device into
                // DFU mode. Only the XossDFUUtils path keeps an instance, which onBackPressed
                // later uses to exit.
                if (AppStorageHelper.isValidAddress(address)) {
                    xossDFUUtils = XossDFUUtils()
                    xossDFUUtils?.enterDfu(this@UpdateDeviceUpdateToDeviceActivity,
                            address,
                            deviceName, { newAddress ->
                        BleCompatScannerUtil(newAddress, 20_000, {
                            goDFUUpload(deviceName, newAddress)
                        }, {
                            goError()
                        }).scan()
                    }, {
                        goError()
                    })
                } else {
                    BleManagerDFUUtils.enterDfu(address, { newAddress ->
                        BleCompatScannerUtil(newAddress, 20_000, {
                            goDFUUpload(deviceName, newAddress)
                        }, {
                            goError()
                        }).scan()
                    }, {
                        goError()
                    })
                }
            }
        }
    }

    /**
     * super.onBackPressed is never called. While uploading, back does nothing; before that, it
     * leaves DFU mode (on the XossDFUUtils path only, since the field is otherwise null) and
     * closes the screen.
     */
    override fun onBackPressed() {
        if (!isOnDfuUpdateMode) {
            xossDFUUtils?.exitDfu()
            finish()
        }
    }


}
