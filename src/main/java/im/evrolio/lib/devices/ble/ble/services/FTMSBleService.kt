/*
 * Sets up the standard Bluetooth Fitness Machine service (0x1826) on a connected sensor device and
 * sends control-point commands to it. The suspending initialization builds one handler per
 * characteristic in a fixed order. Each handler either enables notifications or does a single
 * read, and pause() is called between steps. sendRequest serializes an FTMSControlRequest, sends
 * it through the responsive control-point wrapper and decodes the reply into an
 * FTMSControlResponse. The two setters build two-byte little-endian payloads on top of
 * sendRequest, and cache the new value only when the reply confirms success. The control point
 * exists only after initialization; before that, requests are dropped without calling back.
 */
package im.evrolio.lib.devices.ble.ble.services

import app.ble.characteristic.CrossTrainerDataCharacteristic
import app.ble.characteristic.FitnessControlPointCharacteristic
import app.ble.characteristic.FitnessFeatureCharacteristic
import app.ble.characteristic.FTMSControlRequest
import app.ble.characteristic.IndoorBikeDataCharacteristic
import app.ble.characteristic.SupportedHeartRateRangeCharacteristic
import app.ble.characteristic.MachineStatusCharacteristic
import app.ble.characteristic.RowerDataCharacteristic
import app.ble.characteristic.StepClimberDataCharacteristic
import app.ble.characteristic.SupportedInclinationRangeCharacteristic
import app.ble.characteristic.SupportedPowerRangeCharacteristic
import app.ble.characteristic.SupportedResistanceRangeCharacteristic
import app.ble.characteristic.SupportedSpeedRangeCharacteristic
import app.ble.characteristic.TrainingStatusCharacteristic
import app.ble.characteristic.TreadmillDataCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.base.BaseResponsiveCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlPointRequestCode
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlPointResultCode
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlResponse
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSSupportResistanceLevelRangeCharacteristics
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

class FTMSBleService(device: BaseBleSensorDevice) : BleServiceHandler(device) {

    override val serviceUuid: UUID
        get() = UUID.fromString("00001826-0000-1000-8000-00805f9b34fb")

    /**
     * Readable from outside but assigned only in initialization, so it stays null until the
     * resistance level range step has run.
     */
    var resistanceLevelRange: FTMSSupportResistanceLevelRangeCharacteristics? = null
        private set
    private lateinit var featureListener: FitnessFeatureCharacteristic
    private lateinit var supportedPowerRange: SupportedPowerRangeCharacteristic
    private lateinit var supportedHeartRateRange: SupportedHeartRateRangeCharacteristic

    private lateinit var machineStatus: MachineStatusCharacteristic
    private lateinit var trainingStatus: TrainingStatusCharacteristic

    private lateinit var treadmillData: TreadmillDataCharacteristic
    private lateinit var stepClimberData: StepClimberDataCharacteristic
    private lateinit var crossTrainerMonitor: CrossTrainerDataCharacteristic
    private lateinit var rowerData: RowerDataCharacteristic
    private lateinit var supportedResistanceRange: SupportedResistanceRangeCharacteristic
    private lateinit var indoorBikeData: IndoorBikeDataCharacteristic
    private lateinit var supportedInclinationRange: SupportedInclinationRangeCharacteristic
    private lateinit var supportedSpeedRange: SupportedSpeedRangeCharacteristic

    /**
     * Nullable so that sendRequest can skip sending when initialization has not yet built the
     * wrapper.
     */
    private var controlPointCharacteristic: BaseResponsiveCharacteristic? = null
    private lateinit var dataListener: FitnessControlPointCharacteristic

    /**
     * Holds the last value the device confirmed; it stays 0.0 until setWheelCircumference
     * succeeds.
     */
    var wheelCircumference: Double = 0.0
    /**
     * Holds the last value the device confirmed; it stays 0.0 until setTargetResistanceLevel
     * succeeds.
     */
    var targetResistance: Double = 0.0

    /**
     * The control point is wired first so that requests can be sent as soon as possible. After
     * that come the feature read, the status and machine-data subscriptions, and the range reads.
     * Every step except the final heart-rate range read is followed by pause().
     */
    override suspend fun initialization() {
        // 控制点特征
        dataListener = FitnessControlPointCharacteristic(this).also {
            pause()
            // The same control-point characteristic is passed in both of the first two positions
            // of the responsive wrapper.
            controlPointCharacteristic = BaseResponsiveCharacteristic(it, it, true)
        }
        pause()

        // 读取一次设备功能特征
        FitnessFeatureCharacteristic(this).also {
            it.read()
            featureListener = it
        }.also { pause() }

        // 设备状态通知
        MachineStatusCharacteristic(this).also {
            it.enableNotify()
            machineStatus = it
        }.also { pause() }

        // 训练状态特征一次读取
        TrainingStatusCharacteristic(this).also {
            it.enableNotify()
            it.read()
            trainingStatus = it
        }.also { pause() }

        // 跑步机数据
        TreadmillDataCharacteristic(this).also {
            it.enableNotify()
            treadmillData = it
        }.also { pause() }

        // Unlike the other supported-range characteristics, which are read once, the resistance
        // range is subscribed to for notifications.
        SupportedResistanceRangeCharacteristic(this).also {
            it.enableNotify()
            supportedResistanceRange = it
        }.also { pause() }

        StepClimberDataCharacteristic(this).also {
            it.enableNotify()
            stepClimberData = it
        }.also { pause() }

        // 交叉训练机数据
        CrossTrainerDataCharacteristic(this).also {
            it.enableNotify()
            crossTrainerMonitor = it
        }.also { pause() }

        // 划船机数据
        RowerDataCharacteristic(this).also {
            it.enableNotify()
            rowerData = it
        }.also { pause() }

        // 健身车数据
        IndoorBikeDataCharacteristic(this).also {
            it.enableNotify()
            indoorBikeData = it
        }.also { pause() }

        // 读取设备支持的范围
        SupportedSpeedRangeCharacteristic(this).also {
            it.read()
            supportedSpeedRange = it
        }.also { pause() }

        SupportedInclinationRangeCharacteristic(this).also {
            it.read()
            supportedInclinationRange = it
        }.also { pause() }

        FTMSSupportResistanceLevelRangeCharacteristics(this).also {
            it.read()
            resistanceLevelRange = it
        }.also { pause() }

        // 读取设备提供的功率范围
        SupportedPowerRangeCharacteristic(this).also {
            it.read()
            supportedPowerRange = it
        }.also { pause() }

        // This is the last step, so no pause() follows it.
        SupportedHeartRateRangeCharacteristic(this).also {
            it.read()
            supportedHeartRateRange = it
        }
    }

    /**
     * The callback receives the decoded response. If controlPointCharacteristic is still null,
     * nothing is sent and the callback is never invoked.
     */
    fun sendRequest(ftmsControlRequest: FTMSControlRequest, callBack: (FTMSControlResponse) -> Unit) {
        controlPointCharacteristic?.executeRaw(ftmsControlRequest.toByteArray(), {
            callBack(FTMSControlResponse.fromBytes(it.rawBytes))
        })
    }

    fun setTargetResistanceLevel(resistance: Double, successCallback: () -> Unit, failedCallback: () -> Unit) {
        // The value is scaled by 10 and truncated toward zero, then narrowed to 16 bits. For
        // example, 12.57 becomes 125 and is sent as bytes 0x7D 0x00. Inputs beyond the Short range
        // wrap around.
        val rawValue = (resistance * 10).toInt().toShort();
        val dataBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(rawValue).array()
        sendRequest(
            FTMSControlRequest(FTMSControlPointRequestCode.SetTargetResistanceLevel, dataBytes)) {
                // Success needs all three checks: a response opcode, an echo of this request's
                // opcode, and a Success result. Anything else calls failedCallback and leaves
                // targetResistance unchanged.
                if (it.getResponseOpCode() == FTMSControlPointRequestCode.ResponseCode &&
                    it.getRequestOpCode() == FTMSControlPointRequestCode.SetTargetResistanceLevel &&
                    it.getResultOpCode() == FTMSControlPointResultCode.Success) {
                    targetResistance = resistance
                    successCallback.invoke()
                } else {
                    failedCallback.invoke()
                }
        }
    }

    fun setWheelCircumference(circumference: Double, successCallback: () -> Unit, failedCallback: () -> Unit) {
        // The value uses the same ×10 scaling as the resistance setter. For example, 2105.3
        // becomes 21053 (0x523D) and is sent as bytes 0x3D 0x52.
        val rawValue = (circumference * 10).toInt().toShort();
        val dataBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(rawValue).array()
        sendRequest(
            FTMSControlRequest(FTMSControlPointRequestCode.SetWheelCircumference, dataBytes)) {
                // The device's reply must echo SetWheelCircumference with a Success result before
                // the cached value changes. Otherwise only failedCallback runs.
                if (it.getResponseOpCode() == FTMSControlPointRequestCode.ResponseCode &&
                    it.getRequestOpCode() == FTMSControlPointRequestCode.SetWheelCircumference &&
                    it.getResultOpCode() == FTMSControlPointResultCode.Success) {
                    wheelCircumference = circumference
                    successCallback.invoke()
                } else {
                    failedCallback.invoke()
                }
        }
    }
}
