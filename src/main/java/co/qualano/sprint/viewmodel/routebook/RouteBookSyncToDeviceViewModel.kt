/*
 * Copies one route book file from the phone onto a connected device of type 13, and first checks
 * the device's existing route list. A click or a connection event binds a SyncServiceConnection.
 * Once it attaches, the device's file list is requested under a ten-second timeout. When the
 * controller reports that routelist.txt has arrived, the list is parsed in a coroutine and
 * afterReadFile chooses between "full", "already exists" and starting the transfer. Transfer
 * progress and the result come back through the DeviceController callbacks, not the empty
 * SyncListener ones. All UI feedback goes out through actionLiveData and tipsMutableLiveData, and
 * setContext must be given an Activity before any dialog is shown.
 */
package co.qualano.sprint.viewmodel.routebook

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import connection.ConnectionStateListener
import peer.PeerDevice
import co.qualano.sprint.R
import co.qualano.sprint.service.XossSyncService
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.sync.SprintNavigationSyncManager
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.TipAction
import com.github.lzyzsd.circleprogress.DonutProgress
import com.lorvodex.lib.common.BaseApplication
import ble.ymodem.CommandFrame
import ble.ymodem.CommandListener
import ble.ymodem.DeviceController
import ble.ymodem.FrameUtils
import app.ble.AppStorageHelper
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.core.sync.DeviceFile
import im.evrolio.lib.devices.core.sync.FitDeviceFile
import im.evrolio.lib.devices.core.sync.SyncListener
import im.evrolio.lib.devices.core.sync.SyncManager
import im.evrolio.lib.devices.core.sync.SyncServiceConnection
import im.evrolio.lib.devices.sprint.XossDeviceFile
import device.ControllerFactory
import device.DeviceCache
import kotlinx.coroutines.launch
import logging.Logger
import java.io.File
import java.text.MessageFormat

class RouteBookSyncToDeviceViewModel(application: Application) : BaseViewModel(application), CommandListener, SyncListener {
    /**
     * SharedManager key under which the address of the most recently connected device is stored
     * when the status-2 event arrives.
     */
    private val LAST_SPRINT_CONNECTED_DEVICE_ADDRESS = "last_connected_device_address"
    /**
     * Created once for the first address passed to initController; later calls keep this instance
     * and only add the listener again.
     */
    private var controller: DeviceController? = null
    var routeBookData: RouteBook? = null
    private var syncHelper: SyncServiceConnection? = null
    private var progressTextView: TextView? = null
    private var donutProgress: DonutProgress? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a list read starts, and cleared either when routelist.txt arrives or when the
     * timeout fires. The timer checks it to tell a stalled read from one that already succeeded.
     */
    private var isReadingList: Boolean = false
    /**
     * Must be an Activity, because initWaitingDialog and dismissWaitingDialog cast it to run on
     * the UI thread; it is nulled in onCleared.
     */
    private var context: Context? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Builds the file name, the source directory and the progress-frame match used during the
     * transfer; for example 42 gives "42.ro". afterReadFile instead checks routeBookData.serverId,
     * so both must be set.
     */
    var serverId: Long? = null

    val sprintSyncSuccessLiveData = MutableLiveData<Boolean>()


    fun setContext(con: Context) {
        context = con
    }

    fun setRouteBook(routeBook: RouteBook) {
        routeBookData = routeBook
    }

    /**
     * Reads the route list of the connected Sprint, or asks to search for a device when none is connected.
     */
    fun sprintDeviceDialogClickEvent() {
        // The number 13 is the device type used throughout this class, for the connection check,
        // for event filtering and for the work directory.
        if (AppStorageHelper.getDeviceManager().isConnected(13)) {
            AppStorageHelper.addConnectionStateListener(connectionListener)
            // Takes the first connected device of the type; the list is non-empty here because
            // isConnected just passed.
            val cacheDeviceInfo = (AppStorageHelper.getDeviceManager().getConnectedDevicesByType(13)[0] as PeerDevice).address
            val sync = syncHelper
            // A ready sync manager lets the list be read at once; otherwise a new connection is
            // bound and the read starts from onAttachedToSyncManager.
            if (sync != null) {
                val syncManager = sync.syncManager
                if (syncManager != null) {
                    actionLiveData.postValue(ContextAction().setAction(READ_FILE_LIST_FOR_ROUTE_BOOK))
                    readFileListWithCountDown(syncManager)
                } else {
                    initSyncHelper(cacheDeviceInfo)
                    syncHelper?.bind(context)
                }
            } else {
                initSyncHelper(cacheDeviceInfo)
                syncHelper?.bind(context)
            }
        } else {
            tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.st_plase_connect_the_device_first), false))
            actionLiveData.postValue(ContextAction().setAction(ACTION_LAUNCH_SEARCH))
        }

    }

    /**
     * Ignores devices of other types. Status 4 tears the sync connection down, 2 prepares the
     * controller and records the address, and 8 binds or reads the list exactly as a click would.
     */
    private var connectionListener: ConnectionStateListener = ConnectionStateListener label@{ device, status, reason ->
        if (device.type != 13) return@label
        when (status) {
            4 -> {
                unregisterSyncHelper()
                tipsMutableLiveData.postValue(TipAction(context!!.getString(R.string.st_disconnect), false))
                actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
                // This runs after unregisterSyncHelper has already set syncHelper to null, so this
                // call has no effect.
                syncHelper?.unbind(context, false)

            }
            2 -> {
                initController(device.address)
                SharedManager.getInstance().setValue(LAST_SPRINT_CONNECTED_DEVICE_ADDRESS, device.address)
                SharedManager.getInstance().setValue("ble_device_last_connected", 1)
            }
            8 -> {
                if (syncHelper != null) {
                    val syncManager = syncHelper?.syncManager
                    if (syncManager == null) {
                        initSyncHelper(device.address)
                        context?.let {
                            syncHelper?.bind(it)
                        }
                    } else {
                        readFileListWithCountDown(syncManager)
                    }
                } else {
                    initSyncHelper(device.address)
                    syncHelper?.bind(context)
                }
            }
        }
    }

    private fun initSyncHelper(deviceKey: String) {
        initController(deviceKey)
        if (syncHelper != null) {
            // The same device key returns without reading anything. A different key whose manager
            // is still live reads the list on the existing helper and returns, so a new connection
            // is built only when neither applies.
            if (syncHelper!!.deviceKey == deviceKey) {
                return
            }
            if (syncHelper != null) {
                val syncManager = syncHelper!!.syncManager
                if (syncManager != null) {
                    readFileListWithCountDown(syncManager)
                    return
                }
            }
        }
        // The connection is only created here; every caller binds it right afterwards with the
        // current context.
        syncHelper = SyncServiceConnection(ComponentName(context!!, XossSyncService::class.java), deviceKey, SprintNavigationSyncManager::class.java.name, null,
                object : SyncServiceConnection.AttachListener {
                    override fun onAttachedToSyncManager(syncManager: SyncManager?) {
                        if (syncManager != null) {
                            // Registration is needed so the manager knows this listener, but the
                            // results used come through the controller.
                            syncManager.registerSyncListener(this@RouteBookSyncToDeviceViewModel)
                            // A manager that is already synchronising gets a busy tip instead of a
                            // list read.
                            if (syncManager.isSynchronising()) {
                                tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.device_motioning), false))
                            } else {
                                actionLiveData.postValue(ContextAction().setAction(READ_FILE_LIST_FOR_ROUTE_BOOK))
                                readFileListWithCountDown(syncManager)
                            }
                        }
                    }

                    override fun onDetachedFromSyncManager(syncManager: SyncManager?) {
                        // context!! throws if the service detaches after onCleared has nulled the
                        // context.
                        tipsMutableLiveData.postValue(TipAction(context!!.getString(R.string.st_disconnect), false))
                        actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
                        syncManager?.unregisterSyncListener(this@RouteBookSyncToDeviceViewModel)
                    }
                })
    }

    private fun readFileListWithCountDown(syncManager: SyncManager) {
        isReadingList = true
        syncManager.readFileList()

        // Cancels any earlier timer so only one ten-second timeout is pending at a time.
        if (countDownTimer != null) countDownTimer?.cancel()

        // Runs for 10,000 ms with 1,000 ms ticks; the ticks are only logged.
        countDownTimer = object : CountDownTimer(1000 * 10, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.d("timer", "ontick " + millisUntilFinished)
            }

            override fun onFinish() {
                Logger.d("timer", "onfinish")
                // When routelist.txt arrived in time, onCmdStatus has already cleared the flag and
                // cancelled this timer, so no failure tip appears.
                if (isReadingList) {
                    actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
                    tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.load_failed), false))
                    isReadingList = false
                }
            }

        }
        countDownTimer?.start()
    }

    /**
     * A null list only hides the loading indicator. Nothing happens either when routeBookData is
     * null and fewer than six files exist.
     */
    fun afterReadFile(files: List<XossDeviceFile>?) {
        actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
        if (files != null) {
            // Six files count as full, the same value as MAX_ROUTE_NUM. For example, with
            // routeBookData.serverId 42 and five files including "42.ro", the "exists" action is
            // posted.
            if (files.size >= 6) {
                actionLiveData.postValue(ContextAction().setAction(ACTION_SPRINT_IS_FULL))
                return
            } else if (routeBookData != null) {
                val file = routeBookData!!.serverId.toString() + ".ro"
                if (files.any { it.name == file }) {
                    actionLiveData.postValue(ContextAction().setAction(ACTION_SHOW_EXIST_ROUTE_BOOK))
                } else {
                    // The dialog is created before the transfer so that its progress views exist
                    // when onProgressUpdate fires.
                    initWaitingDialog()
                    syncRouteBookIntoSprint()
                }
            }
        }
    }

    /**
     * runOnUiThread lets this be called from the coroutine in readSprintRoutebookListFile.
     */
    private fun initWaitingDialog() {
        context?.let {
            (it as Activity).runOnUiThread {
                alertDialog = AlertDialog.Builder(it, R.style.AppTheme_Dialog)
                        .setView(R.layout.dialog_import_nav)
                        .show()
                // Cancelling the dialog aborts the transfer and drops the sync connection, so the
                // next attempt binds afresh.
                alertDialog?.setOnCancelListener {
                    // syncManager may be gone if the service has detached; abort is then skipped.
                    syncHelper?.let { helper -> helper.syncManager?.abort() }
                    unregisterSyncHelper()
                }
                // The views can only be found once show() has inflated the layout.
                progressTextView = alertDialog?.findViewById(R.id.tv_progress)
                donutProgress = alertDialog?.findViewById(R.id.donut_progress)
                donutProgress?.max = 100
            }
        }
    }

    /**
     * Unregisters this listener, unbinds and nulls syncHelper, which makes the next click or
     * status-8 event build a new connection.
     */
    private fun unregisterSyncHelper() {
        syncHelper?.let {
            val syncManager = it.syncManager
            syncManager?.unregisterSyncListener(this)
            syncHelper!!.unbind(context, false)
            syncHelper = null
        }
    }

    /**
     * 数据同步
     */
    fun syncRouteBookIntoSprint() {
        // The source path is external dir 5, then the serverId folder, then the file; for example
        // 42 gives ".../42/42.ro".
        val routeDir = BaseApplication.get().getExternalDir(5).toString() + "/" + serverId + "/"
        val file = serverId.toString() + ".ro"
        val syncManager = syncHelper?.syncManager
        if (syncManager != null) {
            val deviceKey = syncHelper!!.deviceKey
            initController(deviceKey)
            val deviceFile = FitDeviceFile()
            serverId?.let { deviceFile.setId(it) }
            deviceFile.setPath(routeDir + file)
            // When sync returns true, the method returns and the outcome arrives later in
            // onCmdStatus. A false result or a missing manager falls through to the failure
            // cleanup below.
            if (syncManager.sync(deviceFile)) {
                return
            }
        }
        unregisterSyncHelper()
        dismissWaitingDialog()
        actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
        tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.str_sync_failed), false))
    }

    private fun dismissWaitingDialog() {
        context?.let {
            (it as Activity).runOnUiThread {
                alertDialog?.dismiss()
                alertDialog = null
                progressTextView = null
                donutProgress = null
            }
        }
    }

    /**
     * The listener is added before connecting so that the status-2 and status-8 events from this
     * connection reach connectionListener.
     */
    fun connect(device: SmartDevice) {
        AppStorageHelper.addConnectionStateListener(connectionListener)
        AppStorageHelper.connect(device)
    }

    /**
     * A listener added on every call may be attached to the same controller more than once.
     */
    fun initController(address: String) {
        if (controller == null) {
            controller = ControllerFactory.create(address)
            controller?.addListener(this@RouteBookSyncToDeviceViewModel)
        } else {
            controller?.addListener(this)
        }
    }

    /**
     * Status 0 with "<id>.ro" means the route book was written, and 0 with routelist.txt means the
     * list read finished. Status -5 with the route book's name reports a failed transfer, and -1
     * reports a disconnect for any frame.
     */
    override fun onCmdStatus(frame: CommandFrame?, status: Int, result: ByteArray?) {
        when (status) {
            0 -> {
                val filename = FrameUtils.dataAsString(frame)
                val routeBook = routeBookData
                if (routeBook != null) {
                    when (filename) {
                        routeBook.serverId.toString() + ".ro" -> {
                            // Always 0 here, since the outer branch already matched 0.
                            when (status) {
                                0 -> { //同步路书成功

                                    tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.str_sync_success), true))

                                    dismissWaitingDialog()
                                }
                            }
                        }
                        "routelist.txt" -> {
                            when (status) {
                                0 -> {
                                    isReadingList = false
                                    actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
                                    // Stops the timeout so onFinish will not report a failed load.
                                    if (countDownTimer != null) countDownTimer?.cancel()
                                    readSprintRoutebookListFile()
                                }
                            }
                        }
                    }
                }
            }
            -5 -> {
                // Only frames for this route book's file close the dialog, so failures of other
                // files are ignored.
                if (FrameUtils.dataAsString(frame) == serverId.toString() + ".ro") {
                    dismissWaitingDialog()
                    tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.str_sync_failed), false))
                    actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
                }
            }

            -1 -> {
                tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.st_disconnected), false))
                actionLiveData.postValue(ContextAction().setAction(ContextAction.ACTION_HIDE_LOADING))
            }
        }
    }

    override fun onDeviceStatus(deviceStatus: Byte) {
        // Only these two status byte values show the busy tip; any other value is ignored.
        if (deviceStatus.toInt() == -84 || deviceStatus.toInt() == 3) {
            tipsMutableLiveData.postValue(TipAction(context?.getString(R.string.device_motioning), false))
        }
    }

    private fun readSprintRoutebookListFile() {
        // routelist.txt is read from the app's work directory for the first connected device of
        // the type. The coroutine keeps the parse off the caller's thread before afterReadFile
        // runs.
        val file = File(AppStorageHelper.getWorkDir(13,
                (AppStorageHelper.getDeviceManager().getConnectedDevicesByType(13)[0] as PeerDevice).address), "routelist.txt")
        xossCoroutineScope.launch {
            val devices = DeviceCache.readFileList(file.path)
            afterReadFile(devices)
        }
    }

    override fun onProgressUpdate(frame: CommandFrame?, progress: Float) {
        // Progress is shown only while the waiting dialog exists and only for frames naming
        // "<serverId>.ro".
        if (donutProgress != null && progressTextView != null) {
            if (FrameUtils.dataAsString(frame) == serverId.toString() + ".ro") {
                // The ring shows the whole percent with its own "%" suffix, such as 42.5 as "42%".
                donutProgress?.progress = progress.toInt()
                // The fraction is truncated and paired with 100 in the string, so 42.5 shows as 42
                // of 100.
                progressTextView?.text = context?.getString(R.string.device_sprint_nav_importing, progress.toInt(), 100)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is removed first so that no connection event can act on state that is being
        // released below.
        AppStorageHelper.removeConnectionStateListener(connectionListener)
        unregisterSyncHelper()
        controller?.removeListener(this)
        countDownTimer?.cancel()
        context = null
        routeBookData = null
    }

    companion object {
        /**
         * Matches the file count at which afterReadFile posts ACTION_SPRINT_IS_FULL.
         */
        const val MAX_ROUTE_NUM = 6
        const val ACTION_SHOW_EXIST_ROUTE_BOOK = "ACTION_SHOW_EXIST_ROUTE_BOOK"
        const val ACTION_SPRINT_IS_FULL = "ACTION_SPRINT_IS_FULL"
        const val ACTION_SYNCING_ROUTE_BOOK = "ACTION_SYNCING_ROUTE_BOOK"
        const val ACTION_LAUNCH_SEARCH = "ACTION_LAUNCH_SEARCH"
        const val READ_FILE_LIST_FOR_ROUTE_BOOK = "READ_FILE_LIST_FOR_ROUTE_BOOK"
    }

    /**
     * The SyncListener callbacks are left empty; file lists, progress and results for this screen
     * arrive through the controller's CommandListener methods instead.
     */
    override fun onReadFile(list: MutableList<DeviceFile>?) {

    }

    override fun onSyncStatus(file: DeviceFile?, status: Int, dir: String?) {

    }

    override fun onProgressUpdate(file: DeviceFile?, progress: Float) {

    }

    override fun onFileReceived(path: String?) {

    }
}
