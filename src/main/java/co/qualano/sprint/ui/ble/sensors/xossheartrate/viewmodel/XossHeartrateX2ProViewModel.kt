/*
 * Runs one connected heart-rate sensor for the UI: it turns sensor notifications into live events,
 * brings the device up after connecting, pulls workout files and sends user commands. Three
 * SensorHub listeners are registered in init and removed in onCleared; they repost heart rate,
 * battery and pulse-oximeter values as SingleLiveEvents. autoInitDevice runs a fixed chain: MTU
 * request, device-information reads, initDeviceInfo, then x2PInitDevice. That last step fills the
 * controller's DeviceListener, which the setUp* methods later change and resetX2pDeviceState
 * clears. Most device calls go through execute, wait a short delay first, and reach the hardware
 * through getDeviceControllerAsX2pController.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import android.app.Application

import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.SingleLiveEvent

import com.lorvodex.lib.common.BaseApplication

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.xoss.fgfiles.XOSSFGFileHelper
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper

import java.io.File

import ble.data.BatteryData
import ble.data.HeartRateData

import app.ble.gatt.ModeCodes
import app.ble.gatt.ModeConstants
import app.ble.gatt.RecordStatusValues

import app.device.HeartRateStepDevice
import app.health.PLXDeviceController

import devicestate.DeviceListener

import device.ControllerFactory

import logging.Logger as BleLog
import app.ble.CharacteristicLogger
import app.ble.AppStorageHelper

import ble.BleUuids

import sensors.SensorHub

import notifiers.BatteryNotifier
import notifiers.HeartRateNotifier
import notifiers.PLXNotifier

import logging.Logger

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Adds the belt-specific steps on top of XossSGDeviceViewModel, whose execute, getFile, sendFile,
 * applyUIState and mutex are used throughout.
 */
class XossHeartrateX2ProViewModel(application: Application) :
    XossSGDeviceViewModel(application) {
    val RECORDMODE_MANUAL = 0
    /**
     * Passed as the retry count by x2PInitDevice and switchRecordMode; the other query helpers
     * take their count from the caller.
     */
    val RETRY_TIMES = 0

    /**
     * 当前是否需要刷新存储信息
     */
    var isNeedRefreshStorage = false

    /**
     * Posted only by heartRateDataListener; the second value keeps the raw address, which may be
     * null, while the label has it replaced by an empty string.
     */
    internal val heartRateLiveData = SingleLiveEvent<Pair<HeartRateData, String?>>()
    /**
     * Carries only the normal SpO2 and pulse-rate readings. Either value can be null when the
     * notification lacked it.
     */
    internal val heartRatePLXLiveData = SingleLiveEvent<Pair<Float?, Float?>>()

    val initDevcieFinishLiveData = SingleLiveEvent<Pair<Boolean,DeviceListener?>>()

    val hrSettingLiveData = SingleLiveEvent<Pair<File?, HRUserProfileSettings?>>()
    val sendHrSettingLiveData = SingleLiveEvent<Boolean>()
    val syncWorkoutStateLiveData = SingleLiveEvent<Pair<WorkoutStruct, Boolean>>()
    val switchModeResultLiveData = SingleLiveEvent<Pair<Boolean, Boolean>>()

    val resetLiveData = SingleLiveEvent<Boolean>()
    internal val batteryChangedLiveData = SingleLiveEvent<Pair<BatteryData, String>>()

    internal val x2pWorkoutListFlow = MutableSharedFlow<List<WorkoutStruct>>()

    /**
     * Pause in milliseconds taken before most single controller commands. The longer delayInPeer
     * comes from the base class.
     */
    internal val delayInPeerShort = 80L

    /**
     * Each beat becomes a new HeartRateData stamped with the phone's current time, not a time sent
     * by the sensor.
     */
    private val heartRateDataListener = HeartRateNotifier.Listener { _, address, heartRate ->
        val heartRateData = HeartRateData(System.currentTimeMillis())
        heartRateData.bpm = heartRate
        heartRateData.label = address ?: ""
        heartRateLiveData.postValue(Pair(heartRateData, address))
    }

    /**
     * Unlike the heart-rate listener, this one requires the address to be non-null. It also logs
     * each level before posting it.
     */
    private val batteryDataListener = BatteryNotifier.Listener { type, address, level ->
        val batteryData = BatteryData(System.currentTimeMillis())
        batteryData.level = level
        batteryData.type = type
        batteryData.label = address!!
        writeX2pLog("battery-notify: battery == $level")
        batteryChangedLiveData.postValue(Pair(batteryData, address))
    }

    /**
     * Of the many fields in a continuous measurement, only spo2Normal and pulseRateNormal are
     * forwarded; the status flags are dropped. The features callback is left empty.
     */
    private val plxsDataListener = object : PLXNotifier.Listener {
        override fun onHeartRatePLXContinuousMeasurement(
            address: String?,
            spo2prFastPresent: Boolean,
            spo2prSlowPresent: Boolean,
            measurementStatusPresent: Boolean,
            deviceAndSensorStatusPresent: Boolean,
            pulseAmplitudeIndexPresent: Boolean,
            spo2Normal: Float?,
            pulseRateNormal: Float?,
            spo2Fast: Float?,
            pulseRateFast: Float?,
            spo2Slow: Float?,
            pulseRateSlow: Float?,
            pulseAmplitudeIndex: Float?,
            measurementOngoing: Boolean,
            earlyEstimatedData: Boolean,
            validatedData: Boolean,
            fullyQualifiedData: Boolean,
            dataFromMeasurementStorage: Boolean,
            dataForDemonstration: Boolean,
            dataForTesting: Boolean,
            calibrationOngoing: Boolean,
            measurementUnavailable: Boolean,
            questionableMeasurementDetected: Boolean,
            invalidMeasurementDetected: Boolean,
            extendedDisplayUpdateOngoing: Boolean,
            equipmentMalfunctionDetected: Boolean,
            signalProcessingIrregularityDetected: Boolean,
            inadequateSignalDetected: Boolean,
            poorSignalDetected: Boolean,
            lowPerfusionDetected: Boolean,
            erraticSignalDetected: Boolean,
            nonpulsatileSignalDetected: Boolean,
            questionablePulseDetected: Boolean,
            signalAnalysisOngoing: Boolean,
            sensorInterferenceDetected: Boolean,
            sensorUnconnectedToUser: Boolean,
            unknownSensorConnected: Boolean,
            sensorDisplaced: Boolean,
            sensorMalfunctioning: Boolean,
            sensorDisconnected: Boolean
        ) {
            heartRatePLXLiveData.postValue(Pair(spo2Normal, pulseRateNormal))
        }

        override fun onHeartRatePLXFeatures(
            address: String?,
            measurementStatusSupported: Boolean,
            deviceAndSensorStatusSupported: Boolean,
            measurementStorageSupported: Boolean,
            timestampSupported: Boolean,
            spo2prFastSupported: Boolean,
            spo2prSlowSupported: Boolean,
            pulseAmplitudeIndexSupported: Boolean,
            multipleBondsSupported: Boolean,
            measurementOngoingSupported: Boolean,
            earlyEstimatedDataSupported: Boolean,
            validatedDataSupported: Boolean,
            fullyQualifiedDataSupported: Boolean,
            dataFromMeasurementStorageSupported: Boolean,
            dataForDemonstrationSupported: Boolean,
            dataForTestingSupported: Boolean,
            calibrationOngoingSupported: Boolean,
            measurementUnavailableSupported: Boolean,
            questionableMeasurementDetectedSupported: Boolean,
            invalidMeasurementDetectedSupported: Boolean,
            extendedDisplayUpdateOngoingSupported: Boolean,
            equipmentMalfunctionDetectedSupported: Boolean,
            signalProcessingIrregularityDetectedSupported: Boolean,
            inadequateSignalDetectedSupported: Boolean,
            poorSignalDetectedSupported: Boolean,
            lowPerfusionDetectedSupported: Boolean,
            erraticSignalDetectedSupported: Boolean,
            nonpulsatileSignalDetectedSupported: Boolean,
            questionablePulseDetectedSupported: Boolean,
            signalAnalysisOngoingSupported: Boolean,
            sensorInterferenceDetectedSupported: Boolean,
            sensorUnconnectedToUserSupported: Boolean,
            unknownSensorConnectedSupported: Boolean,
            sensorDisplacedSupported: Boolean,
            sensorMalfunctioningSupported: Boolean,
            sensorDisconnectedSupported: Boolean
        ) {
        }
    }

    /**
     * These registrations must stay paired with the removals in onCleared. Otherwise the notifiers
     * keep a reference to this view model after it is cleared.
     */
    init {
        SensorHub.heartRateNotifier().addListener(heartRateDataListener)
        SensorHub.batteryNotifier().addListener(batteryDataListener)
        SensorHub.plxNotifier().addListener(plxsDataListener)
    }

    /**
     * The nullable cast passes a null controller through, but a non-null controller of another
     * type throws ClassCastException. Check isXossPlxDevice before relying on this.
     */
    fun getDeviceControllerAsPLXController(): PLXDeviceController? {
        return xossDeviceController as PLXDeviceController?
    }

    /**
     * The same cast rule applies here. Every belt command in this class assumes the controller is
     * a HeartRateStepDevice or null.
     */
    fun getDeviceControllerAsX2pController(): HeartRateStepDevice? {
        return xossDeviceController as HeartRateStepDevice?
    }

    /**
     * 获取 workoutlist
     * @param autoSync 当前是否需要做 workout 文件状态同步
     */
    fun getWorkoutListWithState(
        autoSync: Boolean,
        doneCallBack: (Boolean) -> Unit,
        deviceUIState: DeviceUIState = DeviceUIState.SYNCING
    ) {
        // The fetched list and the autoSync flag go to WorkoutListFileGetCallBack together with
        // doneCallBack. autoSync passes SYNCING_WORKOUT here instead of the default SYNCING.
        execute(block = {
            delay(delayInPeer)
            getFile(WorkoutListFileGetCallBack(this@XossHeartrateX2ProViewModel, autoSync, doneCallBack), deviceUIState)
        }, showLoading = false)
    }

     /**
      * The controller's DeviceListener object is the belt state that the setUp* methods change. A
      * null value means the state has not been built, or has been reset.
      */
     val x2pDeviceState: DeviceListener?
        get() = getDeviceControllerAsX2pController()?.listener
    fun setX2pDeviceState(state: DeviceListener) {
        getDeviceControllerAsX2pController()?.listener = state
    }

    fun getX2pWorkoutListFlow(): MutableSharedFlow<List<WorkoutStruct>> {
        return x2pWorkoutListFlow
    }

    /**
     * The workout list file name comes from the FG helper, while isFitSynced builds its folders
     * with the SG helper.
     */
    override val workoutFileName: String
        get() = XOSSFGFileHelper.FILE.WORKOUT.fileName

    override fun initDeviceInfo(
        doneCallBack: () -> Unit
    ) {
        // The memory read and the time sync run as two launched children. doneCallBack runs right
        // after launching them and does not wait for them to finish, so the next init step
        // overlaps them. The error branch also calls doneCallBack so the init chain keeps going.
        execute(block = {
            delay(delayInPeerShort)
            applyUIState(DeviceUIState.INITIALZING)
            launch {
                getDeviceMemoryUsageSuspend()
            }

            launch {
                syncSettingFileTimeZone(false)
            }

            doneCallBack.invoke()
        }, error = { doneCallBack.invoke() }, showLoading = false)
    }

    /**
     * Reads the device-information characteristics one at a time, each after a delayInPeer pause,
     * and receives no values back. doneCallBack runs whether the reads succeed or throw, so
     * autoInitDevice always goes on to initDeviceInfo.
     */
    override fun readDis(doneCallBack: () -> Unit) {
        execute(block = {
            try {
                applyUIState(DeviceUIState.INITIALZING)

                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.DIS_MANUFACTURER_NAME
                )
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.DIS_MODEL_NUMBER)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.DIS_SERIAL_NUMBER)
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.DIS_HARDWARE_REVISION
                )
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.DIS_FIRMWARE_REVISION
                )
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(
                    BaseApplication.get(),
                    address,
                    BleUuids.DIS_SOFTWARE_REVISION
                )
                delay(delayInPeer)
                CharacteristicLogger.sendReadRequest(BaseApplication.get(), address, BleUuids.DIS_SYSTEM_ID)
                delay(delayInPeer)

                doneCallBack.invoke()
            } catch (e: Exception) {
                writeX2pLog(e.message)
                e.printStackTrace()
                doneCallBack.invoke()
            }
        }, showLoading = false)

    }

    /**
     *
     * @param workoutStructList 同步 workout
     * @param doneCallBack 中心设备和外设都结束后的逻辑 比如先同步 workout 成功后同步 fit
     */
    fun syncWorkoutList(
        workoutStructList: MutableList<WorkoutStruct>? = null,
        doneCallBack: () -> Unit = {}
    ) {
        // Workouts are handled in order, and each missing FIT file is awaited through the
        // suspending syncFit before the next one starts. A workout already on disk is still posted
        // with true. A null list only runs doneCallBack.
        execute(block = {
            workoutStructList?.forEach { workoutStruct ->
                if (!isFitSynced(workoutStruct)) {
                    syncFit(workoutStruct)
                }
                syncWorkoutStateLiveData.postValue(Pair(workoutStruct, true))
            }
            doneCallBack.invoke()
        }, showLoading = false)
    }


    /**
     * 获取外置心率报警状态
     */
    internal fun getHeartrateAlertStateWithCallback(
        retryTimes: Int,
        callback: (Pair<Boolean, Int>) -> Unit
    ) {
        // Like the other query helpers below, the callback is never called when there is no X2p
        // controller. Callers that chain on it therefore stop there.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.queryMaxHeartRate(retryTimes, callback)
        }, showLoading = false)
    }

    /**
     * 获取设备内存占用
     */
    internal fun getMemoryUseWithCallback(callback: (Pair<Long, Long>) -> Unit) {
        // Runs getStepProgress; the callback receives the pair of longs it reports.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.getStepProgress(callback)
        }, showLoading = false)
    }

    /**
     * 获取设备Mode
     */
    private fun getRecordModeWithCallback(
        retryTimes: Int,
        callback: (Int) -> Unit
    ) {
        // Runs queryDeviceMode, and x2PInitDevice uses this as the first link of its state chain.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.queryDeviceMode(retryTimes, callback)
        }, showLoading = false)
    }
    /**
     * 获取设备录制状态
     */
    internal fun getRecordStateWithCallback(
        retryTimes: Int,
        callback: (Int) -> Unit
    ) {
        // Runs queryStatus.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.queryStatus(retryTimes, callback)
        }, showLoading = false)
    }


    /**
     * 获取设备记步状态
     */
    internal fun getRecordStepStateWithCallback(
        retryTimes: Int,
        callback: (Int) -> Unit
    ) {
        // Runs queryWorkMode.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.queryWorkMode(retryTimes, callback)
        }, showLoading = false)
    }

    /**
     * 设置设备时间
     */
    internal fun setTimeWithCallback(
        callback: (Boolean) -> Unit
    ) {
        // Runs syncTime; the callback gets its success flag.
        execute(block = {
            delay(delayInPeerShort)
            getDeviceControllerAsX2pController()?.syncTime(callback)
        }, showLoading = false)
    }

    /**
     * This bridges the callback-based getFile into a suspend call. The coroutine resumes once,
     * with the workout's file, or with the failure when the device cannot send it.
     */
    internal suspend fun syncFit(workoutStruct: WorkoutStruct?): File = suspendCoroutine { continuation ->
        getFile(FitFileGetCallback(workoutStruct!!, continuation), DeviceUIState.SYNCING_WORKOUT)
    }

    //同步时区文件，使用同一个文件
    internal fun syncSettingFileTimeZone(
        isStartSync:Boolean, doneCallBack: () -> Unit = {}
    ) {
        // Only an explicit start switches the UI to SYNCING; initDeviceInfo passes false so the
        // init state is left alone. doneCallBack runs whether the clock was set or not.
        execute(block = {
            if (isStartSync) {
                applyUIState(DeviceUIState.SYNCING)
            }
            setTimeWithCallback { doneCallBack.invoke() }
        }, showLoading = false)
    }

    internal fun autoSync() {
        // Whatever the Boolean result of the list fetch, the UI ends at full progress in
        // CONNECTED.
        getWorkoutListWithState(true, {
            applyProgress(100.0f)
            applyUIState(DeviceUIState.CONNECTED)
        }, DeviceUIState.SYNCING_WORKOUT)
    }

    /**
     * fit 文件已在沙盒目录或旧目录中时无需再次同步，旧目录中的文件会被移到沙盒目录
     */
    internal fun isFitSynced(workoutStruct: WorkoutStruct): Boolean {
        // With no X2p controller, model and serial number fall back to empty strings, so the
        // sandbox path is built without them.
        val model = getDeviceControllerAsX2pController()?.model ?: ""
        val serialNumber = getDeviceControllerAsX2pController()?.serialNumber ?: ""
        val workoutDir = XOSSSGFileHelper.getFileDir(
            XOSSSGFileHelper.getDeviceDir(model, serialNumber),
            XOSSSGFileHelper.FILE.WORKOUT_TXT
        )
        val sandboxFile = File(workoutDir + File.separator + workoutStruct.name)
        val exists = sandboxFile.exists()
        if (exists) {
            d(workoutStruct.name + " already exists in sandbox folder. no need sync again")
            return exists
        }
        // The old folder path comes from AppStorageHelper.getWorkDir, with 30 used as the device
        // type when none is set.
        val oldFile = File(AppStorageHelper.getWorkDir(deviceType ?: 30, address), workoutStruct.name)
        val oldExists = oldFile.exists()
        if (oldExists) {
            d(workoutStruct.name + " already exists in old path folder. now rename to sandbox folder. no need sync again")
            // The move runs later inside execute and its renameTo result is not checked. The
            // method returns true before the file has been moved.
            execute(block = {
                oldFile.renameTo(sandboxFile)
            }, showLoading = false)
            return oldExists
        }
        return false
    }

    internal fun switchRecordMode(isManualMode: Boolean, showResult: Boolean) {
        getDeviceControllerAsX2pController()?.setRecordEnabled(isManualMode, RETRY_TIMES) { status: Int ->
            val success = status == if (isManualMode) ModeConstants.ENABLED else ModeConstants.DISABLED
            if (success) {
                setUpRecordMode(isManualMode)
            }
            if (showResult) {
                switchModeResultLiveData.postValue(Pair(success, isManualMode))
            }
        }
    }

    /**
     * Null messages are dropped. Each message goes to both loggers, and the BLE log line is
     * prefixed with the controller name, which prints as "null" when there is none.
     */
    internal fun writeX2pLog(message: String?) {
        if (message != null) {
            BleLog.write("${getDeviceControllerAsX2pController()?.name} : $message")
            Logger.info("x2p", message)
        }
    }

    internal fun x2PInitDevice() {
        execute(block = {
            delay(delayInPeerShort)
            applyUIState(DeviceUIState.INITIALZING)
            val deviceState = DeviceListener(
                RecordStatusValues.STOPPED,
                ModeCodes.IDLE,
                ModeConstants.MANUAL,
                false,
                0
            )
            val controller = getDeviceControllerAsX2pController()
            if (controller != null) {
                applyProgress(50.0f)
                // The belt's battery is read once and followed by its notifications.
                controller.readBatteryLevel()
                // The state starts with fixed off/manual defaults; the chain (record mode, record
                // state, step state, alert, clock, workout list) fills it in and ends in
                // X2pInitDeviceFinishCallback, which makes the belt ready and the state CONNECTED.
                // Nothing is posted when there is no X2p controller.
                getRecordModeWithCallback(RETRY_TIMES, X2pRecordModeCallback(this@XossHeartrateX2ProViewModel, deviceState, controller))
            }
        }, showLoading = false)
    }

    /**
     * The order is MTU of 512, then the device-information reads, then initDeviceInfo, then
     * x2PInitDevice. Each step starts from the previous step's callback. The autoConnect argument
     * is not used here.
     */
    override fun autoInitDevice(autoConnect: Boolean) {
        execute(block = {
            mutex.withLock {
                applyUIState(DeviceUIState.INITIALZING)
                applyProgress(0.0f)
                delay(delayInPeer)
                requestMtu(512) {
                    readDis {
                        initDeviceInfo {
                            x2PInitDevice()
                        }
                    }
                }
            }
        }, showLoading = false)
    }

    /**
     * 关闭心率告警功能
     */
    fun closeHeartRateAlert() {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.syncStepCount()
        })
    }

    /**
     * 关闭记步功能
     */
    fun closeRecordStep() {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.queryStepRecord()
        })
    }

    /**
     * 结束记录后同步 workout
     */
    fun finishRecrod() {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.stopRecording()
            delay(delayInPeerShort)
            autoSync()
        })
    }

    fun getBattery(): Int {
        // Prefers batteryLevel when it is present and non-zero; otherwise it uses battery, and 29
        // when neither exists. For example, batteryLevel 0 with battery 55 returns 55.
        return if (getDeviceControllerAsX2pController()?.batteryLevel != null && getDeviceControllerAsX2pController()?.batteryLevel != 0) {
            getDeviceControllerAsX2pController()?.batteryLevel!!
        } else getDeviceControllerAsX2pController()?.battery ?: 29
    }

    fun getBatteryChangedLiveData(): SingleLiveEvent<Pair<BatteryData, String>> {
        return batteryChangedLiveData
    }

    fun getDelayInPeerShort(): Long {
        return delayInPeerShort
    }

    fun getDeviceMemory() {
        // The flag is cleared whether or not the memory read threw, and the error is only logged.
        execute(block = {
            try {
                d("initDevice: 获取设备 memory usage while getDeviceMemory")
                getDeviceMemoryUsageSuspend()
            } catch (e: Exception) {
                writeX2pLog(e.message)
                e.printStackTrace()
            }
            isNeedRefreshStorage = false
        }, showLoading = false)
    }

    fun getHRSetting() {
        // The settings file is requested through getFile with the base class's default UI state,
        // and HRSettingFileGetCallBack handles the result.
        execute(block = {
            delay(delayInPeer)
            getFile(HRSettingFileGetCallBack(this@XossHeartrateX2ProViewModel))
        }, showLoading = false)
    }



    fun getHeartRateLiveData(): SingleLiveEvent<Pair<HeartRateData, String?>> {
        return heartRateLiveData
    }

    fun getHeartRatePLXLiveData(): SingleLiveEvent<Pair<Float?, Float?>> {
        return heartRatePLXLiveData
    }



    /**
     * The address, name and type are stored first, and the old controller's listener is removed
     * before the new controller replaces it. This keeps a previous controller from reporting into
     * this view model. The local val shadows the property until it is assigned at the end.
     */
    override fun init(address: String, name: String, deviceType: Int) {
        this.address = address
        this.deviceName = name
        this.deviceType = deviceType
        xossDeviceController?.removeListener(xossDeviceListener)
        AppStorageHelper.addConnectionStateListener(connectionListener)
        val xossDeviceController = ControllerFactory.create(address, name, deviceType)
        xossDeviceController.addListener(xossDeviceListener)

        this.xossDeviceController = xossDeviceController
    }

    /**
     * 初始化 PLX CMD 的 Service
     */
    fun initPLXS() {
        // The UI passes through SYNCING and back to CONNECTED for every device, but the PLX
        // service is set up only when the controller is a PLXDeviceController.
        execute(block = {
            applyUIState(DeviceUIState.SYNCING)
            if (isXossPlxDevice) {
                withContext(Dispatchers.IO) {
                    getDeviceControllerAsPLXController()?.initPLXService()
                }
            }
            applyUIState(DeviceUIState.CONNECTED)
        }, showLoading = false)
    }

    /**
     * The device is unbonded first, and if that fails its address is recorded through
     * addRemoveFailedDevice. The controller is marked as disconnecting before disconnect and
     * close. Then the stored Device row is deleted, and the auto connector is refreshed last so it
     * works from the updated device list.
     */
    override fun innerRemoveDeviceFromLocal() {

        val boundedDevice =
            BleBondUtil.getInstance().getBoundedDevice(address)
        if (null != boundedDevice) {
            val removeResult = BleBondUtil.getInstance().internalRemoveBond(boundedDevice)
            if (!removeResult) {
                SharedManager.getInstance().addRemoveFailedDevice(boundedDevice.address)
            }
        }
        xossDeviceController?.apply {
            setDisconnecting(true)
            disconnect()
            close()
        }

        val device = Device.getDeviceByAddress(address ?: "")
        if (device != null) {
            Device.deleteDevice(device)
        }
        XossAutoConnector.getInstance().startOrRefresh();
    }

    val isDeviceFirstConnect: Boolean
        get() = SharedManager.getInstance()
            .isThisDeviceFirstConnect(address)
    /**
     * True only when an X2p controller exists and reports that its DeviceListener is set.
     */
    val isDeviceStateAvailble: Boolean
        get() = if (getDeviceControllerAsX2pController() != null) {
            val deviceControllerAsX2PController = getDeviceControllerAsX2pController()
            deviceControllerAsX2PController?.hasListener() ?: false
        } else false
    val isXossPlxDevice: Boolean
        get() = xossDeviceController is PLXDeviceController

    override fun onCleared() {
        SensorHub.heartRateNotifier().removeListener(heartRateDataListener)
        SensorHub.batteryNotifier().removeListener(batteryDataListener)
        SensorHub.plxNotifier().removeListener(plxsDataListener)
    }

    /**
     * Clears the belt state and progress only when there is a state to clear.
     */
    override fun onDeviceDisconnect() {
        if (getDeviceControllerAsX2pController()?.listener != null) {
            resetX2pDeviceState()
        }
    }

    /**
     * 开启心率告警功能
     * @param maxHr 心率最大值
     */
    fun openHeartrateAlert(maxHr: String) {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            // Sends the text through setStepCount as given, without checking it.
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.setStepCount(maxHr.toString())
        })
    }

    /**
     * 开启记步功能
     */
    fun openRecordStep() {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            // Sends clearRecord after the delay.
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.clearRecord()
        })
    }


    fun removeDevice() {
        // The first-connect flag is written while the controller still exists, because its address
        // is read from it. If local removal or server removal throws, the later steps are skipped
        // and true is not posted to removeDeviceStateFlow.
        execute(block = {
            resetX2pDeviceState()
            xossDeviceController?.disconnect()
            SharedManager.getInstance().setThisDeviceFirstConnect(
                getDeviceControllerAsX2pController()?.address,
                true
            )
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
     * 血氧设备读取实时氧气
     */
    fun requestPulseOximeter(cmd: Int) {
        // Unlike the other device calls here, this one shows the loading indicator.
        execute(block = {
            getDeviceControllerAsPLXController()?.readPulseOximeter(cmd)
        }, showLoading = true)
    }

    fun reset() {
        // The disconnecting flag is set before the reset command is sent. resetLiveData gets the
        // controller's answer, and nothing is posted when there is no X2p controller.
        executeIO {
            xossDeviceController?.setDisconnecting(true)
            getDeviceControllerAsX2pController()?.checkSwitchEnabled(0) { resetLiveData.postValue(it) }
        }
    }

    /**
     * 重置 X2pDeviceState 部分值
     */
    fun resetX2pDeviceState() {
        // The next x2PInitDevice builds a fresh state after this, since all setUp* methods do
        // nothing while the listener is null.
        applyProgress(0.0f)
        getDeviceControllerAsX2pController()?.listener = null
    }

    /**
     * 发送心率配置文件
     */
    fun sendHrSettingFile(file: File) {
        // The result is posted to sendHrSettingLiveData.
        sendFile(HrSettingFileSendCallback(file, this))
    }

    fun setUpDeviceStateStep(isOpen: Boolean) {
        // Does nothing when there is no state; open maps to ModeCodes.RECORDING and closed maps to
        // IDLE.
        val deviceState = getDeviceControllerAsX2pController()?.listener ?: return
        deviceState.deviceStep =
            if (isOpen) ModeCodes.RECORDING else ModeCodes.IDLE
    }

    fun setUpRecordMode(auto: Boolean) {
        val deviceState = getDeviceControllerAsX2pController()?.listener ?: return
        // A true argument stores ModeConstants.MANUAL and false stores AUTO; switchRecordMode
        // passes its manual flag here.
        deviceState.recordMode =
            if (auto) ModeConstants.MANUAL else ModeConstants.AUTO
    }

    /**
     * True stores RECORDING and false stores STOPPED; there is no effect without a state.
     */
    fun setUpRecordState(isRecorded:Boolean) {
        val deviceState = getDeviceControllerAsX2pController()?.listener ?: return
        deviceState.recordState =
            if (isRecorded) RecordStatusValues.RECORDING else RecordStatusValues.STOPPED
    }

    fun setUpX2PDeviceAlertInfo(alertEnable: Boolean, MaxHr: Int) {
        // Disabling keeps the previous alertValue. Only enabling overwrites it with the new
        // maximum.
        getDeviceControllerAsX2pController()?.listener?.alertEnabled = alertEnable
        if (alertEnable) {
            getDeviceControllerAsX2pController()?.listener?.alertValue = MaxHr
        }
    }

    /**
     * 开启记录状态
     */
    fun startRecord() {
        (xossCoroutineScope.launch(Dispatchers.IO) {
            // Sends startRecording after the delay.
            delay(delayInPeer)
            getDeviceControllerAsX2pController()?.startRecording()
        })
    }

    fun switchMode(isManualMode: Boolean) {
        // The catch sees only exceptions thrown while starting the request; the reply is handled
        // later in switchRecordMode's callback. Passing showResult true makes the outcome appear
        // on switchModeResultLiveData.
        executeIO {
            try {
                withContext(Dispatchers.IO) {
                    switchRecordMode(isManualMode, true)
                }
            } catch (e: Exception) {
                writeX2pLog(e.message)
                Logger.d("switchMode", e.message)
            }
        }
    }

}
