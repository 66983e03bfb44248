/*
 * Shows the firmware-update intro screen for one device: it reads the device information, asks the
 * view model for firmware, and then shows an update offer, a no-update notice or a retry panel.
 * The start helper puts the address and name into intent extras, and initView reads them back.
 * initView then registers a connection watcher that closes the screen on disconnect and calls
 * load. load picks a reader by name prefix and storage check, fills the info text and calls one of
 * the view model's requests. Results reach showLoadResult through the tempFirmwareDetailEntity
 * observer, and failures go to showLoadError.
 */
package co.qualano.sprint.ui.devices.update

import app.ble.AppStorageHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityUpdateDeviceIntroBinding
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.BleManagerDisReader
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.utils.XossDisReader
import co.qualano.sprint.viewmodel.firmware.FirmwareUpdateViewModel
import app.ble.gatt.DeviceMatcher

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the platform uses to create the activity; getLayoutId returns layoutId.
 */
class UpdateDeviceIntroActivity(private val layoutId: Int = R.layout.activity_update_device_intro) :
    BaseDBActivity<ActivityUpdateDeviceIntroBinding>() {

    /**
     * Created in initView and released in onDestroy; as a lateinit field, reading it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var xossDisReader: XossDisReader
    val viewModel: FirmwareUpdateViewModel by viewModelWithScope(SCOPE_FIRM_WARE_UPDATE)
    /**
     * Both fields hold the intent extras, or an empty string when an extra is missing; the retry
     * button and the upgrade launch reuse them.
     */
    var address: String = ""
    var deviceName: String = ""
    override fun getLayoutId(): Int = layoutId

    companion object {
        fun start(context: Context, address: String?, name: String?) {
            val starter = Intent(context, UpdateDeviceIntroActivity::class.java)
            // These keys must match the ones initView reads, and null arguments are stored as
            // empty strings.
            starter.putExtra("EXTRA_DEVICE_ADDRESS", address ?: "")
            starter.putExtra("EXTRA_DEVICE_NAME", name ?: "")
            context.startActivity(starter)
        }
    }

    override fun initView(binding: ActivityUpdateDeviceIntroBinding) {
        setupActionBar(true, true)
        setTitle(getString(R.string.st_firmware_update))
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        // Only onDisconnected acts; the connecting and connected callbacks are empty.
        lifecycle.addObserver(XossDeviceConnectionWatcher(address, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {
            }

            override fun onConnecting() {
            }

            override fun onDisconnected() {
                // Finishing and the toast run on the UI thread, whatever thread the watcher calls
                // from.
                runOnUiThread {
                    finish()
                    toast(R.string.st_disconnected)
                }
            }

        }))
        xossDisReader = XossDisReader(this)
        load(address, deviceName)
        // Before the entity is shown, the text currently in tvDeviceInfo is copied into it: the
        // bare name if no read has finished yet, or the name plus manufacturer, model and version
        // lines once it has.
        viewModel.tempFirmwareDetailEntity.observe(this) {
            showLoadResult(it.apply { deviceInfoString = binding.tvDeviceInfo.text.toString() })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        xossDisReader.destroy()
    }

    /**
     * Shows a cancellable loading dialog and puts the bare name in the info text; one of three
     * device-information readers then decides which firmware request to send.
     */
    fun load(address: String, name: String) {
        showLoadingDialog(R.string.loading, true)
        binding?.tvDeviceInfo?.text = name
        // The prefix check ignores case, so "DFU_x" and "dfu_x" both take this branch.
        if (name.startsWith("dfu", true)) {
            BleManagerDisReader(context).read(address) { manufacture, firmwareVersion, hardwareVersion, model, serialNumber ->
                if (manufacture.isNotEmpty() && firmwareVersion.isNotEmpty() && hardwareVersion.isNotEmpty() && model.isNotEmpty() && serialNumber.isNotEmpty()) {
                    runOnUiThread {
                        binding?.tvDeviceInfo?.text =
                            name + " \n " + "${getString(R.string.st_manufacture)}: $manufacture\n " + "${getString(R.string.st_model)}: $model " + "${getString(R.string.st_serial_number)}: $serialNumber \n " + "${getString(R.string.hardware_version)}: $hardwareVersion " + "${getString(R.string.st_firmware_version)}: $firmwareVersion"

                    }

                    // The error callback ignores code and msg, so showLoadError shows only the
                    // generic failure text.
                    viewModel.requestFirmwareForDFUDeviceV3(model, serialNumber, manufacture, firmwareVersion, hardwareVersion, name) { code: Int, msg: String ->
                        showLoadError()
                    }

                } else {
                    if (DeviceMatcher.isNavOrX2pDevice(name)) {
                        showLoadError()
                    } else {
                        viewModel.requestFirmwareForDFUDevice(name) { code: Int, msg: String ->
                            showLoadError()
                        }
                    }
                }
            }
            return
        } else if (AppStorageHelper.isXossDevice(address)) {
            // This reader is used for addresses where AppStorageHelper.isXossDevice returns true;
            // the info text is written directly in its callback.
            xossDisReader.read(address) { manufacture, firmwareVersion, hardwareVersion, model, serialNumber ->
                binding?.tvDeviceInfo?.text = name + " \n " +
                        "${getString(R.string.st_manufacture)}: $manufacture\n " +
                        "${getString(R.string.st_model)}: $model " +
                        "${getString(R.string.st_serial_number)}: $serialNumber \n " +
                        "${getString(R.string.hardware_version)}: $hardwareVersion " +
                        "${getString(R.string.st_firmware_version)}: $firmwareVersion"
                // For names starting with "m1b" or "bc" (any case), only the dialog is dismissed
                // and no firmware is requested, so no result panel appears.
                if (name.startsWith("m1b", true) || name.startsWith("bc", true)) {
                    dismissLoadingDialog()
                } else {
                    viewModel.requestFirmwareForNormalDevice(
                        model,
                        serialNumber,
                        manufacture,
                        firmwareVersion,
                        hardwareVersion
                    ) { code: Int, msg: String ->
                        showLoadError()
                    }
                }

            }
        } else {
            // This branch covers addresses that neither match the "dfu" prefix nor pass
            // isXossDevice, and it handles the values the same way as the branch above.
            BleManagerDisReader(context).read(address) { manufacture, firmwareVersion, hardwareVersion, model, serialNumber ->
                binding?.tvDeviceInfo?.text = name + " \n " +
                        "${getString(R.string.st_manufacture)}: $manufacture\n " +
                        "${getString(R.string.st_model)}: $model " +
                        "${getString(R.string.st_serial_number)}: $serialNumber \n " +
                        "${getString(R.string.hardware_version)}: $hardwareVersion " +
                        "${getString(R.string.st_firmware_version)}: $firmwareVersion"
                if (name.startsWith("m1b", true) || name.startsWith("bc", true)) {
                    dismissLoadingDialog()
                } else {
                    viewModel.requestFirmwareForNormalDevice(
                        model,
                        serialNumber,
                        manufacture,
                        firmwareVersion,
                        hardwareVersion
                    ) { code: Int, msg: String ->
                        showLoadError()
                    }
                }

            }
        }
    }

    /**
     * Each call sets a fresh retry listener that reruns load with the stored address and name;
     * with the default empty msg, the tip ends in an empty line.
     */
    fun showLoadError(msg: String = "") {
        dismissLoadingDialog()
        binding?.apply {
            llPanelLoadFailed.visibility = View.VISIBLE
            tvAction.visibility = View.VISIBLE
            tvTips.text = getString(R.string.load_failed) + "\n$msg"
            tvAction.setText(R.string.tips_try_again)
            tvAction.setOnClickListener { load(address, deviceName) }

        }
    }

    /**
     * When need_update is true, the firmware panel shows the latest version and description and
     * the button starts the upgrade; otherwise the no-update panel shows and the button is hidden.
     */
    fun showLoadResult(firmwareDetailEntity: FirmwareDetailEntity) {
        dismissLoadingDialog()
        if (firmwareDetailEntity.need_update) {
            binding?.apply {
                llPanelFirmware.visibility = View.VISIBLE
                llPanelLoadFailed.visibility = View.GONE
                llPanelNoNeedUpdate.visibility = View.GONE
                tvFirmWareName.text = firmwareDetailEntity.latest_firmware_version
                tvFirmWareDesc.text = firmwareDetailEntity.latest_firmware_description
                tvAction.visibility = View.VISIBLE
                tvAction.setText(R.string.device_sprint_upgrade_version_upgrade_now)
                tvAction.setOnClickListener {
                    // 只要这里触发升级直接关掉扫描连接
                    XossAutoConnector.getInstance().stop()
                    // The firmware entity is passed to the download screen, and the caller
                    // receives RESULT_OK when this screen finishes.
                    UpdateDeviceDownloadActivity.start(
                        this@UpdateDeviceIntroActivity,
                        deviceName,
                        address,
                        firmwareDetailEntity
                    )
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        } else {
            binding?.apply {
                llPanelNoNeedUpdate.visibility = View.VISIBLE
                llPanelLoadFailed.visibility = View.GONE
                llPanelFirmware.visibility = View.GONE
                tvAction.visibility = View.GONE
            }
        }
    }

}
