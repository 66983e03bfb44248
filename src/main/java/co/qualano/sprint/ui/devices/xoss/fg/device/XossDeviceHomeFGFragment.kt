/*
 * Shows the home screen for one paired device: connection state, firmware version or update
 * prompt, storage use, satellite data expiry, last sync time, an auto-sync switch, and entries to
 * settings, storage, map, route book, data layouts, manuals and support pages. The device's type,
 * address and name are put into the arguments by newInstance or setUpDeviceInfo and read back in
 * onCreate, which initialises the address-scoped view model. onCreate then wires flow collectors
 * and LiveData observers that push view model state into the binding through the refresh methods.
 * initView installs the action handler that the layout's buttons call. Two result launchers
 * registered at construction return from the settings and storage screens, to remove the device or
 * re-sync chosen workouts.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.FragmentXossDeviceHomeFgActivityBinding
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.devices.search.SearchDeviceActivity
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.fg.device.map.XossDeviceFGMapManageActivity
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGDeviceRouteBookActivity
import co.qualano.sprint.ui.devices.xoss.fg.setting.XossDeviceFGSettingEntryActivity
import co.qualano.sprint.ui.devices.xoss.fg.storage.XossDeviceFGStorageManageActivity
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManager
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryActivity
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateUI
import co.qualano.sprint.ui.tool.PDFActivity
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.ui.web.bridge.DataLayoutBridgeActivity
import co.qualano.sprint.ui.web.bridge.KeyDataLayoutBridgeActivity
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.utils.XossModelUtil
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.observeOnce
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.widget.RemoveDeviceBottomSheetDialog
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import java.util.ArrayList
import analytics.AnalyticsEvents
import app.ble.gatt.FirmwarePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XossDeviceHomeFGFragment :
    BaseDBFragment<FragmentXossDeviceHomeFgActivityBinding>(R.layout.fragment_xoss_device_home_fg_activity) {

    /**
     * Set only by onGoDataLayer for type 13, which first asks for the common settings; the
     * settingLiveData observer in onCreate then opens the data layout screen and clears the flag,
     * so one tap gives one launch.
     */
    var isGoDataLayout: Boolean = false

    /**
     * Registered in init and used by goSetting, so a RESET_DEVICE_FLAG result from the settings
     * screen can remove the device.
     */
    private var startSettingActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered in init and used by goStorage, so workouts returned from the storage screen can
     * be synced again.
     */
    private var startStorageActivityLauncher: ActivityResultLauncher<Intent>


    /**
     * This default of 16 is the same fallback onCreate uses when the arguments lack
     * EXTRA_DEVICE_TYPE.
     */
    var deviceType: Int = 16

    var deviceAddress: String = ""
    var deviceName: String = ""

    /**
     * When false, the next checked change of switchAutoSync counts as set by code: the listener
     * then skips persisting and timer refresh, and only sets this back to true.
     */
    var isAutoSyncCheckedByUser = true
    /**
     * Lazy, so the scope key takes deviceAddress as it is at first access; onCreate assigns the
     * address from the arguments before touching the view model, so fragments for different
     * addresses get separate view models.
     */
    val xossFGDeviceViewModel: XossFGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossFGDeviceScope" + deviceAddress,
            XossFGDeviceViewModel::class.java
        )
    }

    /**
     * Latest known firmware version, filled only by non-null values from sprintFirmwareLiveData;
     * goSprintFirmware checks whether it is empty to choose between opening the update screen and
     * requesting firmware details.
     */
    var sprintLastFW = ""

    companion object {
        /**
         * Goes through setUpDeviceInfo, so the values live in the arguments as well as the fields
         * and come back after the system recreates the fragment.
         */
        fun newInstance(deviceType: Int, deviceAddress: String, deviceName: String) =
            XossDeviceHomeFGFragment().apply {
                setUpDeviceInfo(deviceType, deviceAddress, deviceName)
            }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, so both launchers
     * are registered during construction and exist before any goSetting or goStorage call.
     */
    init {
        startSettingActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A missing data intent or extra counts as false, so a plain OK result leaves
                    // the device in place.
                    val resetFlag = it.data?.getBooleanExtra("RESET_DEVICE_FLAG", false) ?: false
                    if (resetFlag) {
                        // Removal starts on the view model before the host activity is finished.
                        xossFGDeviceViewModel.removeDevice()
                        activity?.finish()
                    }
                }
            }
        startStorageActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The extra must be a list whose every element is a WorkoutStruct; map casts
                    // eagerly, so one element of another type throws, the catch logs it, and
                    // nothing from that result is synced.
                    it.data?.let { data ->
                        data.getSerializableExtra("RESULT_RE_SYNC")
                            ?.let { pendingSyncList ->
                                try {
                                    val pendingSyncListWorkoutSturct =
                                        (pendingSyncList as ArrayList<*>).map {
                                            it as WorkoutStruct
                                        }
                                    xossFGDeviceViewModel.syncWorkoutList(
                                        pendingSyncListWorkoutSturct
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }
            }
    }

    /**
     * Picks the permission set by SDK level, then chains the checks with &&: permissions, location
     * permission only on SDKs from M up to below S, GPS enabled, Bluetooth enabled. A failing
     * check stops the chain. grantedCallBack is handed to none of them, so it runs only inside
     * this call when every check returns true.
     */
    fun checkBluetoothPermission(grantedCallBack: () -> Unit = {}) {
        val requestPermissions = if (SensorEnableUtil.isSdkVersionAboveS()) {
            PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S
        } else {
            PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED

        }
        if (checkAndRequestPermissionsWithRationale(requestPermissions, object :
                IPermissionInspector.PermissionRationaleCallback {
                // The confirm callback is wrapped in RationaleActionHandler so the dialog's choice
                // is passed back to the permission request.
                override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback) {
                    BluetoothPermissionDialog.show(
                        parentFragmentManager, RationaleActionHandler(callback)
                    )
                }

                override fun onUnShowRationale() {}
            }) && (SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM() || SensorEnableUtil.checkGPSPermission(
                activity
            )) && SensorEnableUtil.checkGpsEnabled(activity)
            && SensorEnableUtil.checkBluetoothEnable(activity, 11)
        ) {
            grantedCallBack.invoke()
        }
    }

    /**
     * Fills the binding with the device's fixed values and an OFFLINE state, looks up stored
     * device info in the background, installs the action handler, and hooks up the drag-stop
     * control, pull-to-refresh and the auto-sync switch.
     */
    override fun initView(binding: FragmentXossDeviceHomeFgActivityBinding) {


        binding.apply {
            deviceType = this@XossDeviceHomeFGFragment.deviceType
            deviceName = this@XossDeviceHomeFGFragment.deviceName
            xossModelUtil = XossModelUtil.getInstance()
            // Only a starting value; the debounced deviceUIStateStateFlow collector in onCreate
            // replaces it once the fragment is resumed.
            deviceUIState = XossDeviceConstants.DeviceUIState.OFFLINE
            // The Room query runs on IO and the binding is written on Main; when no row matches
            // the address, model and firmware version are set to null.
            xossCoroutineScope.launch(Dispatchers.IO) {
                val queryByAddress =
                    XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao()
                        .queryByAddress(deviceAddress)
                withContext(Dispatchers.Main) {
                    binding.deviceModel = queryByAddress?.model
                    binding.firmwareVersion = queryByAddress?.firmwareVersion
                }
            }
            // The layout calls these methods; disconnect and goConnectStrava do nothing here.
            actionHandler = object : DeviceHomeFGActionHandler {
                override fun connect() {
                    // The device is refreshed and connected only after the whole permission, GPS
                    // and Bluetooth chain in checkBluetoothPermission succeeds.
                    checkBluetoothPermission {
                        refreshDevice()
                    }
                }

                override fun disconnect() {
                    //no-op
                }

                override fun goConnectStrava() {
                    //no-op
                }

                // For type 13, the settings are read first and the launch happens later in the
                // settingLiveData observer through isGoDataLayout; every other type opens the data
                // layout screen at once.
                override fun onGoDataLayer() {

                    resetProgress()
                    if (this@XossDeviceHomeFGFragment.deviceType == 13) {
                        isGoDataLayout = true
                        xossFGDeviceViewModel.getCommonSetting()
                    } else {
                        DataLayoutBridgeActivity.launch(
                            requireContext(),
                            this@XossDeviceHomeFGFragment.deviceType,
                            xossFGDeviceViewModel.deviceModel,
                            deviceAddress,
                            this@XossDeviceHomeFGFragment.deviceName
                        )
                    }

                }

                override fun onGoDfuFirmware() {
                    // dfuDeviceFound holds the address in first and the name in second; while it
                    // is null, the tap does nothing.
                    xossFGDeviceViewModel.dfuDeviceFound?.let {
                        if (this@XossDeviceHomeFGFragment.deviceType == 13) {
                            // For type 13, the firmware screen opens in offline mode with the
                            // found device's address and name, not the fragment's own address.
                            Intent(activity, SprintFirmwareUpdateUI::class.java).apply {
                                this.putExtra(
                                    "extra_is_offline_mode",
                                    true
                                )
                                this.putExtra(
                                    "EXTRA_DEVICE_ADDRESS",
                                    it.first
                                )
                                this.putExtra("EXTRA_DEVICE_NAME", it.second)
                                this.putExtra(
                                    "EXTRA_DEVICE_TYPE",
                                    this@XossDeviceHomeFGFragment.deviceType
                                )
                                startActivity(this)
                            }
                        } else {
                            UpdateDeviceIntroActivity.start(
                                requireContext(),
                                it.first,
                                it.second
                            )
                        }
                    }
                }

                override fun onGoFirmware() {
                    // Nothing happens unless the view model reports the device connected.
                    if (xossFGDeviceViewModel.isConnected()) {
                        if (this@XossDeviceHomeFGFragment.deviceType == 13) {
                            goSprintFirmware()
                        } else {
                            UpdateDeviceIntroActivity.start(
                                requireContext(),
                                deviceAddress,
                                this@XossDeviceHomeFGFragment.deviceName
                            )
                            // Cleared after the update intro starts, on the non-13 path only.
                            xossFGDeviceViewModel.isInitAll = false
                        }
                    }
                }

                override fun onGoManualBook() {
                    // Types other than 13 go through early-return checks: type 16 that is not a
                    // Gen1 model opens a web page picked by isG2PlusDevice, type 26 and type 17
                    // each open their own page, and any other type builds a PDFActivity intent
                    // named by getManualName. For example, a Gen1 type 16 model skips the first
                    // branch and gets the PDF screen. Type 13 builds a WebViewUI intent with a
                    // parsed uri and refresh turned off.
                    val intent = if (this@XossDeviceHomeFGFragment.deviceType != 13) {
                        if (this@XossDeviceHomeFGFragment.deviceType == 16 && !XossModelUtil.getInstance().isGen1Model(this@XossDeviceHomeFGFragment.deviceType, xossFGDeviceViewModel.deviceModel)) {
                            WebViewUI.start(
                                requireContext(),
                                getString(R.string.device_sprint_home_product_manual),
                                if (XossModelUtil.getInstance().isG2PlusDevice(
                                        this@XossDeviceHomeFGFragment.deviceType, xossFGDeviceViewModel.deviceModel
                                    )
                                )
                                    "https://www.vendor.example/#/post/content?article=29"
                                else
                                    "https://www.vendor.example/#/post/content?article=28"
                            )
                            // WebViewUI.start launches its own screen, so the method returns here;
                            // only the PDF and type 13 branches reach startActivity below.
                            return
                        }
                        if (this@XossDeviceHomeFGFragment.deviceType == 26) {
                            WebViewUI.start(
                                requireContext(),
                                getString(R.string.device_sprint_home_product_manual),
                                "https://www.vendor.example/#/post/content?article=30"
                            )
                            return
                        }
                        if (this@XossDeviceHomeFGFragment.deviceType == 17) {
                            WebViewUI.start(
                                requireContext(),
                                getString(R.string.device_sprint_home_product_manual),
                                "https://www.vendor.example/static/manuals/CYCPLUS_M1_MANUAL.pdf"
                            )
                            return
                        }
                        Intent(context, PDFActivity::class.java).apply {
                            putExtra(
                                PDFActivity.PARAM_FILE_NAME,
                                XossDeviceConstants.getManualName(this@XossDeviceHomeFGFragment.deviceType)
                            )
                            putExtra(
                                PDFActivity.PARAM_FILE_TITLE,
                                getString(R.string.device_sprint_home_product_manual)
                            )
                        }
                    } else {
                        Intent(context, WebViewUI::class.java).apply {
                            putExtra(
                                "uri",
                                Uri.parse("https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.vendor.example/src/assets/img/SPRINT-Product%20Manual.pdf")
                            )
                            putExtra(
                                "title",
                                getString(R.string.device_sprint_home_product_manual)
                            )
                            putExtra("extra_disable_refresh_after_finished", true)
                        }
                    }
                    startActivity(intent)
                }

                override fun onGoMap() {
                    // The progress bar is zeroed before leaving, as in onGoDataLayer and
                    // onGoRouteBook.
                    resetProgress()
                    Intent(activity, XossDeviceFGMapManageActivity::class.java).apply {
                        this.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                        this.putExtra("EXTRA_DEVICE_TYPE", this@XossDeviceHomeFGFragment.deviceType)
                        this.putExtra("EXTRA_DEVICE_NAME", this@XossDeviceHomeFGFragment.deviceName)
                        startActivity(this)
                    }
                }

                override fun onGoRouteBook() {

                    resetProgress()

                    Intent(activity, FGDeviceRouteBookActivity::class.java).apply {
                        this.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                        this.putExtra("EXTRA_DEVICE_TYPE", this@XossDeviceHomeFGFragment.deviceType)
                        this.putExtra("EXTRA_DEVICE_NAME", this@XossDeviceHomeFGFragment.deviceName)
                        startActivity(this)
                    }
                }


                override fun onGoSettings() {
                    goSetting()
                }

                override fun onGoStorage() {
                    goStorage()
                }

                override fun onGoSupport() {
                    // Only types 13 and 16 map to a support page; every other type passes an empty
                    // string to WebViewUI.start.
                    val cfgSupportUrl = when (this@XossDeviceHomeFGFragment.deviceType) {
                        13 -> {
                            "https://www.vendor.example/#/post/content?article=16"//SPRINT
                        }
                        16 -> {
                            "https://www.vendor.example/#/post/content?article=15"
                        }
                        else -> {
                            ""
                        }
                    }
                    WebViewUI.start(
                        requireContext(),
                        getString(R.string.st_support),
                        cfgSupportUrl
                    )
                }

                override fun onGoXKeyLayout() {
                    KeyDataLayoutBridgeActivity.launch(
                        requireContext(),
                        this@XossDeviceHomeFGFragment.deviceType,
                        xossFGDeviceViewModel.deviceModel,
                        deviceAddress,
                        this@XossDeviceHomeFGFragment.deviceName
                    )
                }

                override fun openNavigationPanel() {
                    // The back navigation finishes the host activity, not just this fragment.
                    activity?.finish()
                }

                override fun showOptionMenu() {
                    // The popup is anchored to imgOption. The listener returns true for any item,
                    // so every click counts as handled even when no branch matches.
                    PopupMenu(
                        requireContext(),
                        imgOption,
                        Gravity.BOTTOM
                    ).apply {
                        inflate(R.menu.menu_device_home_fg)
                        setOnMenuItemClickListener {
                            when (it.itemId) {
                                R.id.menu_item_remove -> {
                                    // The analytics event is sent before the confirm sheet opens,
                                    // so it records the tap even when the user then cancels; the
                                    // removal itself is left to RemoveDeviceActionHandler.
                                    FirebaseEventUtils.getInstance().send(
                                        AnalyticsEvents.KEY_EVENT_REMOVE_BC_NEW,
                                        BundleWrapper()
                                            .putValue(
                                                "user_id",
                                                AccountManager.getInstance().userId
                                            )
                                            .putValue(
                                                "device_type",
                                                this@XossDeviceHomeFGFragment.deviceType
                                            )
                                            .putValue(
                                                "sn",
                                                xossFGDeviceViewModel.deviceSerialNumber
                                            )
                                    )
                                    RemoveDeviceBottomSheetDialog.show(
                                        parentFragmentManager, RemoveDeviceActionHandler(this@XossDeviceHomeFGFragment)
                                    )
                                }

                                R.id.menu_item_add_new -> {
                                    // The search screen gets the current type and the
                                    // add_new_device flag, and the current activity is then
                                    // finished.
                                    Intent(
                                        activity,
                                        SearchDeviceActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "EXTRA_DEVICE_TYPE",
                                            this@XossDeviceHomeFGFragment.deviceType
                                        )
                                        putExtra("add_new_device", true)
                                        startActivity(this)
                                    }
                                    activity?.finish()
                                }
                            }
                            true
                        }
                        show()
                    }
                }

                override fun syncGNSSDataManually() {
                    // Manual satellite sync runs only while the view model's UI state is
                    // CONNECTED; the completion callback zeroes the progress bar that
                    // updateProgress filled during the transfer.
                    if (xossFGDeviceViewModel.deviceUIStateStateFlow.value == XossDeviceConstants.DeviceUIState.CONNECTED) {
                        xossFGDeviceViewModel.syncSatelliteGNSSDate(
                            requireContext(),
                            1123200
                        ) {
                            resetProgress()
                        }
                    }
                }
            }
            controlDragStopView.setStateChangedCallback {
                // Only state 3 from the drag control triggers the record-state request; a loading
                // dialog covers the request and is dismissed in its completion callback.
                if (it == 3) {

                    showLoadingDialog(R.string.loading, true)
                    xossFGDeviceViewModel.requestDeviceRecordState(
                        2.toByte()
                    ) {
                        dismissLoadingDialog()
                    }
                }
            }
            swipeRefresh.setOnRefreshListener {
                // The last-sync text is redrawn from the cached time at once, then a status
                // request runs and the spinner stops only in its callback.
                refreshLastTransTime()
                xossFGDeviceViewModel.getDeviceStatus {
                    swipeRefresh.isRefreshing = false
                }
            }
            // The stored value is set before the listener is attached, so this first assignment
            // does not fire it.
            switchAutoSync.isChecked =
                SharedManager.getInstance().isThisDeviceAutoSync(deviceAddress, false)
            // On a change by the user the choice is saved per address, turning it on also starts
            // autoInitDevice(true), and the sync timer is refreshed either way.
            switchAutoSync.setOnCheckedChangeListener { _, isChecked ->
                if (isAutoSyncCheckedByUser) {
                    SharedManager.getInstance()
                        .setThisDeviceAutoSync(deviceAddress, isChecked)
                    if (isChecked) {
                        xossFGDeviceViewModel.autoInitDevice(true)
                    }
                    XossDeviceAutoSyncManager.getInstance()
                        .refreshTimerTask(
                            deviceAddress,
                            this@XossDeviceHomeFGFragment.deviceName,
                            this@XossDeviceHomeFGFragment.deviceType
                        )
                } else {
                    isAutoSyncCheckedByUser = true
                }
            }

        }

    }

    /**
     * With a known latest version, it opens the firmware update screen with type 13 fixed and the
     * name taken from a string resource, not the fragment's deviceName field.
     */
    private fun goSprintFirmware() {
        if (sprintLastFW.isNotEmpty()) {
            xossFGDeviceViewModel.firmwareVersion
            xossFGDeviceViewModel.getBattery()

            Intent(context, SprintFirmwareUpdateUI::class.java).apply {
                this.putExtra(
                    "EXTRA_DEVICE_ADDRESS",
                    deviceAddress
                )
                this.putExtra(
                    "EXTRA_DEVICE_NAME",
                    requireContext().getString(R.string.device_sprint_title)
                )
                this.putExtra(
                    "EXTRA_DEVICE_TYPE",
                    13
                )
                startActivity(this)
            }
        } else {
            // Without a known latest version, only firmware details are requested; this tap opens
            // nothing.
            xossFGDeviceViewModel.getDeviceFirmwareDetailEntity(true)
        }
    }


    /**
     * After the view is destroyed, binding is null and the state write is skipped; a CONNECTED
     * state also redraws the last sync time.
     */
    internal fun refreshCurrentDeviceState(state: XossDeviceConstants.DeviceUIState) {
        binding?.deviceUIState = state
        if (state == XossDeviceConstants.DeviceUIState.CONNECTED) {
            refreshLastTransTime()
        }
    }

    internal fun refreshDevice() {
        // The connect request waits until the fragment is resumed; DeviceConnectCallback gets this
        // fragment to report back into.
        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.refreshDeviceStateAndConnect(DeviceConnectCallback(this@XossDeviceHomeFGFragment))
        }
    }

    /**
     * Called by the readDisStateLiveData and firmwareDetailEntityFlow observers. need_update shows
     * the update link and hides the version, otherwise the other way round; a null entity leaves
     * both views as they are. The sprintFirmwareLiveData observer writes the same two views, so
     * the last writer wins.
     */
    internal fun refreshFirmwareInfo() {
        lifecycleScope.launch {
            try {
                xossFGDeviceViewModel.firmwareDetailEntityFlow.value?.let {
                    if (it.need_update) {
                        binding?.tvDeviceFirmWareVersion?.visibility =
                            View.GONE
                        binding?.tvGoFirmwareUpdate?.visibility =
                            View.VISIBLE

                    } else {
                        binding?.tvDeviceFirmWareVersion?.visibility =
                            View.VISIBLE
                        binding?.tvDeviceFirmWareVersion?.text =
                            xossFGDeviceViewModel.firmwareVersion
                        binding?.tvGoFirmwareUpdate?.visibility =
                            View.GONE

                    }


                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * time is read as epoch seconds (scaled by 1000 against currentTimeMillis) and turned into
     * whole days left, rounded down. For example, 2.5 days ahead gives 216000000 / 86400000 = 2,
     * shown in grey; less than one day left, or a past time, becomes 0 and shows the red expired
     * text. Values of 1 or less leave the view unchanged.
     */
    internal fun refreshGNSSExpiredTime(time: Long) {
        if (time > 1) {
            var expiredTime: Long =
                (time * 1000 - System.currentTimeMillis()) / (1000 * 3600 * 24)
            if (expiredTime < 0) {
                expiredTime = 0
            }
            if (expiredTime <= 0) {
                binding?.tvSatelliteExpiresIn?.text = getString(R.string.st_Expired)
                binding?.tvSatelliteExpiresIn?.let {
                    it.text = it.context.getString(R.string.st_Expired)
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.resources,
                            R.color.common_red,
                            null
                        )
                    )
                }
            } else {
                binding?.tvSatelliteExpiresIn?.let {
                    it.text = getString(R.string.st_expires_in_s, expiredTime)
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.resources,
                            R.color.grey_999999,
                            null
                        )
                    )
                }
            }

        }
    }

    /**
     * Values of 1 or less leave the existing text in place; otherwise the time is formatted as a
     * friendly interval inside last_sync_content.
     */
    internal fun refreshLastTransTime() {
        if (xossFGDeviceViewModel.lastTransmissionTime > 1) {
            binding?.deviceActionSyncContent?.text =
                    getString(
                        R.string.last_sync_content,
                        DataBindingAdapters.getFriendlyTimeInterval(
                            requireContext(),
                            xossFGDeviceViewModel.lastTransmissionTime
                        )
                    )

        }
    }

    /**
     * first and second are passed in that order to setStorageMemory, so the producer of
     * memoryUsageFlow must keep the same order.
     */
    internal fun refreshStorageMessage(totalCapacityUsedInfo: Pair<Long, Long>) {
        DataBindingAdapters.setStorageMemory(
            binding?.tvStorage,
            totalCapacityUsedInfo.first,
            totalCapacityUsedInfo.second
        )
    }

    /**
     * 等待800ms，若设备空闲且已连接则刷新设备状态
     */
    fun autoInitDevice() {
        xossCoroutineScope.launch {
            delay(800)
            if (!xossFGDeviceViewModel.isDeviceFreeAndNotInTransmission()) {
                return@launch
            }
            // The status request runs only when the controller exists, reports connected, and the
            // UI state is CONNECTED as well; otherwise the coroutine ends without touching the
            // view.
            xossFGDeviceViewModel.xossDeviceController?.takeIf { it.isConnected() }
                ?.let {
                    if (xossFGDeviceViewModel.deviceUIStateStateFlow.value != XossDeviceConstants.DeviceUIState.CONNECTED) {
                        return@launch
                    }
                    // post queues the spinner on the view's message queue; the status callback
                    // turns it off again.
                    binding?.swipeRefresh?.post {
                        binding?.swipeRefresh?.isRefreshing = true
                    }
                    xossFGDeviceViewModel.getDeviceStatus {
                        binding?.swipeRefresh?.isRefreshing = false
                    }
                }
        }
    }


    fun goSetting() {

        // Gen1 models open the FG settings entry and all others the SG one; launching through
        // startSettingActivityLauncher lets the init block act on a reset result.
        Intent(
            activity,
            if (XossModelUtil.getInstance()
                    .isGen1Model(
                        deviceType,
                        xossFGDeviceViewModel.deviceModel
                    )
            ) XossDeviceFGSettingEntryActivity::class.java else
                XossDeviceSGSettingEntryActivity::class.java

        ).apply {
            this.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            this.putExtra("EXTRA_DEVICE_TYPE", deviceType)
            this.putExtra("EXTRA_DEVICE_NAME", deviceName)
            startSettingActivityLauncher.launch(this)
        }
    }

    fun goStorage() {
        // Launched through startStorageActivityLauncher so a RESULT_RE_SYNC list from the storage
        // screen reaches syncWorkoutList.
        Intent(activity, XossDeviceFGStorageManageActivity::class.java).apply {
            this.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            this.putExtra("EXTRA_DEVICE_TYPE", deviceType)
            this.putExtra("EXTRA_DEVICE_NAME", deviceName)
            startStorageActivityLauncher.launch(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("currFragment", "XossDeviceHomeSGFragment")

        // newInstance/setUpDeviceInfo put the same three values into the arguments, so they are
        // read back and the view model's init is called on every creation, a recreation included.
        arguments?.let {
            deviceAddress =
                it.getString("EXTRA_DEVICE_ADDRESS", null)
            deviceName = it.getString("EXTRA_DEVICE_NAME", null)
            deviceType =
                it.getInt(
                    "EXTRA_DEVICE_TYPE",
                    16
                )
            xossFGDeviceViewModel.init(deviceAddress, deviceName, type = deviceType)
        }

        // launchWhenResumed collectors pause whenever the fragment is below RESUMED and end when
        // it is destroyed; they follow the fragment lifecycle, not the view's, so every refresh
        // method reaches the binding through ?.
        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.progressStateFlow.collect {
                updateProgress(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.workoutSyncIndexStateFlow.collect {
                refreshLastTransTime()
            }
        }

        lifecycleScope.launchWhenResumed {
            // debounce(300) passes a state on only after it has held for 300 ms, so with two
            // states 100 ms apart only the second reaches the UI.
            xossFGDeviceViewModel.deviceUIStateStateFlow.debounce(300).collect {
                refreshCurrentDeviceState(it)
            }
        }
        xossFGDeviceViewModel.readDisStateLiveData.observe(this) {
            // The firmware views are redrawn on Main through xossCoroutineScope each time the
            // device information read reports.
            xossCoroutineScope.launch(Dispatchers.Main) {

                refreshFirmwareInfo()
            }
        }
        // observeOnce handles only the first auto sync completion. The flag is cleared before
        // setting the switch, so the listener treats this as a code change, and set again after,
        // also when the switch already matched and the listener did not fire.
        xossFGDeviceViewModel.autoSyncDoneLiveData.observeOnce(this) {
            isAutoSyncCheckedByUser = false
            //更新switch button选中状态，解决由自动同步回调触发开关的bug
            binding?.switchAutoSync?.isChecked =
                SharedManager.getInstance().isThisDeviceAutoSync(deviceAddress, false)
            isAutoSyncCheckedByUser = true
            // The guide message is sent only when the first auto sync reports true, the address
            // still counts as first-connected, and the model is Gen1; it is delivered 500 ms
            // later.
            if (it && SharedManager.getInstance().isThisDeviceFirstConnect(deviceAddress)) {
                if (XossModelUtil.getInstance()
                        .isGen1Model(
                            deviceType,
                            xossFGDeviceViewModel.deviceModel
                        )
                ) {
                    sendMessageDelayed(
                        R.id.msg_show_guide_fg,
                        500
                    )
                }
            }
        }

        // Each new firmware detail entity redraws the version text and update link.
        xossFGDeviceViewModel.firmwareDetailEntityFlow.observe(this) {
            refreshFirmwareInfo()
        }

        xossFGDeviceViewModel.removeDeviceStateFlow.observe(this) {
            // On success the host activity is finished after the toast; on failure the screen
            // stays with a failure toast.
            if (it) {
                toast(R.string.st_remove_success)
                activity?.finish()
            } else {
                toast(R.string.st_remove_failed)
            }
        }

        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.memoryUsageFlow.collect {
                refreshStorageMessage(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.gnssExpiredTime.collect {
                refreshGNSSExpiredTime(it)
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle runs autoInitDevice on every resume of the fragment lifecycle, not
            // just the first one.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                autoInitDevice()
            }
        }

        // Each tip from the view model is shown as a snackbar with its success flag.
        xossFGDeviceViewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg, it.isSuccess)
        }

        xossFGDeviceViewModel.actionLiveData.observe(this) { messageAction ->
            ContextAction.handle(messageAction.action, LoadingActionHandler(this@XossDeviceHomeFGFragment))
        }

        lifecycleScope.launchWhenResumed {
            // The observer is registered once, when the fragment first reaches RESUMED; the launch
            // for a data layout happens only while isGoDataLayout is set.
            xossFGDeviceViewModel.settingLiveData.observe(
                this@XossDeviceHomeFGFragment
            ) {
                // 设置读取完成后，若由数据页面入口触发则跳转
                if (isGoDataLayout) {
                    isGoDataLayout = false
                    DataLayoutBridgeActivity.launch(
                        requireContext(),
                        deviceType,
                        xossFGDeviceViewModel.deviceModel,
                        deviceAddress,
                        deviceName
                    )
                }
            }
        }

        xossFGDeviceViewModel.sprintFirmwareLiveData
            .observe(this) {

                // A null value keeps the earlier sprintLastFW, so the comparison below falls back
                // to the last version seen.
                if (it != null) {
                    sprintLastFW = it
                }

                val currentVersion =
                    xossFGDeviceViewModel.firmwareVersion
                val newVersion = sprintLastFW

                // When the latest version is not newer than the current firmware, the version is
                // shown and the update link hidden; otherwise the reverse.
                if (!FirmwarePrefs.isNewerVersion(currentVersion, newVersion)) {
                    binding?.tvDeviceFirmWareVersion?.visibility =
                        View.VISIBLE
                    binding?.tvDeviceFirmWareVersion?.text =
                        currentVersion

                    binding?.tvGoFirmwareUpdate?.visibility =
                        View.GONE


                } else {
                    binding?.tvDeviceFirmWareVersion?.visibility =
                        View.GONE
                    binding?.tvGoFirmwareUpdate?.visibility =
                        View.VISIBLE


                }

                // The event is sent on every emission, with the title for type 13 and the raw
                // emitted value, which may be null, as upgrade_version.
                val bundle = BundleWrapper()
                    .putValue(
                        "user_id",
                        AccountManager.getInstance().userId
                    ).putValue(
                        "device_type",
                        XossGHomeViewModel.getTitle(13)
                    ).putValue(
                        "upgrade_version", it
                    )

                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_CLICK_UPGRADE_FIRMWARE,
                    bundle
                )
            }

    }


    /**
     * Returning true subscribes this fragment to message events, so onMessage receives them.
     */
    override fun registerMessageEvent(): Boolean {
        return true
    }

    override fun onMessage(msgId: Int, arg1: Int, arg2: Int, obj: Any?, bundle: Bundle?): Boolean {
        return when (msgId) {
            // Opens storage, then 800 ms later sends the follow-up message for the workout page of
            // the screen just opened; returns true to mark the message handled, and false for any
            // other id.
            R.id.msg_go_to_storage_fg -> {
                goStorage()
                xossCoroutineScope.launch {
                    delay(800)
                    sendMessage(R.id.msg_go_to_storage_workout_fg)

                }
                true
            }
            else -> {
                false
            }
        }
    }

    fun resetProgress() {
        binding?.deviceActionHorProgress?.progress = 0
    }

    /**
     * Sets both the fields and a new arguments Bundle with the same keys onCreate reads;
     * Fragment.setArguments throws once the fragment is added and its state saved, so this must
     * run before that.
     */
    fun setUpDeviceInfo(deviceType: Int, deviceAddress: String, deviceName: String) {
        this.deviceType = deviceType
        this.deviceAddress = deviceAddress
        this.deviceName = deviceName
        arguments = Bundle().apply {
            putString("EXTRA_DEVICE_ADDRESS", deviceAddress)
            putString("EXTRA_DEVICE_NAME", deviceName)
            putInt("EXTRA_DEVICE_TYPE", deviceType)
        }
    }

    /**
     * The float is truncated, not rounded: 42.9 sets the bar to 42.
     */
    fun updateProgress(progress: Float) {
        binding?.deviceActionHorProgress?.progress = progress.toInt()
    }
}
