/*
 * Manages one SG device for the device screens. init builds a controller with ControllerFactory
 * and attaches this view model's command listener, connection listener and bond listener to it,
 * and later device calls go through that controller. Fetching, sending and deleting files go
 * through getFile, sendFile and deleteFile. Each checks under mutex that the device is connected
 * and idle, stores one pending callback per kind, and lets the command listener finish it when the
 * device delivers the file or reports a status. Results reach the screen through state flows,
 * shared flows and live data, and device replies also pass through catchStatus to set the UI
 * state. waitForConnected polls until the connection is up and bonded, or gives up and
 * disconnects.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import ble.BleUuids
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import androidx.lifecycle.MutableLiveData
import connection.ConnectionStateListener
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.net.model.device.GNSSInfoBean
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.net.retrofit.exception.ResponseException
import co.qualano.sprint.repository.FirmwareRepository
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.repository.XossDeviceRepository
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.sync.FitHelper
import co.qualano.sprint.ui.devices.utils.BleCompatScannerUtil
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManager
import co.qualano.sprint.ui.devices.xoss.sg.device.repository.XossSGDeviceRepository
import co.qualano.sprint.ui.devices.xoss.sg.utils.FitParser
import co.qualano.sprint.utils.BleBondStateWatcher
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.utils.OnDeviceBondStateChangeListener
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent
import co.qualano.sprint.viewmodel.TipAction
import co.qualano.sprint.widget.DownloadUtil
import com.lorvodex.lib.common.BaseApplication
import app.ble.CharacteristicLogger
import app.ble.AppStorageHelper
import ble.ymodem.CommandFrame
import ble.ymodem.CommandListener
import ble.ymodem.DeviceController
import ble.ymodem.FrameUtils
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workouts
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.GearProfileSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Routebooks
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt32
import im.evrolio.lib.kt.readUInt8
import device.ControllerFactory
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.ble.gatt.ByteUtils
import app.ble.gatt.DeviceUtils
import logging.Logger

open class XossSGDeviceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Pause between the steps of readDis, in milliseconds; its eight pauses add at least 1600 ms
     * to every run.
     */
    val delayInPeer = 200L
    /**
     * Serializes getFile, sendFile, deleteFile, autoInitDevice and removeDevice, so the
     * connected-and-idle check and the request it guards run as one step and only one caller at a
     * time stores its callback and issues its request.
     */
    val mutex = Mutex()
    /**
     * Holds the GNSS expiry the device last reported and starts at -1;
     * getGNSSExpiredTimeFromDeviceSuspend emits here only when a read succeeds and also returns
     * the same value.
     */
    var gnssExpiredTime: MutableStateFlow<Long> = MutableStateFlow(-1L)
    /**
     * Created on first use from deviceType and model, so reading it before init fixes the source
     * type from the fallbacks 28 and an empty model; onCleared releases it and creates it first if
     * nothing had used it.
     */
    val fitParser: FitParser by lazy {
        FitParser(
            FitHelper.getSourceType(
                deviceType ?: 28,
                model ?: ""
            )
        )
    }
    /**
     * The screen's single device state, starting at UNKNOWN; every change goes through
     * applyUIState, which emits here.
     */
    val deviceUIStateStateFlow =
        MutableStateFlow(XossDeviceConstants.DeviceUIState.UNKNOWN)
    /**
     * Posted true once readDis has issued all seven reads without an exception.
     */
    val readDisStateLiveData = SingleLiveEvent<Boolean>()
    /**
     * Posted true after removeDevice has removed the device locally and started the server unbind.
     */
    val removeDeviceStateFlow = SingleLiveEvent<Boolean>()
    /**
     * Progress in percent, fed by applyProgress from the command listener during file transfers
     * and from initDeviceInfo and readDis.
     */
    val progressStateFlow = MutableStateFlow(0f)
    val firmwareDetailEntityFlow = MutableLiveData<FirmwareDetailEntity>()
    /**
     * The two numbers of the device's memory reply, in the order the device sends them; stays (0,
     * 0) until a query succeeds while connected and idle.
     */
    val memoryUsageFlow = MutableStateFlow<Pair<Long, Long>>(Pair(0L, 0L))
    /**
     * These shared flows have no replay, so an emit made while no collector is active is not kept
     * for a later one.
     */
    val GNSSInfoFlow = MutableSharedFlow<GNSSInfoBean>()
    val workoutListFlow = MutableSharedFlow<Workouts?>()
    val routeBookListFlow = MutableSharedFlow<Routebooks?>()
    val workoutSyncIndexStateFlow = MutableSharedFlow<Pair<Int, Int>>()
    val commonSettingSharedFlow = MutableSharedFlow<CommonSettings?>()
    val sendCommonSettingSharedFlow = MutableSharedFlow<Boolean>()
    val userProfileSharedFlow = MutableSharedFlow<UserProfileSettings?>()
    val sendUserProfileSharedFlow = MutableSharedFlow<Boolean>()
    val gearProfileSharedFlow = MutableSharedFlow<GearProfileSettings?>()
    val sendGearProfileSharedFlow = MutableSharedFlow<Boolean>()
    /**
     * Pairs the route book id with the send result so the screen can match the result to its
     * entry.
     */
    val sendRouteBookSharedFlow = MutableSharedFlow<Pair<Long, Boolean>>()
    val fileSharedFlow = MutableSharedFlow<File?>()
    val panelsFileLiveData = MutableLiveData<File?>()
    val sendPanelResultFlow = MutableSharedFlow<Boolean>()
    val errorLogSharedFlow = MutableSharedFlow<Pair<Boolean, File?>>()
    val uploadCrashReportLiveData = SingleLiveEvent<Boolean>()
    /**
     * Filled by getDeviceMemoryUsageOnce, which asks without the connected-and-idle check that
     * memoryUsageFlow's query makes.
     */
    val storageUsageLiveData = SingleLiveEvent<Pair<Long, Long>>()
    /**
     * Posted true when a bonding starts for an address that is not bonded, and from a connect
     * wait's bond dialog.
     */
    val bondStateLostLiveData = SingleLiveEvent<Boolean>()
    val xKeyFileLiveData = MutableLiveData<File?>()

    var deviceName: String? = null
    var deviceType: Int? = null
    var address: String? = null
    var model: String? = null
    /**
     * Set when the connection listener sees state 1 and cleared at state 2; at state 4 it picks
     * CONNECT_FAIL when state 1 came without a state 2, and OFFLINE_CONNECTION_LOST otherwise.
     */
    var isConnectFromUser = false
    var isInitAll = false
    /**
     * When true, syncProfile skips the fetch and calls its callback at once.
     */
    var isInitProfile = false
    /**
     * Address and name of the device the DFU scan found; set by the scanner created in init and
     * cleared once the connection listener sees state 2.
     */
    var dfuDeviceFound: Pair<String, String>? = null
    /**
     * Scans for the address after this device's address; started at states 1 and 4, stopped at
     * state 2, and replaced on each init.
     */
    private var dfuDeviceScanner: BleCompatScannerUtil? = null
    /**
     * Set by connect and read by the connection listener; it stays set after a result is reported.
     */
    private var connectCallBack: ConnectCallBack? = null
    /**
     * One pending callback per kind of file request; a new request of the same kind overwrites the
     * old one, and the command listener clears each slot once it reports the result.
     */
    private var fileDeleteCallBack: FileDeleteCallBack? = null
    private var fileSendCallBack: FileSendCallBack? = null
    private var fileGetCallBack: FileGetCallBack? = null
    /**
     * Job of the latest autoInitDevice launch.
     */
    private var initJob: Job? = null

    internal val sgDeviceRepository = XossSGDeviceRepository.getInstance()

    /**
     * Watches bond changes for the address that targetAddress returns, so init must set address
     * first; its events feed the connect wait started by waitForConnected.
     */
    private val onDeviceBondStateChangeListener = object : OnDeviceBondStateChangeListener {
        // A bonding that starts for an address not yet bonded also opens the lost-bond sheet; in
        // every case the 30 s confirmation window goes to the timer callback.
        override fun onBonding(address: String) {
            if (!BleBondUtil.getInstance().isThisDeviceBounded(address)) {
                bondStateLost()
            }
            isWaitingForBindingConfirm = true
            onBindingTimerRescheduling?.invoke(BOND_CONFIRM_WINDOW)
        }

        // A finished bond clears the waiting flag and, if the link is already up, settles the
        // running connect wait through onConnectedWhileWaiting.
        override fun onBonded(address: String) {
            isWaitingForBindingConfirm = false
            onBindSuccessAction?.invoke()
            if (isConnected) {
                onConnectedWhileWaiting()
            }
        }

        override fun onBondLost(address: String) {
        }

        // A refused bond sets needEarlyDisconnect, so the loop in waitForConnected stops at its
        // next 500 ms step, disconnects and shows CONNECT_FAIL.
        override fun onBondFailed(address: String) {
            isWaitingForBindingConfirm = false
            connectWaiter?.waitBuilder?.needEarlyDisconnect = true
            onBindFailedAction?.invoke()
        }

        // Empty before init, so no real address matches.
        override fun targetAddress(): String = this@XossSGDeviceViewModel.address ?: ""
    }

    /**
     * Canceling the wait makes its loop exit without the disconnect and CONNECT_FAIL it would
     * otherwise do. The listeners are detached so that no callback reaches a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        BleBondStateWatcher.getInstance().removeListener(onDeviceBondStateChangeListener)
        connectWaiter?.waitBuilder?.isCanceled = true
        xossDeviceController?.removeListener(xossDeviceListener)
        connectionListener?.let {
            AppStorageHelper.removeConnectionStateListener(it)
        }
        dfuDeviceScanner?.cancel()
        fitParser.release()
    }

    /**
     * Built by init through ControllerFactory. Before init it is null: connection checks read
     * false, and commands sent with a safe call on it are skipped.
     */
    var xossDeviceController: DeviceController? = null
    protected var xossDeviceListener: CommandListener? = null
    protected var connectionListener: ConnectionStateListener? = null

    interface CharacteristicCallBack {
        fun onRead(characteristic: BluetoothGattCharacteristic)
    }

    /**
     * Called from the connection listener: onServiceDiscovered at state 8, onConnectResult(true)
     * at state 2 and onConnectResult(false) at state 4 after state 1; onDeviceAlreadyConnected
     * comes from refreshDeviceStateAndConnect.
     */
    interface ConnectCallBack {
        fun onServiceDiscovered()
        fun onConnectResult(success: Boolean)
        fun onDeviceAlreadyConnected()
    }

    interface FileDeleteCallBack {
        fun getFileName(): String
        fun onFileDeleteSuccess()
        fun onFileDeleteFailed()
    }

    interface FileSendCallBack {
        fun getFile(): File
        fun onFileSendSuccess()
        fun onFileSendFailed()
    }

    /**
     * getFileName names the file to download and is compared, trimmed, with the name of the file
     * the device delivers.
     */
    interface FileGetCallBack {
        fun getFileName(): String
        fun onFileGetSuccess(file: File)
        fun onFileGetFailed()
    }

    init {
        // Routes controller events to the pending file callbacks: a successful get finishes in
        // onFileReceived, while a failed get and every send and delete finish in onCmdStatus.
        xossDeviceListener = object : CommandListener {
            // Progress of file gets (5) and file sends (7) goes to progressStateFlow; progress of
            // other commands is dropped.
            override fun onProgressUpdate(frame: CommandFrame?, percentage: Float) {
                frame?.let {
                    if (it.cmd.toInt() == 5) {
                        applyProgress(percentage)
                    }
                    if (it.cmd.toInt() == 7) {
                        applyProgress(percentage)
                    }
                }
            }

            // Any received file sets the UI back to CONNECTED, but the get callback completes only
            // when the names match; for example, a pending LOG request stays pending if a
            // different file arrives.
            override fun onFileReceived(path: String) {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                val receivedName = File(path).name.trim()
                if (receivedName == fileGetCallBack?.getFileName()?.trim()) {
                    fileGetCallBack?.let { c ->
                        d("File got success : ${c.getFileName()}")
                        c.onFileGetSuccess(File(path))
                        fileGetCallBack = null
                    }
                }
            }

            override fun onCmdStatus(
                commandFrame: CommandFrame?,
                status: Int,
                cmdStatusMsg: ByteArray?
            ) {
                if (commandFrame == null) {
                    return
                }

                // 5: get file, 7: send file, 13: delete file
                when (commandFrame.cmd.toInt()) {
                    // A successful get (status 0) is not handled here because it completes through
                    // onFileReceived. Status -4 fails the get without touching the UI state, while
                    // any other non-zero status also sets CONNECTED.
                    5 -> {
                        if (status == -4) {
                            fileGetCallBack?.let {
                                d("File got failed : ${it.getFileName()}")
                                it.onFileGetFailed()
                                fileGetCallBack = null
                            }
                        } else if (status != 0) {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileGetCallBack?.let {
                                d("File got failed : ${it.getFileName()}")
                                it.onFileGetFailed()
                                fileGetCallBack = null
                            }
                        }
                    }

                    // Here sends and deletes finish: status 0 means success and any other value
                    // failure, both paths set CONNECTED, and the slot is cleared so the callback
                    // runs once.
                    7 -> {
                        if (status == 0) {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileSendCallBack?.let {
                                d("File send success : ${it.getFile()}")
                                it.onFileSendSuccess()
                                fileSendCallBack = null
                            }
                        } else {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileSendCallBack?.let {
                                d("File send failed : ${it.getFile()}")
                                it.onFileSendFailed()
                                fileSendCallBack = null
                            }
                        }
                    }

                    13 -> {
                        if (status == 0) {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileDeleteCallBack?.let {
                                d("File delete success : ${it.getFileName()}")
                                it.onFileDeleteSuccess()
                                fileDeleteCallBack = null
                            }
                        } else {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileDeleteCallBack?.let {
                                d("File delete failed : ${it.getFileName()}")
                                it.onFileDeleteFailed()
                                fileDeleteCallBack = null
                            }
                        }
                    }
                }

                // Every status frame, of any command, also passes through catchStatus, which can
                // override the state set above.
                catchStatus(commandFrame.cmd, cmdStatusMsg)
            }
        }
        // Ignores events for other addresses; the numbered states drive the DFU scan, the
        // ConnectCallBack and the UI state.
        connectionListener = object : ConnectionStateListener {
            override fun onConnectionStateChanged(device: SmartDevice?, state: Int, error: Int) {
                if (device?.address != address) {
                    return
                }
                when (state) {
                    // Starts the DFU scan and marks the attempt as user-started, so a later state
                    // 4 counts as a failed connect.
                    1 -> {
                        dfuDeviceScanner?.scan()
                        isConnectFromUser = true
                        applyUIState(XossDeviceConstants.DeviceUIState.CONNECTING)
                    }
                    // The scan stops and any found DFU device is forgotten; a running connect wait
                    // is then ended or asks for a bond.
                    2 -> {
                        dfuDeviceScanner?.cancel()
                        dfuDeviceFound = null
                        connectCallBack?.onConnectResult(true)
                        applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                        isConnectFromUser = false
                        onConnectedWhileWaiting()
                    }
                    // onDeviceDisconnect runs before the UI state is chosen, so subclasses can act
                    // first.
                    4 -> {
                        dfuDeviceScanner?.scan()
                        onDeviceDisconnect()
                        if (isConnectFromUser) {
                            connectCallBack?.onConnectResult(false)
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECT_FAIL)
                        } else {
                            applyUIState(XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST)
                        }
                    }
                    8 -> {
                        connectCallBack?.onServiceDiscovered()
                    }
                }
            }
        }
    }

    private suspend fun getFileSuspend(fileName: String): File? {
        // Resumes only through the file callback, so if the device reports neither success nor
        // failure, this suspension never returns; a request skipped because the device is busy
        // or disconnected resumes with null.
        return suspendCoroutine { c ->
            getFile(object : FileGetCallBack {
                override fun getFileName(): String = fileName

                override fun onFileGetFailed() {
                    c.resume(null)
                }

                override fun onFileGetSuccess(file: File) {
                    c.resume(file)
                }
            }, XossDeviceConstants.DeviceUIState.SYNCING)
        }
    }

    /**
     * Sends command 119 and reads the reply as a 16-bit version at offset 0 and a 32-bit time at
     * offset 2, so it needs six bytes. A shorter reply throws and is caught. A missing controller,
     * a null frame or a reply without data also gives -1.
     */
    internal suspend fun getGNSSExpiredTimeFromDeviceSuspend(): Long {
        try {
            val frame = xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(119, null))
            if (frame == null) {
                return -1
            }
            catchStatus(frame.cmd, frame.data)
            val data = frame.data ?: return -1
            val version = data.readUInt16()
            val time = data.readUInt32(2)

            d("getGNSSFromDeviceSuspend: $version,$time")
            gnssExpiredTime.emit(time)
            return time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    /**
     * Fetches the GNSS info from the server and emits it before returning it, so GNSSInfoFlow
     * collectors see every fetch.
     */
    internal suspend fun getGNSSInFoFromServerSuspend(): GNSSInfoBean {
        val gnssInfo = XossDeviceRepository.getInstance().getGNSSInfoUbox()!!
        GNSSInfoFlow.emit(gnssInfo)
        return gnssInfo
    }

    /**
     * Queries the firmware detail with the controller's model, serial, manufacturer, firmware and
     * hardware versions, using an empty string for each when there is no controller; postValue
     * lets this run on any dispatcher.
     */
    suspend fun getDeviceFirmwareDetailEntitySuspend() {
        val firmwareDetailEntity = FirmwareRepository.getInstance().requestFirmwareNormal(
            xossDeviceController?.model ?: "",
            xossDeviceController?.serialNumber ?: "",
            xossDeviceController?.manufacturer ?: "",
            xossDeviceController?.firmwareVersion ?: "",
            xossDeviceController?.hardwareVersion ?: ""
        )
        firmwareDetailEntityFlow.postValue(firmwareDetailEntity)
    }

    /**
     * Resumes only through the delete callback: true for status 0, and false for any other status
     * or when the device was not connected and idle.
     */
    internal suspend fun deleteFileSuspend(deletable: IDeletable): Boolean {
        return suspendCoroutine { c ->
            deleteFile(object : FileDeleteCallBack {
                override fun getFileName(): String = deletable.fileNameForDelete

                override fun onFileDeleteSuccess() {
                    c.resume(true)
                }

                override fun onFileDeleteFailed() {
                    c.resume(false)
                }
            }, XossDeviceConstants.DeviceUIState.SYNCING)
        }
    }

    fun deleteDeletableList(
        deletableList: List<IDeletable>,
        deleteStartCallBack: (IDeletable) -> Unit,
        deleteDoneCallBack: (IDeletable, Boolean) -> Unit,
        deleteAllDoneCallBack: () -> Unit
    ) {
        execute({
            // Deletions run one after another; each waits for the device to report the result of
            // the previous one before the next starts. The callbacks update the screen, so they
            // run on the main thread.
            deletableList.forEach {
                withContext(Dispatchers.Main) { deleteStartCallBack.invoke(it) }
                // Waits on deleteFileSuspend; a deletion that is skipped because the device is
                // busy is reported as not deleted and the list goes on.
                val deleted = deleteFileSuspend(it)
                withContext(Dispatchers.Main) { deleteDoneCallBack.invoke(it, deleted) }
            }
            withContext(Dispatchers.Main) { deleteAllDoneCallBack.invoke() }
        }, showLoading = false)
    }

    internal suspend fun getDeviceMemoryUsageSuspend() {
        try {
            // Only queried while the device is connected and idle.
            if (isConnected && isDeviceFreeAndNotInTransmission) {
                val frame = xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(9, null))
                if (frame == null) {
                    return
                }

                catchStatus(frame.cmd, frame.data)

                val data = frame.data ?: return
                // String format, two values separated by "/"
                val split = String(data).split("/")
                // A reply such as "1024/8192" emits (1024, 8192); a reply without a slash or with
                // a non-number throws and is caught, and the flow keeps its previous value.
                memoryUsageFlow.emit(Pair(split[0].toLong(), split[1].toLong()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same query as getDeviceMemoryUsageSuspend but without the connected-and-idle check, posting
     * the pair to storageUsageLiveData.
     */
    private suspend fun getDeviceMemoryUsageSuspendOnce() {
        try {
            val frame = xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(9, null))
            if (frame == null) {
                return
            }

            catchStatus(frame.cmd, frame.data)

            val data = frame.data ?: return
            // String format, two values separated by "/"
            val split = String(data).split("/")
            val pair = Pair(split[0].toLong(), split[1].toLong())
            storageUsageLiveData.postValue(pair)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The abort is only sent while the device reports state 18.
     */
    fun abortDeviceTransmission() {
        if (isDeviceInTransmission) {
            xossDeviceController?.abort()
        }
    }

    /**
     * Sets the UI state from a reply. For command -84, a first data byte of -1 means CONNECTED and
     * anything else BUSY; a reply without data reads as -10086 and so also gives BUSY. Command 4
     * always sets CONNECTED, and other commands leave the state alone.
     */
    private fun catchStatus(cmd: Byte, bytes: ByteArray?) {
        val data = if (bytes != null) bytes.first().toInt() else -10086
        when (cmd.toInt()) {
            -84 -> {
                if (data == -1) {
                    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                } else {
                    applyUIState(XossDeviceConstants.DeviceUIState.BUSY)
                }
            }

            4 -> {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            }
        }
    }

    /**
     * d and e log with the controller's name as tag, which is null before init.
     */
    fun d(msg: String) {
        Logger.d(xossDeviceController?.name, msg)
    }

    fun e(msg: String, tr: Throwable? = null) {
        Logger.e(xossDeviceController?.name, msg, tr)
    }

    /**
     * Works like getFile: under the mutex, a connected idle device gets the delete and the
     * callback waits in fileDeleteCallBack for onCmdStatus of command 13; otherwise the callback
     * fails at once.
     */
    private fun deleteFile(
        fileDeleteCallBack: FileDeleteCallBack,
        deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING
    ) {
        execute({
            mutex.withLock {
                if (isConnected && isDeviceFreeAndNotInTransmission) {
                    applyUIState(deviceUIState)
                    this@XossSGDeviceViewModel.fileDeleteCallBack = fileDeleteCallBack
                    xossDeviceController?.delete(fileDeleteCallBack.getFileName())
                } else {
                    fileDeleteCallBack.onFileDeleteFailed()
                }
            }
        }, showLoading = false)
    }

    /**
     * Each of these getters fetches one named file through getFile and, from the callback, starts
     * a new coroutine that hands the file or the failure to its handler.
     */
    fun getDeviceLog() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.LOG.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    DeviceLogFileGetFailed(this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    DeviceLogFileGetSuccess(this@XossSGDeviceViewModel, file).run()
                }, showLoading = false)
            }
        })
    }

    fun getUserProfileSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.USERPROFILE.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    onUserProfileFileGetFailed()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    onUserProfileFileGetSuccess(file)
                }, showLoading = false)
            }
        })
    }

    fun getGearProfileSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.GEAR_PROFILE.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    GearProfileSettingFileGetFailed(this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    GearProfileSettingFileGetSuccess(file, this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }
        })
    }

    fun getCommonSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.SETTING.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    CommonSettingFileGetFailed(this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    CommonSettingFileGetSuccess(file, this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }
        })
    }

    fun getPanelsSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.PANEL.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    PanelsSettingFileGetFailed(this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    onPanelsFileGetSuccess(file)
                }, showLoading = false)
            }
        })
    }

    /**
     * Only one get can be pending; storing this callback replaces any earlier one.
     */
    fun getFile(
        fileGetCallBack: FileGetCallBack,
        deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING
    ) {
        execute({
            mutex.withLock {
                // When the device is not connected or not free, nothing is sent and the callback
                // is told the get failed.
                if (isConnected && isDeviceFreeAndNotInTransmission) {
                    applyUIState(deviceUIState)
                    this@XossSGDeviceViewModel.fileGetCallBack = fileGetCallBack
                    xossDeviceController?.download(fileGetCallBack.getFileName())
                } else {
                    fileGetCallBack.onFileGetFailed()
                }
            }
        }, showLoading = false)
    }

    /**
     * Called from the connection listener at state 4 before the UI state is set; empty here so
     * subclasses can add their own handling.
     */
    protected open fun onDeviceDisconnect() {

    }

    /**
     * Under the mutex, a connected idle device is given the file's absolute path, and the callback
     * waits in fileSendCallBack for onCmdStatus of command 7.
     */
    fun sendFile(
        fileSendCallBack: FileSendCallBack,
        deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING
    ) {
        execute({
            mutex.withLock {
                if (isConnected && isDeviceFreeAndNotInTransmission) {
                    applyUIState(deviceUIState)
                    this@XossSGDeviceViewModel.fileSendCallBack = fileSendCallBack
                    xossDeviceController?.sendFile(fileSendCallBack.getFile().absolutePath)
                }
            }
        }, showLoading = false)
    }

    /**
     * The send helpers below differ only in the flow that receives true for success and false for
     * failure.
     */
    fun sendCommonSettingFile(file: File) {
        sendFile(object : FileSendCallBack {
            override fun getFile(): File = file

            override fun onFileSendSuccess() {
                execute({
                    sendCommonSettingSharedFlow.emit(true)
                }, showLoading = false)
            }

            override fun onFileSendFailed() {
                execute({
                    sendCommonSettingSharedFlow.emit(false)
                }, showLoading = false)
            }
        })
    }

    fun sendGearSettingFile(file: File) {
        sendFile(object : FileSendCallBack {
            override fun getFile(): File = file

            override fun onFileSendSuccess() {
                execute({
                    sendGearProfileSharedFlow.emit(true)
                }, showLoading = false)
            }

            override fun onFileSendFailed() {
                execute({
                    sendGearProfileSharedFlow.emit(false)
                }, showLoading = false)
            }
        })
    }

    fun sendPanelFile(file: File) {
        sendFile(object : FileSendCallBack {
            override fun getFile(): File = file

            override fun onFileSendSuccess() {
                execute({
                    sendPanelResultFlow.emit(true)
                }, showLoading = false)
            }

            override fun onFileSendFailed() {
                execute({
                    sendPanelResultFlow.emit(false)
                }, showLoading = false)
            }
        })
    }

    fun sendRoutebookFile(routeBookId: Long, file: File) {
        sendFile(object : FileSendCallBack {
            override fun getFile(): File = file

            override fun onFileSendSuccess() {
                execute({
                    sendRouteBookSharedFlow.emit(Pair(routeBookId, true))
                }, showLoading = false)
            }

            override fun onFileSendFailed() {
                execute({
                    sendRouteBookSharedFlow.emit(Pair(routeBookId, false))
                }, showLoading = false)
            }
        })
    }

    fun sendUserProfileSettingFile(file: File) {
        sendFile(object : FileSendCallBack {
            override fun getFile(): File = file

            override fun onFileSendSuccess() {
                execute({
                    sendUserProfileSharedFlow.emit(true)
                }, showLoading = false)
            }

            override fun onFileSendFailed() {
                execute({
                    sendUserProfileSharedFlow.emit(false)
                }, showLoading = false)
            }
        })
    }

    /**
     * Reorders its arguments for the overload it calls: crash log and device log first, then the
     * text fields, the device name and the e-mail.
     */
    fun uploadCrashLog(
        name: String?,
        contact: String?,
        subject: String?,
        description: String?,
        rider_name: String?,
        region: String?,
        crashLog: File,
        deviceLog: File?,
        deviceName: String?,
        email: String
    ) {
        // The export screen passes phone model, OS, app version, user id, device model and serial,
        // the device log, the phone crash log, the remark and the e-mail in this order.
        execute({
            uploadCrashLog(
                crashLog, deviceLog, name, contact, subject, description, rider_name, region, deviceName, email
            )
        })
    }

    /**
     * Does nothing when the device is not bonded or not idle. Otherwise, under the mutex, it asks
     * for a 512-byte MTU first and runs the init steps from the MTU callback.
     */
    open fun autoInitDevice(force: Boolean = false) {
        if (!BleBondUtil.getInstance()
                .isThisDeviceBounded(address ?: "") || !isDeviceFreeAndNotInTransmission
        ) {
            return
        }
        initJob = execute({
            mutex.withLock {
                requestMtu(512) {
                    // Without force the full init (device info, time, profile, GNSS data, then
                    // the ride list) runs once per view model, since isInitAll stays true after
                    // the device info is read.
                    if (force || !isInitAll) {
                        AutoInitDeviceStep(this@XossSGDeviceViewModel, force).invoke()
                    }
                }
            }
        }, showLoading = false)
    }

    /**
     * When connected, the UI shows CONNECTED if the device is idle, or a syncing state chosen from
     * the file in transfer (a FIT file gives SYNCING_WORKOUT). When not connected, it connects
     * unless an attempt is already running.
     */
    fun refreshDeviceStateAndConnect(connectCallBack: ConnectCallBack? = null) {
        if (isConnected) {
            if (isDeviceFree) {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            } else if (isDeviceInTransmission) {
                val uiState = when (fileTypeInTransmission) {
                    XOSSSGFileHelper.FILETYPE.FIT -> XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT
                    XOSSSGFileHelper.FILETYPE.GNSS -> XossDeviceConstants.DeviceUIState.SYNCING_GNSS
                    else -> XossDeviceConstants.DeviceUIState.SYNCING
                }
                applyUIState(uiState)
            }
            connectCallBack?.onDeviceAlreadyConnected()
        } else {
            if (xossDeviceController != null) {
                if (!isConnecting && !isConnected) {
                    connect(connectCallBack)
                } else if (isConnected) {
                    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                }
            }
            // Runs whenever the device is not connected, even with no controller or with an
            // attempt already running, so the UI then shows CONNECTING.
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTING)
        }
    }

    /**
     * The default argument reads the connection at call time. When connected, the removal waits
     * for a status reply and runs from its callback, whatever status it reports, including -1.
     */
    open fun removeDevice(isConnected: Boolean = this.isConnected) {
        execute({
            mutex.withLock {
                try {
                    if (isConnected) {
                        getDeviceStatus {
                            // The server unbind, removeDeviceStateFlow and auto-sync refresh
                            // follow the local removal.
                            innerRemoveDeviceFromLocal()
                            removeDeviceFromServer()
                            removeDeviceStateFlow.postValue(true)
                            XossDeviceAutoSyncManager.getInstance().refreshTimerTask(address ?: "", deviceName ?: "", deviceType ?: 28)
                        }
                    } else {
                        innerRemoveDeviceFromLocal()
                        removeDeviceFromServer()
                        removeDeviceStateFlow.postValue(true)
                        XossDeviceAutoSyncManager.getInstance().refreshTimerTask(address ?: "", deviceName ?: "", deviceType ?: 28)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Removes the bond and records the address with SharedManager if that fails. It then flags the
     * controller as disconnecting before disconnecting and closing it, deletes the stored Device
     * row and restarts the auto connector.
     */
    open fun innerRemoveDeviceFromLocal() {
        BleBondUtil.getInstance().getBoundedDevice(address)?.let {
            if (!BleBondUtil.getInstance().internalRemoveBond(it)) {
                SharedManager.getInstance().addRemoveFailedDevice(it.address)
            }
        }
        xossDeviceController?.let {
            it.setDisconnecting(true)
            it.disconnect()
            it.close()
        }
        val device = Device.getDeviceByAddress(address ?: "")
        device?.let { Device.deleteDevice(it) }
        val xossAutoConnector = XossAutoConnector.getInstance()
        xossAutoConnector.startOrRefresh()
    }

    /**
     * Captures the controller before launching, so the unbind uses its values even if the field
     * changes meanwhile; with no controller nothing is sent.
     */
    fun removeDeviceFromServer() {
        val deviceController = xossDeviceController ?: return
        execute({
            try {
                // The unbind request is sent only when the account's bound list holds the device
                // (by serial number), and any error is only logged.
                if (XPairRepository.getInstance().boundedList().data?.any { it.sn == deviceController.serialNumber } == true) {
                    XPairRepository.getInstance().unBoundDevice(
                        XPairDeviceBoundParam(
                            deviceController.serialNumber,
                            deviceController.model,
                            deviceController.manufacturer,
                            deviceController.address,
                            deviceController.name,
                            deviceController.hardwareVersion
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Sends the phone time as Unix seconds in a 4-byte little-endian int, so 0x01020304 goes out
     * as 04 03 02 01. doneCallBack runs after a reply or an exception, but not when there is no
     * controller or no reply.
     */
    internal fun sendTime(doneCallBack: () -> Unit) {
        execute({
            try {
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
                val time = (System.currentTimeMillis() / 1000).toInt()
                d("send Time: $time")
                val timeBytes = ByteArray(4)
                ByteUtils.writeIntLE(time, timeBytes, 0)
                xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(84, timeBytes))?.let {
                    catchStatus(it.cmd, it.data)
                    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                    doneCallBack.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }

    /**
     * Marks the controller as disconnecting before sending command -52 with the given byte and
     * waits up to 5 s; the callback gets the first reply byte as unsigned, or -1 on an exception.
     */
    fun resetDevice(cmdContent: Byte, callBack: (Int) -> Unit = { }) {
        execute({
            try {
                xossDeviceController?.setDisconnecting(true)
                xossDeviceController?.sendCommandWithTimeout(FrameUtils.createFrame(-52, byteArrayOf(cmdContent)), 5000L)
                    ?.let {
                        catchStatus(it.cmd, it.data)
                        val data = it.data
                        if (data != null) {
                            callBack.invoke(data.readUInt8(0))
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.invoke(-1)
            }
        }, showLoading = false)
    }

    /**
     * Reports -1 when the device is not idle or the command throws, and otherwise the reply's
     * command read as unsigned.
     */
    fun getDeviceStatus(callBack: (Int) -> Unit = { }) {
        execute({
            try {
                if (!isDeviceFreeAndNotInTransmission) {
                    callBack.invoke(-1)
                    return@execute
                }
                xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(-1, null))?.let {
                    catchStatus(it.cmd, it.data)
                    callBack.invoke(it.unsignedCmd)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.invoke(-1)
            }
        }, showLoading = false)
    }

    fun getDeviceFirmwareDetailEntity(force: Boolean = false) {
        execute({
            getDeviceFirmwareDetailEntitySuspend()
        }, showLoading = force)
    }

    /**
     * The UI shows SYNCING until the MTU callback arrives. The callback's result is ignored, so
     * doneCallBack runs whether or not the MTU changed, and runs at once when there is no
     * controller.
     */
    protected fun requestMtu(mtu: Int, doneCallBack: () -> Unit) {
        execute({
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
            xossDeviceController?.let {
                it.requestMtu(mtu) { _, _ ->
                    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                    doneCallBack.invoke()
                }
            } ?: run {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }

    /**
     * The callback is kept for the connection listener's later events.
     */
    fun connect(connectCallBack: ConnectCallBack? = null) {
        this.connectCallBack = connectCallBack
        xossDeviceController?.connect()
    }

    fun disConnect() {
        xossDeviceController?.disconnect()
    }

    /**
     * Must run before the other calls. It sets the identity and creates a DFU scanner for the next
     * MAC address with a 20 s window. It moves the command listener from any old controller onto
     * the new one and registers the connection and bond listeners. The bond listener is removed
     * before it is added, so it is not registered twice.
     */
    open fun init(address: String, name: String, type: Int) {
        this.address = address
        deviceName = name
        deviceType = type
        dfuDeviceScanner?.cancel()
        dfuDeviceScanner = BleCompatScannerUtil(targetAddress = DeviceUtils.nextMacAddress(address),
            duration = 20000L, foundCallback = {
                applyUIState(XossDeviceConstants.DeviceUIState.DFU)
                dfuDeviceFound = Pair(it.address, it.name)
            }, notFoundCallback = {

            })
        xossDeviceController?.removeListener(xossDeviceListener)
        val controller = ControllerFactory.create(address, name, type)
        controller.addListener(xossDeviceListener)
        xossDeviceController = controller
        AppStorageHelper.addConnectionStateListener(connectionListener)
        BleBondStateWatcher.getInstance().removeListener(onDeviceBondStateChangeListener)
        BleBondStateWatcher.getInstance().addListener(onDeviceBondStateChangeListener)
    }

    /** Told the time the bond confirmation has left, each time a bonding starts. */
    var onBindingTimerRescheduling: ((Long) -> Unit)? = null
    var onBindSuccessAction: (() -> Unit)? = null
    var onBindFailedAction: (() -> Unit)? = null

    /** Told when a waited-for connection is up and bonded, so the device can be used. */
    var onConnectEnableAction: (() -> Unit)? = null
    private var onShowMessageDialogComponent: ((Int, Boolean) -> Unit)? = null
    /**
     * The current connect wait; each waitForConnected replaces it, and the bond and connection
     * listeners read it.
     */
    private var connectWaiter: ConnectWaiter? = null
    private var isWaitingForBindingConfirm = false

    /** Told (bond state, forced) when a waited-for connection is up but the device is not bonded. */
    fun setOnShowMessageDialogComponent(onShowMessageDialogComponent: (Int, Boolean) -> Unit) {
        this.onShowMessageDialogComponent = onShowMessageDialogComponent
    }

    /** A bonding of this device has started and not yet ended in a bond or a refusal. */
    fun isThisDeviceWaitingForBindingConfirm(): Boolean = isWaitingForBindingConfirm

    /**
     * Reads the bond state for the controller's address, so it is false before init.
     */
    fun isDeviceBindSuccess(): Boolean = isBounded

    /**
     * Starts waiting for the connection the caller is about to open: onShowFindingDevice is told at
     * once, and after waitBuilder.timeOut (never later than maxTimeOut) without a usable connection,
     * or at once after a refused bond, the wait disconnects and reports a failed connect. Null
     * when the device is connected already. A new wait replaces the one before it.
     */
    fun waitForConnected(onShowFindingDevice: () -> Unit): ConnectWaiter? {
        // Canceling the old wait first makes its loop exit without disconnecting.
        connectWaiter?.waitBuilder?.isCanceled = true
        if (isConnected && isBounded) {
            return null
        }
        val waitBuilder = WaitBuilder(CONNECT_WAIT_TIME_OUT, CONNECT_WAIT_MAX_TIME_OUT)
        waitBuilder.showBondDialog = { _, isForcedDialog ->
            // The bond is made in the pairing flow, which the lost-bond sheet offers.
            if (isForcedDialog || !waitBuilder.isDialogShow) {
                waitBuilder.isDialogShow = true
                bondStateLost()
            }
        }
        val waiter = ConnectWaiter(waitBuilder)
        connectWaiter = waiter
        onShowFindingDevice.invoke()
        // With the constants below, the loop checks every 500 ms for min(20000, 60000) = 20000 ms,
        // which is 40 steps, before giving up.
        executeMain {
            var waited = 0L
            while (!waitBuilder.isCanceled && !waitBuilder.needEarlyDisconnect &&
                waited < minOf(waitBuilder.timeOut, waitBuilder.maxTimeOut)) {
                delay(CONNECT_WAIT_STEP)
                waited += CONNECT_WAIT_STEP
            }
            // isCanceled is still false here only after a time out or a refused bond; a wait ended
            // by onConnectedWhileWaiting or by a newer wait skips the disconnect.
            if (!waitBuilder.isCanceled) {
                waitBuilder.isCanceled = true
                disConnect()
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECT_FAIL)
            }
        }
        return waiter
    }

    /** Ends the running wait once the connection is bonded, or asks for the bond when it is not. */
    private fun onConnectedWhileWaiting() {
        // Called at connection state 2 and when a bond completes while connected; does nothing
        // when no wait is running.
        val waitBuilder = connectWaiter?.waitBuilder ?: return
        if (waitBuilder.isCanceled) {
            return
        }
        if (isBounded) {
            waitBuilder.isCanceled = true
            onConnectEnableAction?.invoke()
        } else {
            onShowMessageDialogComponent?.invoke(BluetoothDevice.BOND_NONE, false)
        }
    }

    /**
     * On failure a tip is posted and doneCallBack(false) runs straight from the get callback; on
     * success the file and the callback go to onWorkoutFileGetSuccess in a new coroutine.
     */
    open fun getWorkoutList(autoSync: Boolean = false, doneCallBack: (Boolean) -> Unit = {}) {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.WORKOUT.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    onWorkoutFileGetSuccess(file, autoSync, doneCallBack)
                }, showLoading = false)
            }

            override fun onFileGetFailed() {
                tipsMutableLiveData.postValue(TipAction("${xossDeviceController?.name}: Get Workouts File failed", false))
                doneCallBack.invoke(false)
            }
        })
    }

    /**
     * Failure posts a tip and reports false; success reports true and handles the file in a
     * separate coroutine.
     */
    fun getRouteBookList(doneCallBack: (Boolean) -> Unit = {}) {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.ROUTE_BOOKS.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    // doneCallBack(true) runs right after the emit is launched, so it can fire
                    // before observers of routeBookListFlow receive the list.
                    onRouteBookFileGetSuccess(file)
                }, showLoading = false)
                doneCallBack.invoke(true)
            }

            override fun onFileGetFailed() {
                tipsMutableLiveData.postValue(TipAction("${xossDeviceController?.name}: Get Route File failed", false))
                doneCallBack.invoke(false)
            }
        })
    }

    /**
     * Runs SyncWorkoutListBlock in the launched coroutine, passing the given workouts file and
     * list, either of which may be null.
     */
    fun syncWorkoutList(
        doSyncWorkoutsFile: Workouts? = null,
        inputSyncWorkouts: List<Workout>? = null, doneCallBack: () -> Unit = {}
    ) {
        execute({
            SyncWorkoutListBlock(doSyncWorkoutsFile, inputSyncWorkouts, doneCallBack, this@XossSGDeviceViewModel).invoke(this)
        }, showLoading = false)
    }

    /**
     * Same pattern as getFileSuspend, but the UI shows SYNCING_WORKOUT and the file is named by
     * the workout's fileNameForDelete.
     */
    internal suspend fun syncFit(workout: Workout): File? {
        return suspendCoroutine { c ->
            getFile(object : FileGetCallBack {
                override fun getFileName(): String = workout.fileNameForDelete

                override fun onFileGetFailed() {
                    c.resume(null)
                }

                override fun onFileGetSuccess(file: File) {
                    c.resume(file)
                }
            }, XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
        }
    }

    fun getMappingSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.X_KEY.fileName
            }

            override fun onFileGetFailed() {
                execute({
                    MappingSettingFileGetFailed(this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }

            override fun onFileGetSuccess(file: File) {
                execute({
                    MappingSettingFileGetSuccess(file, this@XossSGDeviceViewModel).run()
                }, showLoading = false)
            }
        })
    }

    /**
     * Sends command 117 with the given byte and a 5 s time out. The callback gets the reply's
     * unsigned command before catchStatus runs, and gets -1 on an exception.
     */
    fun requestDeviceRecordState(cmdContent: Byte, callBack: (Int) -> Unit = { }) {
        execute({
            try {
                xossDeviceController?.sendCommandWithTimeout(
                    FrameUtils.createFrame(
                        117,
                        byteArrayOf(cmdContent)
                    ), 5000L
                )?.let {
                    callBack.invoke(it.unsignedCmd)
                    catchStatus(it.cmd, it.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.invoke(-1)
            }
        }, showLoading = false)
    }

    fun getDeviceMemoryUsageOnce() {
        execute({
            getDeviceMemoryUsageSuspendOnce()
        }, showLoading = false)
    }

    fun getDeviceMemoryUsage() {
        execute({
            getDeviceMemoryUsageSuspend()
        }, showLoading = false)
    }

    /**
     * doneCallBack runs after the read whether it succeeded or gave -1.
     */
    fun refreshGNSSExpiredTimeFromDevice(showLoading: Boolean = false, doneCallBack: () -> Unit = {}) {
        execute({
            getGNSSExpiredTimeFromDeviceSuspend()
            doneCallBack.invoke()
        }, showLoading = showLoading)
    }

    //satellite gnss file sync&fetch&send
    fun syncSatelliteGNSSDate(context: Context, GNSSExpired: Int = 7 * 24 * 3600, doneCallBack: (Boolean) -> Unit = {}) {
        // GNSSExpired is in seconds and defaults to 604800. With the clock at 1,000,000 s and a
        // device expiry of 1,700,000 s, the gap of 700,000 is at least 604800, so the run ends
        // here with true. A -1 from a failed read always leads to a download with a positive
        // GNSSExpired. Only a ResponseException reaches the error handler, which sets CONNECTED
        // and reports false.
        execute({
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_GNSS)

            val expiredTimeFromDevice = withContext(Dispatchers.IO) {
                getGNSSExpiredTimeFromDeviceSuspend()
            }
            if (expiredTimeFromDevice - System.currentTimeMillis() / 1000 >= GNSSExpired) {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke(true)
                return@execute
            }
            val gnssInfoServerBean = withContext(Dispatchers.IO) {
                getGNSSInFoFromServerSuspend()
            }

            // The data goes to the GNSS file in the device folder built from model and serial, and
            // GnssDateDownloadListener, which receives doneCallBack, handles the download's
            // outcome.
            val xossGNSSFile = XOSSSGFileHelper.getFileDir(
                XOSSSGFileHelper.getDeviceDir(
                    xossDeviceController?.model ?: "",
                    xossDeviceController?.serialNumber ?: ""
                ),
                XOSSSGFileHelper.FILE.GNSS
            ).let {
                File(it, XOSSSGFileHelper.FILE.GNSS.fileName)
            }
            val downloadUtil = DownloadUtil(
                context,
                GnssDateDownloadListener(gnssInfoServerBean, xossGNSSFile, this@XossSGDeviceViewModel, doneCallBack)
            )
            downloadUtil.start(true)
        }, error = { e: ResponseException ->
            e.printStackTrace()
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            doneCallBack.invoke(false)
        }, showLoading = false)
    }

    /**
     * Each call launches its own emit, so it can be called from listener callbacks and from code
     * that does not suspend.
     */
    fun applyProgress(progress: Float) {
        execute({
            progressStateFlow.emit(progress)
        }, showLoading = false)
    }

    /**
     * Like applyProgress, each call launches its own emit, so listeners and non-suspending code
     * can set the state.
     */
    fun applyUIState(deviceUIState: XossDeviceConstants.DeviceUIState) {
        execute({
            deviceUIStateStateFlow.emit(deviceUIState)
        }, showLoading = false)
    }

    fun bondStateLost() {
        bondStateLostLiveData.postValue(true)
    }

    /**
     * After a 200 ms pause it fetches the firmware detail on IO. It then launches the memory and
     * GNSS reads as child coroutines without waiting for them, so CONNECTED and doneCallBack come
     * before their replies. Only a ResponseException reaches the error handler.
     */
    open fun initDeviceInfo(doneCallBack: () -> Unit) {
        execute({
            delay(200L)
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
            withContext(Dispatchers.IO) {
                getDeviceFirmwareDetailEntitySuspend()
            }
            applyProgress(80f)
            launch {
                getDeviceMemoryUsageSuspend()
            }
            applyProgress(100f)
            launch {
                getGNSSExpiredTimeFromDeviceSuspend()
            }
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            doneCallBack.invoke()
        }, error = { e: ResponseException ->
            e.printStackTrace()
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            doneCallBack.invoke()
        }, showLoading = false)
    }

    /**
     * Returns at once when isInitProfile is true; otherwise the UI shows SYNCING_PROFILE while the
     * user profile file is fetched.
     */
    fun syncProfile(force: Boolean = false, doneCallBack: () -> Unit = {}) {
        if (isInitProfile) {
            doneCallBack.invoke()
            return
        }
        applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_PROFILE)
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSSGFileHelper.FILE.USERPROFILE.fileName
            }

            // A failed fetch leaves isInitProfile false, returns the UI to CONNECTED and calls
            // doneCallBack.
            override fun onFileGetFailed() {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            }

            // The profile is rewritten with the account's values and sent back (always when
            // forced), as syncProfileFromFile does.
            override fun onFileGetSuccess(file: File) {
                execute({
                    syncProfileFromFile(file, force, doneCallBack)
                }, showLoading = false)
            }
        })
    }

    /**
     * Issues read requests, 200 ms apart, for the seven characteristics named in BleUuids through
     * CharacteristicLogger, moving progress from 10 to 100; the values are not read back here. On
     * an exception doneCallBack still runs, but the UI state and readDisStateLiveData stay as they
     * are.
     */
    open fun readDis(doneCallBack: () -> Unit) {
        execute({
            try {
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
                applyProgress(10f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.MANUFACTURER_NAME
                )
                applyProgress(20f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.MODEL_NUMBER
                )
                applyProgress(30f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.SERIAL_NUMBER
                )
                applyProgress(40f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.HARDWARE_REVISION
                )
                applyProgress(50f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.FIRMWARE_REVISION
                )
                applyProgress(60f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.SOFTWARE_REVISION
                )
                applyProgress(90f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.SYSTEM_ID
                )
                applyProgress(100f)
                delay(delayInPeer)
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
                readDisStateLiveData.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }

    /**
     * The controller's last transfer time, or 0 before init.
     */
    val lastTransmissionTime: Long get() = xossDeviceController?.lastTransferTime ?: 0L
    /**
     * The type of the file in transfer, found from the name in the controller's state message; an
     * empty message is used before init.
     */
    val fileTypeInTransmission: XOSSSGFileHelper.FILETYPE? get() = XOSSSGFileHelper.FILETYPE.fromFileName(xossDeviceController?.deviceStateMessage ?: "")
    open val workoutFileName: String get() = XOSSSGFileHelper.FILE.WORKOUT.fileName

    // 17: free, 18: in transmission
    val isDeviceFree: Boolean get() = deviceState == 17
    val isDeviceInTransmission: Boolean get() = deviceState == 18
    val isDeviceFreeAndNotInTransmission: Boolean get() = isDeviceFree && !isDeviceInTransmission
    val isConnected: Boolean get() = xossDeviceController?.isConnected ?: false
    val isConnecting: Boolean get() = xossDeviceController?.isConnecting ?: false
    /**
     * Checks the bond for the controller's address, so it is false before init, when an empty
     * address is passed.
     */
    val isBounded: Boolean get() = BleBondUtil.getInstance().isThisDeviceBounded(xossDeviceController?.address ?: "")
    /**
     * Falls back to 17 with no controller, so isDeviceFree reads true before init while
     * isConnected stays false.
     */
    val deviceState: Int get() = xossDeviceController?.deviceState ?: 17
    val deviceModel: String get() = xossDeviceController?.model ?: ""
    val deviceSerialNumber: String get() = xossDeviceController?.serialNumber ?: ""
    val manufacturer: String get() = xossDeviceController?.manufacturer ?: ""
    val firmwareVersion: String get() = xossDeviceController?.firmwareVersion ?: ""
    val deviceHardwareVersion: String get() = xossDeviceController?.hardwareVersion ?: ""
}

/** The time a bond confirmation has: the Security Manager's 30 s pairing time out. */
private const val BOND_CONFIRM_WINDOW = 30_000L

/** A connect wait gives up after 20 s (the DFU scan window init uses), and never after 60 s. */
private const val CONNECT_WAIT_TIME_OUT = 20_000L
private const val CONNECT_WAIT_MAX_TIME_OUT = 60_000L
/**
 * Polling step of the connect wait: 20000 / 500 gives 40 checks.
 */
private const val CONNECT_WAIT_STEP = 500L
