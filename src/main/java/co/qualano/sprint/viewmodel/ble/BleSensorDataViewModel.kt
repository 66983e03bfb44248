/*
 * Collects live BLE sensor readings from CallbackHub and AppStorageHelper callbacks and
 * republishes them as LiveData for the UI. On construction four listeners are registered with
 * CallbackHub sinks and one connection-state listener with AppStorageHelper, and onCleared
 * unregisters the same five. Each listener builds a new data object stamped with the current time,
 * copies the callback's arguments into it and hands it to postValue, which may be called from a
 * non-main thread. Raw cadence readings are also kept per sensor address, so each new reading can
 * be computed against the previous one from the same sensor. A separate method removes a device
 * locally: it unbonds the device, shuts down its controller, deletes its record and restarts
 * auto-connect.
 */
package co.qualano.sprint.viewmodel.ble

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import calculator.CadenceDataCalculator
import app.callback.CadenceMonitor
import app.callback.HeartRatePLXSource
import app.callback.IndoorBikeDataSource
import app.callback.RawCadenceSource
import connection.ConnectionStateListener
import device.ControllerFactory
import ble.ymodem.YModemDevice
import ble.callback.CallbackHub
import app.ble.AppStorageHelper
import app.workout.RemoteSharedPreference
import ble.data.CadenceData
import ble.data.HeartRatePLXContinuousMeasurementFlags
import ble.data.HeartRateData
import ble.data.HeartRatePLXContinuousData
import ble.data.HeartRatePLXDeviceAndSensorStatusSupport
import ble.data.HeartRatePLXFeaturesData
import ble.data.HeartRatePLXMeasurementStatusSupport
import ble.data.HeartRatePLXSpotCheckDeviceAndSensorStatus
import ble.data.HeartRatePLXSpotCheckMeasurementStatus
import ble.data.HeartRatePLXSupportedFeatures
import ble.data.IndoorBikeData2
import ble.data.IndoorBikeDataFlags
import ble.data.PowerData
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.utils.BleBondUtil
import co.qualano.sprint.viewmodel.BaseViewModel
import im.evrolio.lib.devices.api.SmartDevice
import java.util.ArrayList
import java.util.LinkedHashMap

class BleSensorDataViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Latest cadence reading from any sensor; readings from different addresses share this one
     * stream, and the sensor address is stored in each reading's label.
     */
    val cadenceLiveData = MutableLiveData<CadenceData>()
    /**
     * Previous reading per sensor address, fed to the calculator and then replaced by the new
     * reading. Nothing in this class removes entries, so a sensor's last reading stays here for
     * the life of the view model.
     */
    val cadenceLiveDataHistory: MutableMap<String, CadenceData> = LinkedHashMap()

    /**
     * Carries both real readings and the unlabelled 0 bpm reading that connectStateListener posts.
     */
    val heartRateLiveData = MutableLiveData<HeartRateData>()

    /**
     * One HeartRatePLXContinuousData per continuous-measurement callback, tagged with the sensor
     * address.
     */
    val heartRatePLXMeasurementLiveData = MutableLiveData<HeartRatePLXContinuousData>()
    /**
     * One HeartRatePLXFeaturesData per features callback, tagged with the sensor address.
     */
    val heartRatePLXFeaturesDataLiveData = MutableLiveData<HeartRatePLXFeaturesData>()

    val powerLiveData = MutableLiveData<PowerData>()
    /**
     * Declared var, so assigning a new instance would leave existing observers on the old one; the
     * listener posts to whatever instance the field holds at that moment.
     */
    var indoorBikeLiveData = MutableLiveData<IndoorBikeData2>()


    /**
     * Rebuilt on every read: queries the Device store by type, copies the result into a new
     * ArrayList and treats a null result as an empty list.
     */
    val boundedLightDevices: List<SmartDevice>
        get() = ArrayList<SmartDevice>(Device.getDevicesByType(1005) ?: emptyList())
    /**
     * Same lookup as boundedLightDevices with a different type code; each read runs a fresh query.
     */
    val boundedSensorDevices: List<SmartDevice>
        get() = ArrayList<SmartDevice>(Device.getDevicesByType(1000) ?: emptyList())

    /**
     * When a device reaches state 4 and AppStorageHelper does not report type 31 as connected, a 0
     * bpm reading is posted, so observers of heartRateLiveData see 0 instead of the last real
     * value.
     */
    val connectStateListener: ConnectionStateListener = object : ConnectionStateListener {
        override fun onConnectionStateChanged(device: SmartDevice, newState: Int, why: Int) {
            if (newState == 4 && !AppStorageHelper.isConnectedType(31)) {
                val data = HeartRateData(System.currentTimeMillis())
                data.bpm = 0
                heartRateLiveData.postValue(data)
            }
        }

    }

    /**
     * Only the raw wheel and crank values are used; derived values are computed here from
     * consecutive raw readings.
     */
    private val cadenceDataListener: RawCadenceSource.RawCadenceListener = object : RawCadenceSource.RawCadenceListener {
        override fun onRawCadenceData(sensorType: Int, address: String, lastCrankTime: Int, wheelRevolutions: Int, sensorFlags: Int, crankRevolutions: Int, lastWheelTime: Int, wheelEventTime: Int) {
            val data = CadenceData(System.currentTimeMillis())
            data.lastCrankTime = lastCrankTime
            data.wheelRevolutions = wheelRevolutions
            data.sensorFlags = sensorFlags
            data.crankRevolutions = crankRevolutions
            data.lastWheelTime = lastWheelTime
            data.wheelEventTime = wheelEventTime
            data.label = address

            // Wheel length comes from remote preferences and falls back to 2.133 when the key is
            // missing; it is passed to the calculator along with the new reading.
            val wheelLength = RemoteSharedPreference.getInstance().getFloat("key_wheel_length", 2.133f)
            // The previous reading for this address is looked up before the map entry is
            // overwritten below; swapping these two steps would make the calculator compare a
            // reading with itself. On a sensor's first reading the previous value is null.
            CadenceDataCalculator.updateCadenceData(wheelLength, data, cadenceLiveDataHistory[address])
            cadenceLiveDataHistory[address] = data
            // postValue keeps only the newest pending value until the main thread dispatches it,
            // so several quick readings may reach observers as a single update.
            cadenceLiveData.postValue(data)
        }

        override fun onCalculatedCadenceData(sensorType: Int, label: String?, value: Int) {
            //不处理计算后的，只处理原始数据。
        }
    }

    /**
     * Registered on the heart-rate sink; each callback becomes a HeartRateData carrying the given
     * bpm, with a null label stored as an empty string.
     */
    private val heartRateDataListener: CadenceMonitor.CadenceObserver =
            CadenceMonitor.CadenceObserver { _, label, bpm ->
                    val heartRateData = HeartRateData(System.currentTimeMillis())
                    heartRateData.bpm = bpm
                    heartRateData.label = label ?: ""
                    heartRateLiveData.postValue(heartRateData)
                }

    /**
     * Turns the PLX callbacks' long flat lists of Boolean and Float? arguments into grouped data
     * objects, one per callback, tagged with the device address.
     */
    private val heartRatePLXDataListener: HeartRatePLXSource.HeartRatePLXListener = object : HeartRatePLXSource.HeartRatePLXListener {
        override fun onHeartRatePLXContinuousMeasurement(address: String, spO2PRFastPresent: Boolean, spO2PRSlowPresent: Boolean, measurementStatusPresent: Boolean, deviceAndSensorStatusPresent: Boolean, pulseAmplitudeIndexPresent: Boolean, spO2: Float?, pulseRate: Float?, spO2Fast: Float?, pulseRateFast: Float?, spO2Slow: Float?, pulseRateSlow: Float?, pulseAmplitudeIndex: Float?, measurementOngoing: Boolean, earlyEstimatedData: Boolean, validatedData: Boolean, fullyQualifiedData: Boolean, dataFromMeasurementStorage: Boolean, dataForDemonstration: Boolean, dataForTesting: Boolean, calibrationOngoing: Boolean, measurementUnavailable: Boolean, questionableMeasurementDetected: Boolean, invalidMeasurementDetected: Boolean, extendedDisplayUpdateOngoing: Boolean, equipmentMalfunctionDetected: Boolean, signalProcessingIrregularityDetected: Boolean, inadequateSignalDetected: Boolean, poorSignalDetected: Boolean, lowPerfusionDetected: Boolean, erraticSignalDetected: Boolean, nonPulsatileSignalDetected: Boolean, questionablePulseDetected: Boolean, signalAnalysisOngoing: Boolean, sensorInterferenceDetected: Boolean, sensorUnconnectedToUser: Boolean, unknownSensorConnected: Boolean, reserved: Boolean, sensorMalfunctioning: Boolean, sensorDisconnected: Boolean) {

            val result = HeartRatePLXContinuousData(System.currentTimeMillis())
            result.deviceAddress = address

            // The presence flags are copied as received; the Float values below are passed through
            // unchanged, nulls included, so readers use these flags together with the values.
            result.flags = HeartRatePLXContinuousMeasurementFlags(
                    spO2PRFastPresent,
                    spO2PRSlowPresent,
                    measurementStatusPresent,
                    deviceAndSensorStatusPresent,
                    pulseAmplitudeIndexPresent
            )

            result.spO2 = spO2
            result.spO2Fast = spO2Fast
            result.spO2Slow = spO2Slow
            result.pulseRate = pulseRate
            result.pulseRateFast = pulseRateFast
            result.pulseRateSlow = pulseRateSlow
            result.pulseAmplitudeIndex = pulseAmplitudeIndex

            // Arguments are positional and all Boolean, so a swap would still compile; their order
            // must match the constructor's parameter order.
            result.measurementStatus = HeartRatePLXSpotCheckMeasurementStatus(
                    measurementOngoing,
                    earlyEstimatedData,
                    validatedData,
                    fullyQualifiedData,
                    dataFromMeasurementStorage,
                    dataForDemonstration,
                    dataForTesting,
                    calibrationOngoing,
                    measurementUnavailable,
                    questionableMeasurementDetected,
                    invalidMeasurementDetected
            )

            // Same rule: sixteen positional Booleans whose order must match
            // HeartRatePLXSpotCheckDeviceAndSensorStatus.
            result.deviceAndSensorStatus = HeartRatePLXSpotCheckDeviceAndSensorStatus(
                    extendedDisplayUpdateOngoing,
                    equipmentMalfunctionDetected,
                    signalProcessingIrregularityDetected,
                    inadequateSignalDetected,
                    poorSignalDetected,
                    lowPerfusionDetected,
                    erraticSignalDetected,
                    nonPulsatileSignalDetected,
                    questionablePulseDetected,
                    signalAnalysisOngoing,
                    sensorInterferenceDetected,
                    sensorUnconnectedToUser,
                    unknownSensorConnected,
                    reserved,
                    sensorMalfunctioning,
                    sensorDisconnected
            )

            heartRatePLXMeasurementLiveData.postValue(result)

        }

        // Same mapping as the measurement callback, applied to the features report and posted to
        // heartRatePLXFeaturesDataLiveData.
        override fun onHeartRatePLXFeatures(address: String, spO2PRFastMetricIsSupported: Boolean, spO2PRSlowMetricIsSupported: Boolean, pulseAmplitudeIndexFieldIsSupported: Boolean, measurementStorageForSpotCheckMeasurementsIsSupported: Boolean, timestampForSpotCheckMeasurementsIsSupported: Boolean, measurementStatusSupport: Boolean, deviceAndSensorStatusSupport: Boolean, multipleBondsSupported: Boolean, measurementOngoing: Boolean, earlyEstimatedData: Boolean, validatedData: Boolean, fullyQualifiedData: Boolean, dataFromMeasurementStorage: Boolean, dataForDemonstration: Boolean, dataForTesting: Boolean, calibrationOngoing: Boolean, measurementUnavailable: Boolean, questionableMeasurementDetected: Boolean, invalidMeasurementDetected: Boolean, extendedDisplayUpdateOngoing: Boolean, equipmentMalfunctionDetected: Boolean, signalProcessingIrregularityDetected: Boolean, inadequateSignalDetected: Boolean, poorSignalDetected: Boolean, lowPerfusionDetected: Boolean, erraticSignalDetected: Boolean, nonPulsatileSignalDetected: Boolean, questionablePulseDetected: Boolean, signalAnalysisOngoing: Boolean, sensorInterferenceDetected: Boolean, sensorUnconnectedToUser: Boolean, unknownSensorConnected: Boolean, reserved: Boolean, sensorMalfunctioning: Boolean, sensorDisconnected: Boolean) {

            val result = HeartRatePLXFeaturesData(System.currentTimeMillis())
            result.deviceAddress = address

            result.supportedFeatures = HeartRatePLXSupportedFeatures(
                    spO2PRFastMetricIsSupported,
                    spO2PRSlowMetricIsSupported,
                    pulseAmplitudeIndexFieldIsSupported,
                    measurementStorageForSpotCheckMeasurementsIsSupported,
                    timestampForSpotCheckMeasurementsIsSupported,
                    measurementStatusSupport,
                    deviceAndSensorStatusSupport,
                    multipleBondsSupported
            )

            // Positional Boolean arguments again; the order must follow the constructor's
            // parameters, because a mix-up is not caught at compile time.
            result.measurementStatusSupport = HeartRatePLXMeasurementStatusSupport(
                    measurementOngoing,
                    earlyEstimatedData,
                    validatedData,
                    fullyQualifiedData,
                    dataFromMeasurementStorage,
                    dataForDemonstration,
                    dataForTesting,
                    calibrationOngoing,
                    measurementUnavailable,
                    questionableMeasurementDetected,
                    invalidMeasurementDetected
            )

            // Sixteen positional Booleans, ordered as in the measurement callback's device and
            // sensor status.
            result.deviceAndSensorStatusSupport = HeartRatePLXDeviceAndSensorStatusSupport(
                    extendedDisplayUpdateOngoing,
                    equipmentMalfunctionDetected,
                    signalProcessingIrregularityDetected,
                    inadequateSignalDetected,
                    poorSignalDetected,
                    lowPerfusionDetected,
                    erraticSignalDetected,
                    nonPulsatileSignalDetected,
                    questionablePulseDetected,
                    signalAnalysisOngoing,
                    sensorInterferenceDetected,
                    sensorUnconnectedToUser,
                    unknownSensorConnected,
                    reserved,
                    sensorMalfunctioning,
                    sensorDisconnected
            )

            heartRatePLXFeaturesDataLiveData.postValue(result)

        }
    }


    /**
     * Each nullable Boolean, Double and String argument is unwrapped with !!, so a callback that
     * passes null for any of them throws NullPointerException on the calling thread and nothing is
     * posted for that reading.
     */
    private val indoorBikeDataListener = IndoorBikeDataSource.IndoorBikeDataListener {
        moreData: Boolean?, averageSpeedPresent: Boolean?, instantaneousCadencePresent: Boolean?, averageCadencePresent: Boolean?, totalDistancePresent: Boolean?,
        resistanceLevelPresent: Boolean?, instantaneousPowerPresent: Boolean?, averagePowerPresent: Boolean?, expendedEnergyPresent: Boolean?, heartRatePresent: Boolean?,
        metabolicEquivalentPresent: Boolean?, elapsedTimePresent: Boolean?, remainingTimePresent: Boolean?, label: String?, speed: Double?, averageSpeed: Double?,
        cadence: Double?, averageCadence: Double?, totalDistance: Int, resistanceLevel: Int, instantaneousPower: Int, averagePower: Int,
        totalEnergy: Int, energyPerHour: Int, energyPerMinute: Int, heartRate: Int, metabolicEquivalent: Double?,
        elapsedTime: Int, remainingTime: Int ->
        val data =
            IndoorBikeData2(
                System.currentTimeMillis(),
                IndoorBikeDataFlags(
                    moreData!!,
                    averageSpeedPresent!!,
                    instantaneousCadencePresent!!,
                    averageCadencePresent!!,
                    totalDistancePresent!!,
                    resistanceLevelPresent!!,
                    instantaneousPowerPresent!!,
                    averagePowerPresent!!,
                    expendedEnergyPresent!!,
                    heartRatePresent!!,
                    metabolicEquivalentPresent!!,
                    elapsedTimePresent!!,
                    remainingTimePresent!!
                ),
                label!!,
                speed!!,
                averageSpeed!!,
                cadence!!,
                averageCadence!!,
                totalDistance,
                resistanceLevel,
                instantaneousPower,
                averagePower,
                totalEnergy,
                energyPerHour,
                energyPerMinute,
                heartRate,
                metabolicEquivalent!!,
                elapsedTime,
                remainingTime
            )
        indoorBikeLiveData.postValue(data)
    }

    /**
     * Each register call here is paired with an unregister call in onCleared; adding a listener
     * means adding both, or it stays registered after the view model is cleared.
     */
    init {
        AppStorageHelper.addConnectionStateListener(connectStateListener)
        CallbackHub.cadenceSink().register(cadenceDataListener)
        CallbackHub.heartRateSink().register(heartRateDataListener)
        CallbackHub.plxSink().register(heartRatePLXDataListener)
        CallbackHub.indoorBikeSink().register(indoorBikeDataListener)
    }

    /**
     * 从本地移除设备
     */
    fun innerRemoveDeviceFromLocal(address: String) {
        // Unbonding is attempted only when a bonded device exists for this address; if it fails,
        // the address is recorded with SharedManager and not retried here.
        val bondedDevice: BluetoothDevice? = BleBondUtil.getInstance().getBoundedDevice(address)
        if (bondedDevice != null) {
            //解除绑定
            if (!BleBondUtil.getInstance().internalRemoveBond(bondedDevice)) {
                //添加到失败列表
                SharedManager.getInstance().addRemoveFailedDevice(bondedDevice.address)
            }
        }
        //从Controller删除
        val device = Device.getDeviceByAddress(address)
        if (null != device) {
            // The controller is built from the stored address, name and type; the safe cast gives
            // null when it is not a YModemDevice, and then only the database record is deleted.
            val controller = ControllerFactory.create(device.address, device.name, device.type) as? YModemDevice
            if (controller != null) {
                // The flag is set first, so it is already true while disconnect() and close() run.
                controller.isDisconnecting = true
                controller.disconnect()
                controller.close()
            }
            // The record is deleted only after the controller is shut down; auto-connect is then
            // restarted whether or not a record or bond was found.
            Device.deleteDevice(device)
        }

        //尝试重连
        XossAutoConnector.getInstance().startOrRefresh()
    }


    /**
     * Removes exactly the five listeners added in init, so the sinks and AppStorageHelper stop
     * delivering to a cleared view model.
     */
    override fun onCleared() {
        AppStorageHelper.removeConnectionStateListener(connectStateListener)
        CallbackHub.cadenceSink().unregister(cadenceDataListener)
        CallbackHub.heartRateSink().unregister(heartRateDataListener)
        CallbackHub.plxSink().unregister(heartRatePLXDataListener)
        CallbackHub.indoorBikeSink().unregister(indoorBikeDataListener)
    }

    companion object {
        const val MAX_DATA_VALIDITY = 2000L
    }
}
