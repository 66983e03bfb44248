/*
 * Drives one Bluetooth fitness device from the UI. `init` creates a `DeviceController` through
 * `ControllerFactory`, and the view model listens to that controller's command replies and to
 * app-wide connection changes, turning both into a device UI state, a progress value and result
 * flows that screens observe. File get, send and delete requests go through `getFile`, `sendFile`
 * and `deleteFile`: each takes the shared mutex, checks that the device is connected and free,
 * stores one pending callback and starts the transfer, and the command listener later settles and
 * clears that callback. The sync entry points chain these steps: `syncGen2` fetches the profile
 * and then runs `initDeviceInfo`, while `syncGen1` runs `initDeviceInfo` and then fetches the
 * workout list. Package helpers receive this view model to load parsed files. `init` must run
 * first, because every device action goes through the controller it creates, and without a
 * controller the getters return defaults and most actions do nothing.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ble.ymodem.CommandFrame
import ble.ymodem.CommandListener
import ble.ymodem.DeviceController
import ble.ymodem.FrameUtils
import connection.ConnectionStateListener
import device.ControllerFactory
import app.ble.AppStorageHelper
import app.ble.CharacteristicLogger
import app.ble.gatt.ByteUtils
import app.ble.gatt.DeviceUtils
import ble.BleUuids
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.net.model.device.GNSSInfoBean
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.FirmwareRepository
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.repository.XossDeviceRepository
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.sync.FitHelper
import co.qualano.sprint.ui.devices.utils.BleCompatScannerUtil
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.fg.utils.DeviceSettingSupportUtil
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManager
import co.qualano.sprint.ui.devices.xoss.sg.utils.FitParser
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent
import co.qualano.sprint.viewmodel.TipAction
import co.qualano.sprint.widget.DownloadUtil
import com.lorvodex.lib.common.BaseApplication
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.sprint.entity.SprintSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel.Panels
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.xoss.fgfiles.XOSSFGFileHelper
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import im.evrolio.lib.kt.readUByte
import im.evrolio.lib.kt.readUInt32
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.syncWorkoutList as syncWorkouts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Serves a single device address set by init. Connection events for any other address are ignored,
 * so one instance tracks exactly one device.
 */
open class XossFGDeviceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access from deviceType (28 when null) and model (blank when null). Later
     * changes to either field do not rebuild it, so both must be set before the parser is first
     * used.
     */
    internal val fitParser by lazy { FitParser(FitHelper.getSourceType(deviceType ?: 28, model ?: "")) }

    /**
     * Not reentrant. It guards the connected-and-free check plus the start of a get, send or
     * delete, and also the MTU request in autoInitDevice, so these never interleave.
     */
    val mutex = Mutex()

    /**
     * Gap in milliseconds between consecutive device steps. readDis waits it eight times, about
     * 2.4 s in total, and GNSS refresh waits twice it, 600 ms.
     */
    val delayInPeer = 300L

    /**
     * When true, syncProfile calls its callback at once and fetches nothing.
     */
    var isInitProfile = false
    var isInitAll = false
    /**
     * Set true by connection state 1 and cleared by state 2. On state 4 it decides between
     * CONNECT_FAIL with a failed connect callback and OFFLINE_CONNECTION_LOST without one.
     */
    var isConnectFromUser = false
    var address: String? = null
        set(value) {
            field = value
        }
    var model: String? = null
    var deviceName: String? = null
    var deviceType: Int? = null
    /**
     * Replaced by every init call. All device getters below fall back to defaults while it is
     * null.
     */
    var xossDeviceController: DeviceController? = null

    /**
     * Holds the callback from the latest connect call. Each call overwrites the previous one, and
     * connectionListener reports to whichever is stored.
     */
    private var connectCallBack: ConnectCallBack? = null

    /**
     * One pending slot per operation kind. getFile, sendFile and deleteFile store into these
     * slots, and the listener clears a slot after settling it, so a new request overwrites any
     * callback still waiting.
     */
    private var fileDeleteCallBack: FileDeleteCallBack? = null
    private var fileSendCallBack: FileSendCallBack? = null
    private var fileGetCallBack: FileGetCallBack? = null

    /**
     * A StateFlow skips an emit equal to its current value, so applying the same UI state twice
     * notifies collectors only once.
     */
    val deviceUIStateStateFlow = MutableStateFlow(XossDeviceConstants.DeviceUIState.UNKNOWN)
    val readDisStateLiveData = SingleLiveEvent<Boolean>()
    val autoSyncDoneLiveData = SingleLiveEvent<Boolean>()
    val removeDeviceStateFlow = SingleLiveEvent<Boolean>()
    /**
     * Progress is given in percent. The values pushed here run from 0 to 100.
     */
    val progressStateFlow = MutableStateFlow(0f)
    val firmwareDetailEntityFlow = MutableLiveData<FirmwareDetailEntity>()
    /**
     * Holds used and total storage from the device's "a/b" reply, and stays (0, 0) until the first
     * successful read.
     */
    val memoryUsageFlow = MutableStateFlow<Pair<Long, Long>>(Pair(0, 0))
    val workoutListFlow = MutableSharedFlow<List<WorkoutStruct>?>()
    val routeBookListFlow = MutableSharedFlow<List<RoutebookStruct>?>()
    val workoutSyncIndexStateFlow = MutableSharedFlow<Pair<Int, Int>>()
    val sendRouteBookSharedFlow = MutableSharedFlow<Pair<Long, Boolean>>()
    val panelsLiveData = MutableLiveData<Pair<File, Panels>>()
    val sendPanelResultFlow = MutableSharedFlow<Boolean>()
    val errorLogSharedFlow = MutableSharedFlow<Pair<Boolean, File?>>()
    val storageUsageLiveData = SingleLiveEvent<Pair<Long, Long>>()
    val settingLiveData = SingleLiveEvent<Pair<File?, SprintSettings?>>()
    val sendCommonSettingLiveData = SingleLiveEvent<Boolean>()
    val sprintFirmwareLiveData = SingleLiveEvent<String>()
    /**
     * Stays -1 until a GNSS reply is parsed, then holds the uint32 value read from the reply data.
     */
    var gnssExpiredTime = MutableStateFlow<Long>(-1)
    val GNSSInfoFlow = MutableSharedFlow<GNSSInfoBean>()

    /**
     * This getter and the ones below read straight from the controller, giving a blank string or 0
     * when no controller exists.
     */
    val firmwareVersion: String
        get() {
            return xossDeviceController?.firmwareVersion ?: ""
        }

    val manufacturer: String
        get() = xossDeviceController?.manufacturer ?: ""

    val deviceModel: String
        get() = xossDeviceController?.model ?: ""

    val deviceHardwareVersion: String
        get() {
            return xossDeviceController?.hardwareVersion ?: ""
        }

    val lastTransmissionTime: Long
        get() = xossDeviceController?.lastTransferTime ?: 0L

    /**
     * Defaults to 17 without a controller, the value isDeviceFree treats as free. For that reason
     * the file operations also check isConnected, which is false without a controller.
     */
    val deviceState: Int
        get() {
            return xossDeviceController?.deviceState ?: 17
        }

    val deviceSerialNumber: String
        get() = xossDeviceController?.serialNumber ?: ""

    /**
     * Maps the controller's state message through FILETYPE.fromFileName, passing an empty string
     * when the message is null. refreshDeviceStateAndConnect uses the result to pick the UI state
     * shown during a transfer.
     */
    val fileTypeInTransmission: XOSSFGFileHelper.FILETYPE?
        get() {
            val fileTransmittingName = xossDeviceController?.deviceStateMessage
            return XOSSFGFileHelper.FILETYPE.fromFileName(fileTransmittingName ?: "")
        }


    /**
     * Derives a UI state from a reply's command byte and the first byte of its data. A null data
     * array yields -10086, which matches no case, so nothing changes.
     */
    private fun catchStatus(respCmd: Byte, data: ByteArray?) {
        val status = if (data != null) {
            data.first().toInt()
        } else {
            -10086
        }

        // Reply -84 with status -1 gives CONNECTED, status 0 or 1 gives BUSY, and any other status
        // returns without a change. Reply 4 always gives CONNECTED. For example, cmd -84 with data
        // [1] gives BUSY.
        val deviceStatus = when (respCmd.toInt()) {
            -84 -> when (status) {
                -1 -> XossDeviceConstants.DeviceUIState.CONNECTED
                0, 1 -> XossDeviceConstants.DeviceUIState.BUSY
                else -> return
            }
            4 -> XossDeviceConstants.DeviceUIState.CONNECTED
            else -> return
        }
        applyUIState(deviceStatus)
    }

    /**
     * Receives every command result from the controller and settles the pending callback that
     * matches the command number. 13 settles deletes, 5 settles gets and 7 settles sends.
     */
    private var xossDeviceListener: CommandListener = object : CommandListener {
        override fun onCmdStatus(cmd: CommandFrame?, status: Int, data: ByteArray?) {
            cmd?.let {
                // Each branch clears its callback slot after invoking it, so a later reply for the
                // same command finds nothing to call.
                when (it.cmd.toInt()) {
                    13 -> {
                        if (status == 0) {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileDeleteCallBack?.let { back ->
                                d("File delete success : ${back.getFileName()}")
                                back.onFileDeleteSuccess()
                                fileDeleteCallBack = null
                            }
                        } else {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileDeleteCallBack?.let { back ->
                                d("File delete failed : ${back.getFileName()}")
                                back.onFileDeleteFailed()
                                fileDeleteCallBack = null
                            }
                        }
                    }
                    // A status of 0 is not handled here: a successful get is settled by
                    // onFileReceived. Status -4 fails the callback without touching the UI state,
                    // while any other non-zero status first restores CONNECTED.
                    5 -> {
                        if (status == -4) {
                            fileGetCallBack?.let { back ->
                                d("File got failed : ${back.getFileName()}")
                                back.onFileGetFailed()
                                fileGetCallBack = null
                            }
                        } else {
                            if (status != 0) {
                                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                                fileGetCallBack?.let { back ->
                                    d("File got failed : ${back.getFileName()}")
                                    back.onFileGetFailed()
                                    fileGetCallBack = null
                                }
                            }
                        }
                    }
                    7 -> {
                        if (status == 0) {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileSendCallBack?.let { back ->
                                d("File send success : ${back.getFile()}")
                                back.onFileSendSuccess()
                                fileSendCallBack = null
                            }
                        } else {
                            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                            fileSendCallBack?.let { back ->
                                d("File send failed : ${back.getFile()}")
                                back.onFileSendFailed()
                                fileSendCallBack = null
                            }
                        }
                    }
                }
                // Runs for every frame after the switch, so a BUSY or CONNECTED derived from the
                // reply can override the state set above.
                catchStatus(it.cmd, data)
            }
        }

        // Forwards progress only for commands 5 and 7, the get and send commands handled above.
        // Progress from other commands is dropped.
        override fun onProgressUpdate(cmd: CommandFrame?, progress: Float) {
            cmd?.let { frame ->
                if (frame.cmd.toInt() == 5) {
                    applyProgress(progress)
                }

                if (frame.cmd.toInt() == 7) {
                    applyProgress(progress)
                }
            }
        }

        // The UI state returns to CONNECTED for any received file, but the pending get settles
        // only if the names match.
        override fun onFileReceived(path: String) {
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            val fileName = File(path).name
            // Both names are trimmed before comparing, so a path ending in "abc.fit" settles a
            // callback whose name is "abc.fit ". A mismatch leaves the callback pending.
            if (fileName.trim() == fileGetCallBack?.getFileName()?.trim()) {
                fileGetCallBack?.let {
                    d("File got success : ${it.getFileName()}")
                    it.onFileGetSuccess(File(path))
                    fileGetCallBack = null
                }
            }
        }
    }

    /**
     * Maps raw connection states of this device to UI states. Only states 1, 2, 4 and 8 are
     * handled, and every other state is ignored.
     */
    private var connectionListener: ConnectionStateListener? = object : ConnectionStateListener {
        override fun onConnectionStateChanged(baseDevice: SmartDevice?, newState: Int, oldState: Int) {
            //only care about this connection info
            if (baseDevice?.address != address) {
                return
            }
            val deviceUIState: XossDeviceConstants.DeviceUIState = when (newState) {
                // Also restarts the DFU scan, so a device that reboots into DFU mode can be found
                // after the link drops.
                4 -> {
                    dfuDeviceScanner?.scan()
                    if (isConnectFromUser) {
                        connectCallBack?.onConnectResult(false)
                        XossDeviceConstants.DeviceUIState.CONNECT_FAIL
                    } else {
                        XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST
                    }
                }
                // A successful connection stops the DFU scan, forgets any DFU device found earlier
                // and reports success to the stored connect callback.
                2 -> {
                    dfuDeviceScanner?.cancel()
                    dfuDeviceFound = null
                    connectCallBack?.onConnectResult(true)
                    isConnectFromUser = false
                    XossDeviceConstants.DeviceUIState.CONNECTED
                }
                // Only notifies the callback and leaves the UI state as it is.
                8 -> {
                    connectCallBack?.onServiceDiscovered()
                    return
                }
                // Any transition into state 1 marks the attempt as user-initiated, whoever started
                // it.
                1 -> {
                    dfuDeviceScanner?.scan()
                    isConnectFromUser = true
                    XossDeviceConstants.DeviceUIState.CONNECTING
                }
                else -> return
            }
            applyUIState(deviceUIState)
        }
    }

    /**
     * Scans for the address that DeviceUtils.nextMacAddress derives from the device address. Each
     * init replaces it.
     */
    private var dfuDeviceScanner: BleCompatScannerUtil? = null
    /**
     * Holds the address and name of the DFU device, set when the scan finds it and cleared on a
     * successful connection.
     */
    var dfuDeviceFound: Pair<String, String>? = null

    /**
     * Must run before any other call. Calling it again rebinds the view model to a new controller.
     */
    open fun init(address: String, name: String, type: Int) {
        this.address = address
        deviceName = name
        deviceType = type
        dfuDeviceScanner?.cancel()
        // Scan window of 20000 ms. A hit moves the UI to DFU and stores the found device, and the
        // second lambda ignores the scan ending.
        dfuDeviceScanner = BleCompatScannerUtil(DeviceUtils.nextMacAddress(address), 20000L, { device ->
            applyUIState(XossDeviceConstants.DeviceUIState.DFU)
            dfuDeviceFound = Pair(device.address, device.name)
        }, {})
        // Detaches from the old controller before replacing it, so its late replies cannot settle
        // callbacks meant for the new one.
        xossDeviceController?.removeListener(xossDeviceListener)
        val xossDevice = ControllerFactory.create(address, name, type)
        xossDevice.addListener(xossDeviceListener)
        xossDeviceController = xossDevice
        AppStorageHelper.addConnectionStateListener(connectionListener)
    }

    fun getBattery(): Int = xossDeviceController?.battery ?: 29

    /**
     * Shows SYNCING, then runs the memory, firmware and binding steps on IO in that order.
     * Progress goes to 80 and then 100, with two launched jobs in between.
     */
    open fun initDeviceInfo(doneCallBack: () -> Unit) {
        execute({
            delay(200)
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
            withContext(Dispatchers.IO) {
                initDeviceMemoryUsage()
                initDeviceFirmwareUpdateMsg()
                bindActivatedDevice()
            }
            applyProgress(80f)
            // These launches do not suspend, so CONNECTED and doneCallBack fire before the
            // directory and route book jobs finish.
            launch { XOSSFGFileHelper.getDeviceDir(xossDeviceController?.name ?: "") }

            applyProgress(100f)
            launch { getRouteBookList(routeBookListListener) }

            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            doneCallBack.invoke()
        }, error = {
            it.printStackTrace()
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            doneCallBack.invoke()
        }, showLoading = false)
    }

    /**
     * Sends seven characteristic read requests, one every delayInPeer, and raises progress after
     * each one. Results arrive through CharacteristicLogger, not here. doneCallBack also runs if a
     * step throws.
     */
    open fun readDis(doneCallBack: () -> Unit) {
        execute({
            try {
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
                applyProgress(10f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.FIRMWARE_REVISION)
                applyProgress(20f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.SOFTWARE_REVISION)
                applyProgress(30f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.MANUFACTURER_NAME)
                applyProgress(40f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.HARDWARE_REVISION)
                applyProgress(50f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.MODEL_NUMBER)
                applyProgress(60f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.SERIAL_NUMBER)
                applyProgress(90f)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.SYSTEM_ID)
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
     * Waits 600 ms before reading. The fetched value reaches observers through gnssExpiredTime,
     * because getGNSSExpiredTimeFromDeviceSuspend emits it there.
     */
    fun refreshGNSSExpiredTimeFromDevice(isShowLoading: Boolean = false,
                                         doneCallBack: () -> Unit = {}) {
        execute({
            delay(delayInPeer * 2)
            val expiredTimeFromDevice = withContext(Dispatchers.IO) {
                getGNSSExpiredTimeFromDeviceSuspend()
            }
            doneCallBack.invoke()
        }, showLoading = isShowLoading)
    }

    /**
     * Reports -1 when the device is busy or the send throws. Otherwise the reply's unsigned
     * command goes to callBack after catchStatus. A null reply or a missing controller invokes no
     * callback.
     */
    fun getDeviceStatus(callBack: (status: Int) -> Unit = {}) {
        execute({
            try {
                if (!isDeviceFreeAndNotInTransmission()) {
                    callBack.invoke(-1)
                } else {
                    xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(-1, null))?.let { cmd ->
                        catchStatus(cmd.cmd, cmd.data)
                        callBack.invoke(cmd.unsignedCmd)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.invoke(-1)
            }
        }, showLoading = false)
    }

    /**
     * Sends command 117 with a single payload byte and waits up to 5000 ms. Unlike
     * getDeviceStatus, it does not check that the device is free, and it invokes callBack before
     * catchStatus.
     */
    fun requestDeviceRecordState(cmdContent: Byte, callBack: ((status: Int) -> Unit) = {}) {
        execute({
            try {
                xossDeviceController?.let {
                    val data = byteArrayOf(cmdContent)
                    val response = it.sendCommandWithTimeout(FrameUtils.createFrame(117, data), 5000L)
                    response?.let { cmd ->
                        callBack.invoke(cmd.unsignedCmd)
                        catchStatus(cmd.cmd, cmd.data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.invoke(-1)
            }
        }, showLoading = false)
    }

    /**
     * doneCallBack runs once, either from the controller's MTU callback or from the run block.
     */
    fun requestMtu(mtu: Int, doneCallBack: () -> Unit) {
        execute({
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
            xossDeviceController?.requestMtu(mtu) { _, _ ->
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            } ?: run {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }

    /**
     * Sends the current time, and the UI returns to CONNECTED after delayInPeer whether or not the
     * async send succeeded.
     */
    fun sendTime(doneCallBack: () -> Unit) {
        execute({
            try {
                applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
                // Whole seconds since the epoch, cut to Int and written into a 4-byte buffer at
                // offset 0.
                val timestamp = (System.currentTimeMillis() / 1000).toInt()
                d("send Time: $timestamp")
                val timestampByte = ByteArray(4)
                ByteUtils.writeIntLE(timestamp, timestampByte, 0)
                xossDeviceController?.sendCommandAsync(FrameUtils.createFrame(84, timestampByte))
                delay(delayInPeer)
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke()
            }
        }, showLoading = false)
    }

    /**
     * Hands the continuation to DeleteFileCallBack. The coroutine stays suspended until that
     * callback resumes it, including when deleteFile reports a skipped request as failed.
     */
    internal suspend fun deleteFileSuspend(deletable: IDeletable): Boolean {
        return suspendCoroutine { continuation ->
            deleteFile(DeleteFileCallBack(deletable, continuation), XossDeviceConstants.DeviceUIState.SYNCING)
        }
    }

    /**
     * Delegates to the package-level function of the same name, passing this view model so it can
     * issue each delete.
     */
    fun deleteDeletableList(deletableList: List<IDeletable>,
                            deleteStartCallBack: (IDeletable) -> Unit,
                            deleteDoneCallBack: (IDeletable, Boolean) -> Unit,
                            deleteAllDoneCallBack: () -> Unit) {
        execute({ deleteDeletableList(deletableList, this@XossFGDeviceViewModel, deleteStartCallBack, deleteDoneCallBack, deleteAllDoneCallBack) },
                showLoading = false)
    }

    fun syncProfile(force: Boolean = false,
                    doneCallBack: () -> Unit = {}) {
        // Once the profile is marked initialised, the callback fires at once and force has no
        // effect. If the get fails, doneCallBack still fires.
        if (isInitProfile) {
            doneCallBack.invoke()
            return
        }

        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSFGFileHelper.FILE.USERPROFILE.fileName
            }

            // Parsing runs in its own execute block, and force is applied there.
            override fun onFileGetSuccess(file: File) {
                execute({ syncProfileFromFile(file, force, doneCallBack) }, showLoading = false)
            }

            override fun onFileGetFailed() {
                doneCallBack.invoke()
            }
        })
    }

    /**
     * Fetches GNSS info from the server and the expiry stored on the device, then downloads new
     * data only if the device's data expires within GNSSExpired seconds. Failures go to
     * onSyncSatelliteGNSSDateError.
     */
    fun syncSatelliteGNSSDate(context: Context,
                              GNSSExpired: Int = 604800,
                              doneCallBack: (Boolean) -> Unit = {}) {
        execute({
            applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_GNSS)
            val gnssInfoServerBean = withContext(Dispatchers.IO) {
                getGNSSInFoFromServerSuspend()
            }
            val expiredTimeFromDevice = withContext(Dispatchers.IO) {
                getGNSSExpiredTimeFromDeviceSuspend()
            }
            // Example: with the expiry 1000 s ahead and the default 604800, 1000 < 604800, so the
            // download starts. A failed device read returns -1, which makes the difference
            // negative, so the download always starts.
            if (expiredTimeFromDevice - System.currentTimeMillis() / 1000 < GNSSExpired) {
                val model = xossDeviceController?.model
                val serial = xossDeviceController?.serialNumber
                val file = XOSSSGFileHelper.getFileDir(XOSSSGFileHelper.getDeviceDir(model
                        ?: "", serial ?: ""), XOSSSGFileHelper.FILE.GNSS)
                val pathFile = File(file, XOSSSGFileHelper.FILE.GNSS.fileName)
                DownloadUtil(context, GnssDownloadListener(gnssInfoServerBean, pathFile, this@XossFGDeviceViewModel, doneCallBack)).start(true)
            } else {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                doneCallBack.invoke(true)
            }
        }, error = { e -> onSyncSatelliteGNSSDateError(this, e, doneCallBack) }, showLoading = false)
    }

    /**
     * Returns -1 when there is no controller, no reply or no data, or when something throws.
     */
    internal suspend fun getGNSSExpiredTimeFromDeviceSuspend(): Long {
        try {
            xossDeviceController?.let { controller ->
                val response = controller.sendCommandAndWait(FrameUtils.createFrame(119, null))
                response?.let { cmd ->
                    catchStatus(cmd.cmd, cmd.data)
                    cmd.data?.let { data ->
                        val firstByte = data.readUByte()
                        val ex = data.readUInt32(2)
                        d("getGNSSFromDeviceSuspend: $firstByte,$ex")
                        //update time
                        gnssExpiredTime.emit(ex)
                        return ex
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Throws if the repository returns null, and in syncSatelliteGNSSDate that exception goes to
     * the error handler.
     */
    internal suspend fun getGNSSInFoFromServerSuspend(): GNSSInfoBean {
        val gnssInfoServerBean = XossDeviceRepository.getInstance().getGNSSInfoStartCourse()!!
        GNSSInfoFlow.emit(gnssInfoServerBean)
        return gnssInfoServerBean
    }

    /**
     * On first use, marks the address for auto sync and refreshes its timer task, passing type 16
     * when deviceType is null.
     */
    fun syncGen2(force: Boolean) {
        if (!SharedManager.getInstance().isThisAlreadySetAutoSync(address)) {
            SharedManager.getInstance().setThisDeviceAutoSync(address, true)
            XossDeviceAutoSyncManager.getInstance().refreshTimerTask(address
                    ?: "", deviceName ?: "", deviceType ?: 16)
        }

        // The profile is fetched before device info, and SyncGen2Factory receives force as
        // initDeviceInfo's done callback.
        syncProfile {
            initDeviceInfo(SyncGen2Factory(this@XossFGDeviceViewModel, force))
        }
    }

    /**
     * Fetches device info first, then either syncs workouts or finishes at once.
     */
    fun syncGen1(force: Boolean) {
        initDeviceInfo {
            // Uses a non-short-circuit or, so both sides are evaluated. Either a stored auto-sync
            // flag or force triggers the workout fetch.
            if ((SharedManager.getInstance().isThisDeviceAutoSync(address, false)) or force) {
                getWorkoutList(true, SyncGen1Callback(this@XossFGDeviceViewModel))
            } else {
                SharedManager.getInstance().setThisDeviceFirstConnect(address, false)
                xossDeviceController?.syncFinished(true)
                autoSyncDoneLiveData.postValue(true)
            }
        }
    }

    /**
     * Suspends until the get callback resumes it. If the get is skipped because the device is busy
     * or disconnected, it resumes with the failure.
     */
    private suspend fun getFileSuspend(file: String): File =
        suspendCoroutine { continuation ->
            getFile(FileGetSuspendCallback(file, continuation), XossDeviceConstants.DeviceUIState.SYNCING)
        }


    /**
     * Resumes with the received file, or throws FileNotFoundException on failure, also when the
     * request is never sent.
     */
    internal open suspend fun syncFit(workoutStruct: WorkoutStruct): File {
        return suspendCoroutine { continuation ->
            getFile(object : FileGetCallBack {
                override fun getFileName(): String {
                    return workoutStruct.name
                }

                override fun onFileGetSuccess(file: File) {
                    continuation.resume(file)
                }

                override fun onFileGetFailed() {
                    continuation.resumeWithException(FileNotFoundException("Sync " + workoutStruct.name + " failed"))
                }
            }, XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
        }
    }

    fun getDeviceFirmwareDetailEntity(isShowLoading: Boolean = false) {
        execute({
            getDeviceFirmwareDetailEntitySuspend()
        }, showLoading = isShowLoading)
    }

    /**
     * Does nothing while deviceType is null. Type 13 posts a fixed version string. Every other
     * type queries the repository with five controller fields, blank when missing, and posts the
     * result.
     */
    suspend fun getDeviceFirmwareDetailEntitySuspend() {
        deviceType?.let { type ->
            if (type == 13) {
                sprintFirmwareLiveData.postValue("v2.6")
            } else {
                val model = xossDeviceController?.model ?: ""
                val deviceSerial = xossDeviceController?.serialNumber ?: ""
                val manufacturer = xossDeviceController?.manufacturer ?: ""
                val firmware = xossDeviceController?.firmwareVersion ?: ""
                val hardware = xossDeviceController?.hardwareVersion ?: ""
                FirmwareRepository.getInstance().requestFirmwareNormal(model, deviceSerial, manufacturer, firmware, hardware).let {
                    firmwareDetailEntityFlow.postValue(it)
                }
            }
        }
    }

    /**
     * Both memory readers send command 9 and parse the same reply, but they publish to different
     * outputs.
     */
    fun getDeviceMemoryUsage() {
        execute({
            getDeviceMemoryUsageSuspend()
        }, showLoading = false)
    }

    fun getDeviceMemoryUsageOnce() {
        execute({
            getDeviceMemoryUsageSuspendOnce()
        }, showLoading = false)
    }

    /**
     * Posts to storageUsageLiveData once, instead of updating memoryUsageFlow.
     */
    private suspend fun getDeviceMemoryUsageSuspendOnce() {
        try {
            val response = xossDeviceController?.sendCommandAndWait(FrameUtils.createFrame(9, null))
            response?.let { cmd ->
                catchStatus(cmd.cmd, cmd.data)
                cmd.data?.let { data ->
                    String(data, Charsets.UTF_8).split("/").let {
                        val memoryUsage = Pair(it[0].toLong(), it[1].toLong())
                        storageUsageLiveData.postValue(memoryUsage)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Emits the parsed pair into memoryUsageFlow, so it updates any collector that holds the
     * latest value.
     */
    suspend fun getDeviceMemoryUsageSuspend() {
        try {
            xossDeviceController?.let { controller ->
                val response = controller.sendCommandAndWait(FrameUtils.createFrame(9, null))
                response?.let { cmd ->
                    catchStatus(cmd.cmd, cmd.data)
                    cmd.data?.let {
                        String(it, Charsets.UTF_8).split("/").let {
                            val memoryUsage = Pair(it[0].toLong(), it[1].toLong())
                            memoryUsageFlow.emit(memoryUsage)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the workout list file through getFile. Failure posts a tip and passes false to
     * doneCallBack.
     */
    fun getWorkoutList(autoSync: Boolean = false, doneCallBack: (Boolean) -> Unit = {}) {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                // Devices that DeviceSettingSupportUtil reports as supporting feature 20 use
                // WORKOUT_2, and all others use WORKOUT. A null deviceType counts as 28.
                return if ((DeviceSettingSupportUtil.isSupport(deviceType
                                ?: 28, deviceModel, 20))) XOSSFGFileHelper.FILE.WORKOUT_2.fileName else XOSSFGFileHelper.FILE.WORKOUT.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({ loadWorkoutList(file, autoSync) }, showLoading = false)
                // Runs right after loadWorkoutList is scheduled, so true means the file arrived,
                // not that parsing finished.
                doneCallBack.invoke(true)
            }

            override fun onFileGetFailed() {
                tipsMutableLiveData.postValue(TipAction("${xossDeviceController?.name}: Get Workouts File failed", false))
                doneCallBack.invoke(false)
            }
        })
    }

    /**
     * A failed get clears the panels instead of keeping stale values.
     */
    fun getPanelsSetting() {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSFGFileHelper.FILE.PANEL.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({ loadPanelsSetting(file) }, showLoading = false)
            }

            override fun onFileGetFailed() {
                execute({ clearPanelsSetting() }, showLoading = false)
            }
        })
    }

    /**
     * If the device is busy or disconnected, sendFile drops the request and the callback is never
     * called.
     */
    fun sendPanelFile(file: File) {
        sendFile(SendPanelFileCallBack(file, this))
    }

    /**
     * Like getWorkoutList, passes true once the file arrives and before loadRouteBookList
     * finishes.
     */
    fun getRouteBookList(doneCallBack: (Boolean) -> Unit = {}) {
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSFGFileHelper.FILE.ROUTE_BOOKS.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({ loadRouteBookList(file) }, showLoading = false)
                doneCallBack.invoke(true)
            }

            override fun onFileGetFailed() {
                tipsMutableLiveData.postValue(TipAction("${xossDeviceController?.name}: Get Route File failed", false))
                doneCallBack.invoke(false)
            }
        })
    }

    /**
     * routebookId travels in the callback so the result can be tied to this route book. A send
     * skipped by sendFile never reports.
     */
    fun sendRoutebookFile(routebookId: Long, file: File) {
        sendFile(SendRouteBookFileCallBack(file, this, routebookId))
    }


    /**
     * sync workout list
     */
    fun syncWorkoutList(listParam: List<WorkoutStruct>? = null) {
        // The extension of the same name (syncWorkouts here): this member would call itself.
        execute({ syncWorkouts(listParam) }, showLoading = false)
    }

    /**
     * common setting
     */
    fun getCommonSetting() {
        // Success loads the settings file through loadCommonSetting.
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSFGFileHelper.FILE.SETTING.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({ loadCommonSetting(file) }, showLoading = false)
            }

            override fun onFileGetFailed() {
                // With one argument this resolves to the package-level onFileGetFailed, not the
                // callback's own no-argument method.
                execute({ onFileGetFailed(this@XossFGDeviceViewModel) }, showLoading = false)
            }
        })
    }

    fun sendCommonSettingFile(file: File) {
        sendFile(CommonSettingFileSendCallBack(file, this))
    }

    /**
     * logs
     */
    fun getDeviceLog() {
        // Both outcomes are published through package helpers that run in their own execute
        // blocks.
        getFile(object : FileGetCallBack {
            override fun getFileName(): String {
                return XOSSFGFileHelper.FILE.LOG.fileName
            }

            override fun onFileGetSuccess(file: File) {
                execute({ emitDeviceLogSucceeded(file) }, showLoading = false)
            }

            override fun onFileGetFailed() {
                execute({ emitDeviceLogFailed() }, showLoading = false)
            }
        })
    }

    /**
     * Only one file operation is pending at a time. The mutex serialises requests, and the request
     * is sent only when the device is connected and free. Otherwise the callback is told the get
     * failed. The callback is stored before the request goes out, so a fast reply
     * still finds it.
     */
    protected fun getFile(fileGetCallBack: FileGetCallBack, deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING) {
        execute({
            // The lock covers the state check, the callback store and the download call.
            mutex.withLock {
                if (isConnected() && isDeviceFreeAndNotInTransmission()) {
                    applyUIState(deviceUIState)
                    fileGetCallBack.let {
                        // Stored before download is called, so a reply that arrives during the
                        // call finds the callback.
                        this@XossFGDeviceViewModel.fileGetCallBack = it
                        xossDeviceController?.download(it.getFileName())
                    }
                } else {
                    // A skipped get reports failure at once, while the lock is still held.
                    fileGetCallBack.onFileGetFailed()
                }
            }
        }, showLoading = false)
    }

    /**
     * Same lock and checks as getFile, but a send while busy or disconnected is dropped without
     * calling back.
     */
    internal fun sendFile(fileSendCallBack: FileSendCallBack, deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING) {
        execute({
            mutex.withLock {
                if (isConnected() && isDeviceFreeAndNotInTransmission()) {
                    applyUIState(deviceUIState)
                    fileSendCallBack.let {
                        this@XossFGDeviceViewModel.fileSendCallBack = it
                        // The controller receives the absolute path of the file to upload.
                        xossDeviceController?.sendFile(it.getFile().absolutePath)
                    }
                }
            }
        }, showLoading = false)
    }

    /**
     * Same rules as getFile, applied to delete requests: one skipped is reported as failed.
     */
    private fun deleteFile(fileDeleteCallBack: FileDeleteCallBack, deviceUIState: XossDeviceConstants.DeviceUIState = XossDeviceConstants.DeviceUIState.SYNCING) {
        execute({
            mutex.withLock {
                if (isConnected() && isDeviceFreeAndNotInTransmission()) {
                    applyUIState(deviceUIState)
                    fileDeleteCallBack.let {
                        this@XossFGDeviceViewModel.fileDeleteCallBack = it
                        // The delete is requested by the file name the callback returns.
                        xossDeviceController?.delete(it.getFileName())
                    }
                } else {
                    fileDeleteCallBack.onFileDeleteFailed()
                }
            }
        }, showLoading = false)
    }

    /**
     * Goes through execute because emit is a suspend call.
     */
    fun applyProgress(progress: Float) {
        execute({
            progressStateFlow.emit(progress)
        }, showLoading = false)
    }

    /**
     * Every UI state change in this class passes through here.
     */
    fun applyUIState(deviceUIState: XossDeviceConstants.DeviceUIState) {
        execute({
            deviceUIStateStateFlow.emit(deviceUIState)
        }, showLoading = false)
    }

    /**
     * Returns at once while the device is busy or transferring. Otherwise it requests MTU 512 and
     * runs AutoInitDeviceAction when done.
     */
    open fun autoInitDevice(force: Boolean = false) {
        if (!isDeviceFreeAndNotInTransmission()) {
            return
        }
        execute({
            mutex.withLock {
                // requestMtu starts its own execute block, so the lock is released once the
                // request is scheduled, before the MTU reply arrives.
                requestMtu(512, AutoInitDeviceAction(this@XossFGDeviceViewModel, force))
            }
        }, showLoading = false)
    }

    /**
     * Replaces any earlier callback before connecting, so only the latest caller hears the result.
     */
    fun connect(connectCallBack: ConnectCallBack? = null) {
        this.connectCallBack = connectCallBack
        xossDeviceController?.connect()
    }

    fun isConnecting(): Boolean {
        return xossDeviceController?.isConnecting ?: false
    }

    fun isConnected(): Boolean {
        return xossDeviceController?.isConnected ?: false
    }

    fun isBounded(): Boolean {
        return BleBondUtil.getInstance().isThisDeviceBounded(xossDeviceController?.address ?: "")
    }

    /**
     * Compares the raw state with 17, the value deviceState returns when no controller exists.
     */
    fun isDeviceFree(): Boolean {
        return deviceState == 17
    }

    fun isDeviceInTransmission(): Boolean {
        return deviceState == 18
    }

    /**
     * getFile, sendFile, deleteFile, getDeviceStatus and autoInitDevice use this check as their
     * gate.
     */
    fun isDeviceFreeAndNotInTransmission(): Boolean {
        return this.isDeviceFree() && !this.isDeviceInTransmission()
    }

    /**
     * Cancelling the scope's children stops every coroutine in this view model, not just the
     * transfer. Later execute calls in the same scope still run.
     */
    fun abortDeviceTransmission() {
        if (isDeviceInTransmission()) {
            xossDeviceController?.abort()
            try {
                this.viewModelScope.coroutineContext.cancelChildren()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Returns true if the workout's file already exists, first in the per-device folder and then
     * in the older work directory.
     */
    fun isFitSynced(workoutStruct: WorkoutStruct): Boolean {
        val name = xossDeviceController?.name ?: ""
        val fileWorkoutPath = XOSSFGFileHelper.getFileDir(XOSSFGFileHelper.getDeviceDir(name), XOSSFGFileHelper.FILE.WORKOUT)
        val fitFileNew = File(fileWorkoutPath + File.separator + workoutStruct.name)
        if (fitFileNew.exists()) {
            d("${workoutStruct.name} already exists in sandbox folder. no need sync again")
            return true
        }
        // Looks in the older work directory, using type 16 when deviceType is null.
        val fitFileOld = File(AppStorageHelper.getWorkDir(deviceType ?: 16, address), workoutStruct.name)
        if (fitFileOld.exists()) {
            d("${workoutStruct.name} already exists in old path folder. now rename to sandbox folder. no need sync again")
            // The rename is scheduled, not finished, when this returns true.
            execute({ fitFileOld.renameFitFile(fitFileNew) }, showLoading = false)
            return true
        }
        return false
    }

    /**
     * Detaches both listeners and stops the scan, so no callback reaches a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        xossDeviceController?.removeListener(xossDeviceListener)
        connectionListener?.let {
            AppStorageHelper.removeConnectionStateListener(it)
        }
        dfuDeviceScanner?.cancel()
        // fitParser is lazy, so this line builds it first if it was never used.
        fitParser.release()
    }

    /**
     * remove device and bounded info
     */
    fun removeDevice() {
        // Local removal runs before server unbinding. An exception in either step is printed and
        // stops removeDeviceStateFlow from getting true.
        execute({
            xossDeviceController?.disconnect()

            try {
                innerRemoveDeviceFromLocal()
                removeDeviceFromServer()
                removeDeviceStateFlow.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Removes the bond, closes the controller, deletes the stored device record and refreshes the
     * auto connector.
     */
    private fun innerRemoveDeviceFromLocal() {
        val boundedDevice = BleBondUtil.getInstance().getBoundedDevice(address)
        // If unbonding fails, the address is kept in SharedManager's remove-failed list.
        if (boundedDevice != null && !BleBondUtil.getInstance().internalRemoveBond(boundedDevice)) {
            SharedManager.getInstance().addRemoveFailedDevice(boundedDevice.address)
        }
        // setDisconnecting(true) comes before disconnect and close.
        xossDeviceController?.let {
            it.setDisconnecting(true)
            it.disconnect()
            it.close()
        }
        Device.getDeviceByAddress(address ?: "")?.let {
            Device.deleteDevice(it)
        }
        XossAutoConnector.getInstance().startOrRefresh()
    }

    fun removeDeviceFromServer() {
        // Captures the controller now for the request fields, while the activation check reads the
        // field again inside the block.
        xossDeviceController?.let { deviceController ->
            execute({
                try {
                    // Unbinds on the server only when the controller reports it is activated (bound). Errors
                    // are printed, not returned.
                    if (xossDeviceController?.isActivated() == true) {
                        XPairRepository.getInstance().unBoundDevice(XPairDeviceBoundParam(deviceController.serialNumber,
                                deviceController.model, deviceController.manufacturer, deviceController.address,
                                deviceController.name, deviceController.hardwareVersion))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * reset device
     */
    fun resetDevice() {
        execute({
            try {
                // deleteFile starts its own execute block, so this try covers only scheduling. A
                // skipped delete goes to SettingFileDeleteCallBack as a failure.
                deleteFile(SettingFileDeleteCallBack(), XossDeviceConstants.DeviceUIState.SYNCING)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, showLoading = false)
    }

    fun disConnect() {
        xossDeviceController?.disconnect()
    }

    /**
     * If connected, shows the state that matches the device's activity and tells the callback. If
     * not, it connects when idle and shows CONNECTING.
     */
    fun refreshDeviceStateAndConnect(connectCallBack: ConnectCallBack? = null) {
        if (isConnected()) {
            if (isDeviceFree()) {
                applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
            } else if (isDeviceInTransmission()) {
                // Picks the syncing state from the file being transferred: FIT and GNSS have their
                // own states, and any other type shows SYNCING.
                when (fileTypeInTransmission) {
                    XOSSFGFileHelper.FILETYPE.FIT -> applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT)
                    XOSSFGFileHelper.FILETYPE.GNSS -> applyUIState(XossDeviceConstants.DeviceUIState.SYNCING_GNSS)
                    else -> applyUIState(XossDeviceConstants.DeviceUIState.SYNCING)
                }
            }
            connectCallBack?.onDeviceAlreadyConnected()
        } else {
            if (xossDeviceController != null) {
                if (!isConnecting() && !isConnected()) {
                    connect(connectCallBack)
                } else if (isConnected()) {
                    applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
                }
            }
            // Applied in every not-connected case, even with no controller or a connection already
            // in progress.
            applyUIState(XossDeviceConstants.DeviceUIState.CONNECTING)
        }
    }

    /**
     * Log tag is the controller name, which is null before init.
     */
    fun e(msg: String, throwable: Throwable? = null) {
        Logger.e(xossDeviceController?.name, msg, throwable)
    }

    fun d(msg: String) {
        Logger.d(xossDeviceController?.name, msg)
    }

    /**
     * connectionListener calls onConnectResult on state 2, and on state 4 only for user-initiated
     * attempts, and calls onServiceDiscovered on state 8. refreshDeviceStateAndConnect calls
     * onDeviceAlreadyConnected.
     */
    interface ConnectCallBack {
        fun onConnectResult(success: Boolean)

        fun onDeviceAlreadyConnected()

        fun onServiceDiscovered()
    }

    /**
     * deleteFile sends the delete request by getFileName. Command 13's status picks the success or
     * failure method.
     */
    interface FileDeleteCallBack {
        fun getFileName(): String

        fun onFileDeleteFailed()

        fun onFileDeleteSuccess()
    }

    /**
     * onFileGetSuccess fires from onFileReceived when the trimmed names match. onFileGetFailed
     * fires on a non-zero command 5 status or when getFile skips the request.
     */
    interface FileGetCallBack {
        /**
         * May be null. download receives it as returned, while onFileReceived compares it after
         * trimming.
         */
        fun getFileName(): String?

        fun onFileGetFailed()

        fun onFileGetSuccess(file: File)
    }

    /**
     * getFile supplies the path to upload. Command 7's status chooses which result method runs,
     * and a send that sendFile skips calls neither.
     */
    interface FileSendCallBack {
        fun getFile(): File

        fun onFileSendFailed()

        fun onFileSendSuccess()
    }
}
