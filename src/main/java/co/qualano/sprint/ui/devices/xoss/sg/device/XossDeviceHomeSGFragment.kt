/*
 * Shows one device's home screen and turns its actions into view-model calls or screen launches.
 * newInstance or setUpDeviceInfo stores the device's address, name and type in the fragment
 * arguments, and onCreate reads them back before first touching the address-scoped view model.
 * onCreate then wires the view model's flows and LiveData to the binding and to refresh helpers.
 * initView builds the action handler, the swipe-refresh and auto-sync controls. During connect,
 * callbacks are handed to the view model; the connect-enable callback runs
 * connectSerialNumberEnable, which ends in autoInitDevice.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import analytics.AnalyticsEvents
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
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
import co.qualano.sprint.databinding.FragmentXossDeviceHomeSgActivityBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManager
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.routebook.DeviceRouteBookActivity
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryActivity
import co.qualano.sprint.ui.devices.xoss.sg.storage.XossDeviceSGStorageManageActivity
import co.qualano.sprint.ui.devices.xoss.sg.xpair.XPairLauncher
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.ui.web.bridge.DataLayoutBridgeActivity
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.utils.XossModelUtil
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.view.IPermissionInspector
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.LostBondStateBottomSheetDialog
import co.qualano.sprint.widget.RemoveDeviceBottomSheetDialog
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.Logger

class XossDeviceHomeSGFragment :
    BaseDBFragment<FragmentXossDeviceHomeSgActivityBinding>
        (R.layout.fragment_xoss_device_home_sg_activity) {

    /**
     * These defaults hold until setUpDeviceInfo or the arguments replace them. A missing type
     * argument in onCreate falls back to the same 16.
     */
    var deviceType = 16
    var deviceAddress = ""
    var deviceName = ""

    /**
     * The scope name embeds deviceAddress, and lazy fixes it on first access. It must therefore
     * not be read before deviceAddress is set; onCreate reads the arguments first. Fragments for
     * the same address pass the same scope name.
     */
    val xossSGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossSGDeviceScope$deviceAddress",
            XossSGDeviceViewModel::class.java
        )
    }

    /**
     * It is assigned in onCreate, so the handlers that call launchForNav rely on onCreate having
     * run.
     */
    lateinit var xPairLauncher: XPairLauncher

    companion object {

        /**
         * This is the entry point for creating the screen, because it routes the values through
         * setUpDeviceInfo and so into the arguments.
         */
        fun newInstance(xossDeviceType: Int, deviceAddress: String, deviceName: String) =
            XossDeviceHomeSGFragment().apply {
                setUpDeviceInfo(xossDeviceType, deviceAddress, deviceName)
            }

    }

    /**
     * Besides setting the fields, it replaces the arguments bundle. The framework restores
     * arguments on recreation, where plain fields are lost. The bundle keys must match the ones
     * onCreate reads.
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

    //startActivityForResult(setting intent, setting activity result)
    private val startSettingActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onStartSettingResult(result)
        }

    /**
     * This launcher is registered the same way. Its result goes to onStorageResult, which may
     * start a workout re-sync.
     */
    private val startStorageActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onStorageResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // The launcher takes the host activity's registry, not the fragment's own. activity is
        // non-null during onCreate of an attached fragment.
        val activityRegistry = activity?.activityResultRegistry!!
        xPairLauncher = XPairLauncher(context, activityRegistry)
        // As a lifecycle observer, the launcher follows this fragment's lifecycle events.
        lifecycle.addObserver(xPairLauncher)

        // Without arguments the fields keep their defaults and the view model's init is not
        // called.
        arguments?.let {
            deviceAddress = it.getString("EXTRA_DEVICE_ADDRESS", null)
            deviceName = it.getString("EXTRA_DEVICE_NAME", null)
            deviceType = it.getInt("EXTRA_DEVICE_TYPE", 16)
            // newInstance/setUpDeviceInfo put the same three values into the arguments, so the
            // view model is initialised here on every creation, a recreation included.
            xossSGDeviceViewModel.init(deviceAddress, deviceName, deviceType)
        }
        Log.d("currFragment", "XossDeviceHomeSGFragment")
        // launchWhenResumed suspends the collection while the fragment is not resumed, so progress
        // updates arrive only on a visible screen. The other launchWhenResumed collectors below
        // behave the same way.
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.progressStateFlow.collect {
                updateProgress(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            // Each (position, total) pair becomes text such as "3/10" for (3, 10) and replaces the
            // sync line in the header.
            xossSGDeviceViewModel.workoutSyncIndexStateFlow.collect { pair ->
                val str = progressIndexSplitString(pair)
                binding?.deviceActionSyncContent?.text = getString(R.string.xoss_device_doing_sync, str)
            }
        }
        lifecycleScope.launchWhenResumed {
            // debounce passes a state on only after 300 ms without a newer one. For example,
            // OFFLINE followed by CONNECTED 200 ms later refreshes the UI once, with CONNECTED.
            xossSGDeviceViewModel.deviceUIStateStateFlow.debounce(300L).collect {
                refreshCurrentDeviceState(it)
            }
        }

        // The observer is bound to the fragment's lifecycle, not the view's. The emitted value is
        // ignored; any emission triggers the refresh.
        xossSGDeviceViewModel.readDisStateLiveData.observe(this) {
            // The refresh is sent to the main dispatcher on a separate scope, so it can run even
            // when this LiveData fires outside the resumed window. The header takes the device
            // information just read.
            xossCoroutineScope.launch(Dispatchers.Main) {
                bindDeviceFields()
                refreshDevice()
            }
        }

        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.gnssExpiredTime.collect {
                refreshGNSSExpiredTime(it)
            }
        }

        // The emitted value is ignored because refreshFirmwareInfo reads the flow's current value
        // itself.
        xossSGDeviceViewModel.firmwareDetailEntityFlow.observe(this) {
            refreshFirmwareInfo()
        }

        // true reports success, tells the host through sendMessage which address was removed, then
        // closes the host. false only shows the failure toast, and the screen stays open.
        xossSGDeviceViewModel.removeDeviceStateFlow.observe(this) {
            if (it) {
                toast(R.string.st_remove_success)
                sendMessage(R.id.remove_device, Bundle().also { b ->
                    b.putString("EXTRA_DEVICE_ADDRESS", deviceAddress)
                })
                activity?.finish()
            } else {
                toast(R.string.st_remove_failed)
            }
        }

        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.memoryUsageFlow.collect {
                refreshStorageMessage(it)
            }
        }

        // repeatOnLifecycle re-runs this block every time the fragment returns to RESUMED, for
        // example after coming back from settings. App models other than the two below do nothing
        // here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val appModel = XossBleManager.appModel
                when (appModel) {
                    XossInfo.APP_MODEL_SPORT -> {
                        // In sport mode, when the device is not free, it requests the record state
                        // with byte 0. The reply callback is empty, so the answer is not used
                        // here.
                        if (!xossSGDeviceViewModel.isDeviceFreeAndNotInTransmission) {
                            xossSGDeviceViewModel.requestDeviceRecordState(0.toByte()) { b ->
                            }
                        }
                    }

                    // In navigation mode, a device still waiting for binding confirmation and not
                    // bound closes this screen and restarts pairing.
                    XossInfo.APP_MODEL_NAVIGATION -> {
                        if (xossSGDeviceViewModel.isThisDeviceWaitingForBindingConfirm() &&
                            !xossSGDeviceViewModel.isDeviceBindSuccess()) {
                            activity?.finish()
                            xPairLauncher.launchForNav()
                        }
                    }
                }
            }
        }

        xossSGDeviceViewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg, it.isSuccess)
        }
        // Each action is dispatched through ContextAction to a handler wrapping this fragment.
        xossSGDeviceViewModel.actionLiveData.observe(this) {
            ContextAction.handle(it.action, DeviceContextActionHandler(this))
        }

        // Only true shows the sheet. Confirming closes the screen and restarts pairing. Declining
        // removes the device through the view model and closes the screen.
        xossSGDeviceViewModel.bondStateLostLiveData.observe(this) {
            if (it) {
                LostBondStateBottomSheetDialog.show(parentFragmentManager, object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                    override fun onPositiveBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment) {
                        activity?.finish()
                        xPairLauncher.launchForNav()
                    }

                    override fun onNegativeBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment) {
                        xossSGDeviceViewModel.removeDevice(false)
                        activity?.finish()
                    }
                })
            }
        }

        // Every error-log emission goes to an ExportLogCollector bound to this fragment, and only
        // while it is resumed.
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.errorLogSharedFlow.collect(ExportLogCollector(this@XossDeviceHomeSGFragment))
        }
    }

    /**
     * The callback runs only when all checks pass, in order, and && stops at the first failure.
     * First comes the permission set, chosen by SDK level. Next is the GPS permission, checked
     * only from M up to below S. Then GPS must be on, and then Bluetooth, with request code 11. If
     * any check fails, the callback is not invoked.
     */
    fun checkBluetoothPermission(grantedCallBack: () -> Unit = {}) {
        val permissions = if (SensorEnableUtil.isSdkVersionAboveS()) {
            PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S!!
        } else {
            PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED!!
        }
        if (checkAndRequestPermissionsWithRationale(
                permissions,
                object : IPermissionInspector.PermissionRationaleCallback {
                    // When a rationale is needed, the Bluetooth dialog is shown. Its handler wraps
                    // the confirm callback so the user's choice can continue the request.
                    override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback) {
                        BluetoothPermissionDialog.show(parentFragmentManager, BluetoothRationaleActionHandler(callback))
                    }

                    // No action is taken when no rationale has to be shown.
                    override fun onUnShowRationale() {
                    }
                }) &&
            (SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM() ||
                SensorEnableUtil.checkGPSPermission(activity)) &&
            SensorEnableUtil.checkGpsEnabled(activity) &&
            SensorEnableUtil.checkBluetoothEnable(activity, 11)
        ) {
            grantedCallBack.invoke()
        }
    }

    override fun initView(binding: FragmentXossDeviceHomeSgActivityBinding) {
        // The model and firmware version are read from Room by address on the IO dispatcher. A
        // missing record sets both to null.
        xossCoroutineScope.launch(Dispatchers.IO) {
            val deviceDao = App.get().let {
                XossRoomDatabase.getInstance(it).getDeviceDisInfoDao()
            }

            val deviceDisInfo = deviceDao.queryByAddress(deviceAddress)
            binding.deviceModel = deviceDisInfo?.model
            binding.firmwareVersion = deviceDisInfo?.firmwareVersion
        }

        // Type and name come from the fields, so initView relies on onCreate having already read
        // the arguments.
        binding.deviceType = deviceType
        binding.deviceName = deviceName

        // The screen starts as OFFLINE until the debounced state flow delivers a state.
        binding.deviceUIState = XossDeviceConstants.DeviceUIState.OFFLINE

        binding.actionHandler = object : DeviceHomeSGActionHandler {
            // connect first passes the permission, GPS and Bluetooth checks. When waitForConnected
            // returns a non-null wait builder, the view-model callbacks are wired to it. connect()
            // is then called whether or not a builder came back.
            override fun connect() {
                checkBluetoothPermission {
                    lifecycleScope.launch {
                        //监听开始等待
                        xossSGDeviceViewModel.waitForConnected {
                            info { "spc5 onShowFindingDevice" }
                            snackLong(getString(R.string.st_finding_device))
                        }?.run {
                            // Both timeouts grow by the time left minus 500 ms. For example, a
                            // timeLeft of 3000 adds 2500 to timeOut and maxTimeOut. A timeLeft
                            // under 500 shrinks them.
                            xossSGDeviceViewModel.onBindingTimerRescheduling = { timeLeft ->
                                val shouldLeftTime = timeLeft - 500L
                                waitBuilder.timeOut += shouldLeftTime
                                waitBuilder.maxTimeOut += shouldLeftTime
                                info { "spc4 onBindingTimerRescheduling：$shouldLeftTime" }
                            }
                            // The bond dialog is skipped once the wait is cancelled. It is also
                            // skipped when a dialog is already shown and an early disconnect is
                            // needed; isDialogShow=true with needEarlyDisconnect=true gives false.
                            xossSGDeviceViewModel.setOnShowMessageDialogComponent { type, isForcedDialog ->
                                val isBondDialogNeedToShow =
                                    !waitBuilder.isDialogShow || !waitBuilder.needEarlyDisconnect
                                if (!waitBuilder.isCanceled && isBondDialogNeedToShow) {
                                    info { "spc4 onShowMessageDialogComponent isBondDialogNeedToShow:$isBondDialogNeedToShow" }
                                    waitBuilder.showBondDialog.invoke(type, isForcedDialog)
                                }
                            }

                            // On a successful bind, a success snack is shown.
                            xossSGDeviceViewModel.onBindSuccessAction = {
                                info { "spc5 onBindSuccessAction" }
                                snack(R.string.st_sync_success, true)
                            }
                            // On a failed bind, a failure snack is shown.
                            xossSGDeviceViewModel.onBindFailedAction = {
                                info { "spc5 onBindFailedAction" }
                                snack(co.qualano.sprint.R.string.st_sync_failed, false)
                            }

                            // When the connection becomes usable, the header is bound and the
                            // device goes through autoInitDevice.
                            xossSGDeviceViewModel.onConnectEnableAction = {
                                info { "spc5 onConnectEnableAction" }
                                connectSerialNumberEnable()
                            }
                        }
                        //连接
                        xossSGDeviceViewModel.connect()
                    }
                }
            }

            // This handler is empty, so a disconnect action does nothing on this screen.
            override fun disconnect() {
            }

            // The update screen opens only while connected; otherwise the tap has no effect.
            // isInitAll is cleared after the start call.
            override fun onGoFirmware() {
                if (xossSGDeviceViewModel.isConnected) {
                    UpdateDeviceIntroActivity.start(
                        requireContext(),
                        deviceAddress,
                        deviceName
                    )
                    xossSGDeviceViewModel.isInitAll = false
                }
            }

            // The found DFU pair's first value goes into the address parameter and its second into
            // the name parameter. When no pair has been found, nothing happens.
            override fun onGoDfuFirmware() {
                val deviceIdentify = xossSGDeviceViewModel.dfuDeviceFound
                if (deviceIdentify != null) {
                    UpdateDeviceIntroActivity.start(
                        requireContext(),
                        deviceIdentify.first,
                        deviceIdentify.second
                    )
                }
            }

            // This action returns at once and does nothing.
            override fun goConnectStrava() {
                return
            }

            // The progress bar is cleared before the data-layout screen opens.
            override fun onGoDataLayer() {
                resetProgress()
                DataLayoutBridgeActivity.launch(
                    requireContext(),
                    deviceType,
                    xossSGDeviceViewModel.deviceModel,
                    deviceAddress,
                    deviceName
                )
            }

            // It passes the same three extras as the other device screens. The result returns to
            // onStartSettingResult.
            override fun onGoSettings() {
                startSettingActivityLauncher.launch(
                    Intent(
                        activity, XossDeviceSGSettingEntryActivity::class.java
                    ).apply {
                        putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                        putExtra("EXTRA_DEVICE_TYPE", deviceType)
                        putExtra("EXTRA_DEVICE_NAME", deviceName)
                    }
                )
            }

            // The result returns to onStorageResult, which may re-sync the workouts chosen there.
            override fun onGoStorage() {
                startStorageActivityLauncher.launch(
                    Intent(
                        activity, XossDeviceSGStorageManageActivity::class.java
                    ).apply {
                        putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                        putExtra("EXTRA_DEVICE_TYPE", deviceType)
                        putExtra("EXTRA_DEVICE_NAME", deviceName)
                    }
                )
            }

            // Unlike settings and storage, the route book starts without a result callback.
            override fun onGoRouteBook() {
                resetProgress()
                val intent = Intent(activity, DeviceRouteBookActivity::class.java)
                intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
                intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
                startActivity(intent)

            }

            // The map-import help page opens in the in-app web view.
            override fun onGoMap() {
                WebViewUI.start(
                    activity,
                    getString(R.string.device_sprint_home_product_manual),
                    Uri.parse("https://help.vendor.example/hc/support/articles/1692082096-how-to-import-maps")
                )
            }

            // The support page opens in the in-app web view.
            override fun onGoSupport() {
                WebViewUI.start(
                    requireContext(),
                    getString(R.string.st_support),
                    "https://www.vendor.example/#/post/content?article=13"
                )
            }

            // Inside XossDeviceHomeActivity, finishing the host serves as going back. Any other
            // host is asked through a message to open its drawer.
            override fun openNavigationPanel() {
                if (activity is XossDeviceHomeActivity) activity?.finish() else sendMessage(R.id.open_drawer)
            }

            // Labels and article codes are picked by the same model check, so the two arrays must
            // stay index-aligned. Tapping the second label opens the article with codeManual[1].
            override fun onGoManualBook() {
                val manual = if (xossSGDeviceViewModel.deviceModel.contains(XossModelUtil.XossNAVSerial.A2.model)) {
                    resources.getStringArray(R.array.manual_book_language_nav_plus)
                } else {
                    resources.getStringArray(R.array.manual_book_language)
                }
                val codeManual = if (xossSGDeviceViewModel.deviceModel.contains(XossModelUtil.XossNAVSerial.A2.model)) {
                    resources.getStringArray(R.array.manual_book_language_nav_plus_code)
                } else {
                    resources.getStringArray(R.array.manual_book_language_code)
                }
                AlertDialog.Builder(requireContext()).apply {
                    setItems(manual) { dialog, position ->
                        dialog.dismiss()
                        WebViewUI.start(
                            activity,
                            getString(R.string.device_sprint_home_product_manual),
                            Uri.parse("https://www.vendor.example/#/post/content?article=" + codeManual[position])
                        )
                    }
                }.show().let { alertDialog ->
                    DialogUtil.adjustDialogGravityCenter(alertDialog)
                }
            }

            // The analytics event is sent before the connection check, so taps are counted even
            // while offline. The sync runs only in the CONNECTED state and clears the progress bar
            // when it completes.
            override fun syncGNSSDataManually() {
                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_CLICK_UPDATE_SATELLITE_DATA,
                    BundleWrapper()
                        .putValue("user_id", AccountManager.getInstance().userId)
                        .putValue("device_type", deviceType)
                        .putValue("sn", xossSGDeviceViewModel.deviceSerialNumber)
                )
                if (xossSGDeviceViewModel.deviceUIStateStateFlow.value != XossDeviceConstants.DeviceUIState.CONNECTED) {
                    return
                }
                xossSGDeviceViewModel.syncSatelliteGNSSDate(
                    requireContext(),
                    1123200
                ) { resetProgress() }
            }

            // The popup anchors below the option icon. The listener returns true for every item,
            // marking each click as consumed.
            override fun showOptionMenu() {
                PopupMenu(requireContext(), binding.imgOption, Gravity.BOTTOM).apply {
                    inflate(R.menu.menu_device_home_sg)
                    setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            // A log is requested only when the device is connected and not busy.
                            // Otherwise the tap is silently ignored.
                            R.id.menu_item_report -> {
                                if (xossSGDeviceViewModel.isConnected &&
                                    xossSGDeviceViewModel.isDeviceFreeAndNotInTransmission) {
                                    xossSGDeviceViewModel.getDeviceLog()
                                }
                            }

                            // The removal event is sent when the confirmation sheet opens, before
                            // the user decides.
                            R.id.menu_item_remove -> {
                                FirebaseEventUtils.getInstance().send(
                                    AnalyticsEvents.KEY_EVENT_REMOVE_BC_NEW,
                                    BundleWrapper()
                                        .putValue(
                                            "user_id",
                                            AccountManager.getInstance().userId
                                        )
                                        .putValue(
                                            "device_type",
                                            deviceType
                                        )
                                        .putValue(
                                            "sn",
                                            xossSGDeviceViewModel.deviceSerialNumber
                                        )
                                )
                                // Confirming removes the device and closes the screen, with no
                                // wait for removeDeviceStateFlow. Cancelling only dismisses the
                                // sheet.
                                RemoveDeviceBottomSheetDialog.show(parentFragmentManager, object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                                    override fun onPositiveBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment) {
                                        xossSGDeviceViewModel.removeDevice(false)
                                        activity?.finish()
                                    }

                                    override fun onNegativeBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment) {
                                        choiceBottomSheetFragment.dismiss()
                                    }
                                })
                            }

                            // The screen closes and pairing is launched for a new device.
                            R.id.menu_item_add_new -> {
                                activity?.finish()
                                xPairLauncher.launchForNav()
                            }
                        }
                        true
                    }
                }.show()
            }

        }

        // Only the state value 3 is handled. It shows a blocking loading dialog, requests the
        // record state with byte 2, and dismisses the dialog on any reply.
        binding.controlDragStopView.setStateChangedCallback { aim ->
            if (aim == 3) {
                showLoadingDialog(R.string.loading, true)
                xossSGDeviceViewModel.requestDeviceRecordState(2.toByte()) { b ->
                    dismissLoadingDialog()
                }
            }
        }

        // A pull refresh first refreshes the last-sync text, then fetches the status. The spinner
        // is cleared through post so the change runs on the view's thread.
        binding.swipeRefresh.setOnRefreshListener {
            refreshLastTransTime()
            xossSGDeviceViewModel.getDeviceStatus {
                binding.swipeRefresh.post {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        // The stored per-address flag defaults to true when nothing has been saved.
        binding.switchAutoSync.isChecked = SharedManager.getInstance().isThisDeviceAutoSync(
            deviceAddress,
            true
        )
        // The listener is attached after the initial isChecked is set, so that assignment saves
        // nothing. Turning the switch on also starts device initialisation. Either way, the
        // auto-sync timer for this device is rebuilt.
        binding.switchAutoSync.setOnCheckedChangeListener { _, b ->
            SharedManager.getInstance().setThisDeviceAutoSync(deviceAddress, b)
            if (b) {
                xossSGDeviceViewModel.autoInitDevice(true)
            }
            XossDeviceAutoSyncManager.getInstance().refreshTimerTask(
                deviceAddress, deviceName, deviceType
            )
        }
    }

    /**
     * A CONNECTED state also rewrites the header with the last-sync time.
     */
    internal fun refreshCurrentDeviceState(deviceUIState: XossDeviceConstants.DeviceUIState) {
        binding?.deviceUIState = deviceUIState
        if (deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED) {
            refreshLastTransTime()
        }
    }

    /**
     * expiredTime is in epoch seconds, because it is multiplied by 1000 and compared with
     * currentTimeMillis. Values of 1 or less leave the label unchanged. Remaining days are
     * truncated: 36 hours left gives 129600000 / 86400000 = 1 day, while 20 hours left gives 0,
     * which shows Expired in red, as a past time does.
     */
    internal fun refreshGNSSExpiredTime(expiredTime: Long) {
        if (expiredTime > 1L) {
            var date = expiredTime * 1000 - System.currentTimeMillis()
            if (date < 0) {
                date = 0
            } else {
                date /= 24 * 60 * 60 * 1000
            }

            if (date <= 0) {
                binding?.tvSatelliteExpiresIn?.text = getString(R.string.st_Expired)
                binding?.tvSatelliteExpiresIn?.let {
                    it.text = it.context.getString(R.string.st_Expired)
                    it.setTextColor(
                        ResourcesCompat.getColor(it.resources, R.color.common_red, null)
                    )
                }
            } else {
                binding?.tvSatelliteExpiresIn?.let {
                    it.text = getString(R.string.st_expires_in_s, date.toString())
                    it.setTextColor(
                        ResourcesCompat.getColor(it.resources, R.color.grey_999999, null)
                    )
                }
            }
        }
    }

    /**
     * A null firmware value changes nothing. need_update hides the version and shows the update
     * link; otherwise the version is shown and the link is hidden. Exceptions are only printed.
     */
    internal fun refreshFirmwareInfo() {
        lifecycleScope.launch {
            try {
                xossSGDeviceViewModel.firmwareDetailEntityFlow.value?.let {
                    if (it.need_update) {
                        binding?.tvDeviceFirmWareVersion?.visibility = View.GONE
                        binding?.tvGoFirmwareUpdate?.visibility = View.VISIBLE
                    } else {
                        binding?.tvDeviceFirmWareVersion?.visibility = View.VISIBLE
                        binding?.tvDeviceFirmWareVersion?.text =
                            xossSGDeviceViewModel.firmwareVersion
                        binding?.tvGoFirmwareUpdate?.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The pair is handed on unchanged, first and second in order, to the storage binding adapter.
     */
    internal fun refreshStorageMessage(memoryUsage: Pair<Long, Long>) {
        DataBindingAdapters.setStorageMemory(
            binding?.tvStorage,
            memoryUsage.first,
            memoryUsage.second
        )
    }

    /**
     * The text is written only for a transmission time above 1. Otherwise the header keeps
     * whatever text it had, such as the sync progress line.
     */
    internal fun refreshLastTransTime() {
        if (xossSGDeviceViewModel.lastTransmissionTime > 1L) {
            binding?.deviceActionSyncContent?.text =
                getString(
                    R.string.last_sync_content,
                    DataBindingAdapters.getFriendlyTimeInterval(
                        requireContext(),
                        xossSGDeviceViewModel.lastTransmissionTime
                    )
                )
        }
    }

    /**
     * Only RESULT_OK carrying the reset flag removes the device and closes the screen. Any other
     * result is ignored.
     */
    private fun onStartSettingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resetFlag = result.data?.getBooleanExtra("RESET_DEVICE_FLAG", false) ?: false
            if (resetFlag) {
                xossSGDeviceViewModel.removeDevice(false)
                activity?.finish()
            }
        }
    }

    /**
     * The extra must be an ArrayList of Workout. map casts every element before syncing, so one
     * bad element throws, is printed, and nothing is synced.
     */
    private fun onStorageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val resultReSync = intent.getSerializableExtra("RESULT_RE_SYNC")
                if (resultReSync != null) {
                    try {
                        val workoutList = (resultReSync as ArrayList<*>).map {
                            it as Workout
                        }
                        xossSGDeviceViewModel.syncWorkoutList(null, workoutList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Because of launchWhenResumed, a call made outside the resumed state waits until the fragment
     * resumes. A connect result maps to CONNECTED or OFFLINE, and service discovery changes
     * nothing.
     */
    internal fun refreshDevice() {
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.refreshDeviceStateAndConnect(object : XossSGDeviceViewModel.ConnectCallBack {
                override fun onServiceDiscovered() {
                }

                override fun onConnectResult(success: Boolean) {
                    refreshCurrentDeviceState(if (success) XossDeviceConstants.DeviceUIState.CONNECTED else XossDeviceConstants.DeviceUIState.OFFLINE)
                }

                override fun onDeviceAlreadyConnected() {
                    refreshCurrentDeviceState(XossDeviceConstants.DeviceUIState.CONNECTED)
                }
            })
        }
    }


    /**
     * Clears the shared progress bar before flows that start their own progress.
     */
    fun resetProgress() {
        binding?.deviceActionHorProgress?.progress = 0
    }

    /**
     * The fractional part is dropped, so 42.9 shows as 42.
     */
    fun updateProgress(data: Float) {
        binding?.deviceActionHorProgress?.progress = data.toInt()
    }

    /**
     * 自动初始化设备，执行必要的设备检查与同步操作。
     * 此方法主要功能包括：
     * 1. 检查设备是否空闲且无传输操作，若不满足则取消操作。
     * 2. 检查设备控制器是否存在且已连接，若不满足则取消操作。
     * 3. 若设备处于连接状态，则获取设备状态。
     */
    fun autoInitDevice() {
        //判断设备是否在空闲状态且无传输操作和同步操作
        xossCoroutineScope.launch {
            // The checks run 800 ms after the call and see the view model's state at that moment,
            // not at call time.
            delay(800)
            // 检查设备是否空闲且无传输操作，若否则退出
            if (xossSGDeviceViewModel.isDeviceFreeAndNotInTransmission == false) {
                return@launch
            }

            // 检查设备控制器是否存在且已连接，若否则退出
            if (xossSGDeviceViewModel.xossDeviceController == null || !xossSGDeviceViewModel.xossDeviceController!!.isConnected()) {
                return@launch
            }
            // 检查设备是否已连接，若是则同步设备状态
            if (xossSGDeviceViewModel.deviceUIStateStateFlow.value == XossDeviceConstants.DeviceUIState.CONNECTED) {

                // post moves the spinner change onto the view's thread, whichever dispatcher this
                // scope runs on.
                binding?.swipeRefresh?.post {
                    binding?.swipeRefresh?.isRefreshing = true
                }

                // 获取设备状态，并在完成后执行后续操作
                xossSGDeviceViewModel.getDeviceStatus {
                    //主线程操作
                    binding?.swipeRefresh?.post {
                        binding?.swipeRefresh?.isRefreshing = false
                    }
                }
            }
        }
    }


    /** The connection is usable: the header shows the device's fields read over it, and the device is initialised. */
    private fun connectSerialNumberEnable() {
        bindDeviceFields()
        autoInitDevice()
    }

    /**
     * Every message is tagged with the fragment name. The lambda is always evaluated because the
     * call is unconditional.
     */
    private inline fun info(message: () -> String) {
        Logger.info("XossDeviceHomeSGFragment", message())
    }

    /** The workout being synced as "position/total", from the view model's 1-based (position, total). */
    private fun progressIndexSplitString(pair: Pair<Int, Int>): String = "${pair.first}/${pair.second}"
}
