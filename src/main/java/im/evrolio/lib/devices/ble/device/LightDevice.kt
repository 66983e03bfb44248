/*
 * Combines a YModem file link with GATT services on the same device. A private proxy sensor device
 * gives the light service and the device information service their connection, and readiness and
 * callbacks are forwarded to that proxy. Light commands are built as raw byte frames and sent
 * through the light service's responsive control point. Each reply is parsed into a result code.
 * Device details are gathered from the information service each time they are asked for.
 */
package im.evrolio.lib.devices.ble.device

import android.content.Context
import app.controller.DeviceDetails
import app.controller.DisInfoController
import app.controller.InitStateController
import app.stream.DataStream
import ble.ymodem.YModemDevice
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointOpCode
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointResponse
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightControlPointResultOpCode
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightFunctionType
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode
import im.evrolio.lib.devices.ble.ble.services.DisBleService
import im.evrolio.lib.devices.ble.ble.services.LightService
import kotlinx.coroutines.flow.StateFlow
import light.LightDeviceController

/**
 * The bike light (device type 32): its files (animations) go over the YModem link of this device,
 * and its light service and device information ride on the same connection through a sensor
 * proxy. Each control-point request reports to onSuccess only when the light answers success.
 */
class LightDevice(
    context: Context,
    device: SmartDevice,
    workDir: String
) : YModemDevice(context, device, workDir), LightDeviceController, InitStateController, DisInfoController {

    /**
     * Adds no members of its own: it builds a BaseBleSensorDevice for the given device with this
     * LightDevice as its owner.
     */
    private class ProxyBleDevice(owner: LightDevice, device: SmartDevice) :
        BaseBleSensorDevice(device, owner)

    /**
     * Must stay declared before lightService and disService: Kotlin runs property initializers in
     * order, and both services are built on this proxy.
     */
    private val sensorDevice: BaseBleSensorDevice = ProxyBleDevice(this, smartDevice)

    private val lightService = LightService(sensorDevice)

    private val disService = DisBleService(sensorDevice)

    override fun isReady(): Boolean = sensorDevice.isReady()

    override fun setCallback(callback: () -> Unit) = sensorDevice.setCallback(callback)

    override fun clearCallback2() = sensorDevice.clearCallback2()

    override fun getDeviceInfo(): DataStream<*>? = disService.initialized

    /**
     * Built fresh on every call from the information service's current values, so it reflects
     * whatever that service holds at the moment of the call.
     */
    override fun getDeviceDetails(): DeviceDetails {
        return DeviceDetails(
            getName(), getAddress(),
            disService.manufacturer,
            disService.model,
            disService.serial,
            disService.hardware,
            disService.software,
            disService.firmware,
        )
    }

    /**
     * Passes on null when the light service holds no machineStatus, so callers must handle a
     * missing flow.
     */
    override fun getMachineStatus(): StateFlow<LightMachineStatus?>? = lightService.machineStatus?.statusFlow

    override fun setLightMode(mode: LightMode, onSuccess: Runnable, onFailure: Runnable) {
        // Two bytes: the set-light-mode opcode, then the mode's raw value cut to its low 8 bits.
        request(byteArrayOf(LightControlPointOpCode.setLightMode.value.toByte(), mode.raw.toByte()), onSuccess, onFailure)
    }

    override fun setNavigation(enable: Boolean, onSuccess: Runnable, onFailure: Runnable) {
        // Booleans travel as 1 or 0 in the function's value field.
        setFunction(LightFunctionType.Navigation, if (enable) 1 else 0, onSuccess, onFailure)
    }

    override fun setBrakeDetection(enable: Boolean, onSuccess: Runnable, onFailure: Runnable) {
        setFunction(LightFunctionType.Brake, if (enable) 1 else 0, onSuccess, onFailure)
    }

    override fun setTeamFlashAnimation(enable: Boolean, onSuccess: Runnable, onFailure: Runnable) {
        setFunction(LightFunctionType.TeamAnimation, if (enable) 1 else 0, onSuccess, onFailure)
    }

    override fun setCurrentAnimation(animationId: Int, onSuccess: Runnable, onFailure: Runnable) {
        setFunction(LightFunctionType.AnimationID, animationId, onSuccess, onFailure)
    }

    override fun setAutoSleep(enable: Boolean, onSuccess: Runnable, onFailure: Runnable) {
        setFunction(LightFunctionType.AutoSleep, if (enable) 1 else 0, onSuccess, onFailure)
    }

    override fun setAutoSleepTime(seconds: Int, onSuccess: Runnable, onFailure: Runnable) {
        setFunction(LightFunctionType.AutoSleepTime, seconds, onSuccess, onFailure)
    }

    override fun handleCommandFailure() {
        // Re-reads the machine status so that its flow carries what the light holds; with no
        // machineStatus nothing happens.
        lightService.machineStatus?.read()
    }

    override fun reset(onSuccess: Runnable, onFailure: Runnable) {
        request(byteArrayOf(LightControlPointOpCode.reset.value.toByte()), onSuccess, onFailure)
    }

    /**
     * A function is set with its type byte followed by its value in the type's size, little
     * endian, the layout the machine status reports it in.
     */
    private fun setFunction(type: LightFunctionType, value: Int, onSuccess: Runnable, onFailure: Runnable) {
        // Example: a type of size 2 with value 300 (0x012C) gives the bytes type, 0x2C, 0x01. Any
        // bytes of the value above the type's size are dropped.
        val bytes = ByteArray(1 + type.size)
        bytes[0] = type.value
        for (i in 0 until type.size) {
            bytes[1 + i] = (value shr (8 * i)).toByte()
        }
        request(bytes, onSuccess, onFailure)
    }

    private fun request(bytes: ByteArray, onSuccess: Runnable, onFailure: Runnable) {
        // Read once into a local, so the null check and the send use the same instance.
        val responsive = lightService.responsive
        if (responsive == null) {
            // the light service has not been set up on this connection yet
            onFailure.run()
            return
        }
        // The first callback receives the reply frame, which is parsed for its result opcode. The
        // second callback, for a failed send, goes straight to onFailure without any parsing.
        responsive.executeRaw(bytes, { frame ->
            val response = LightControlPointResponse.parse(frame.rawBytes)
            if (response.resultOpCode == LightControlPointResultOpCode.success) {
                onSuccess.run()
            } else {
                onFailure.run()
            }
        }, { onFailure.run() })
    }
}
