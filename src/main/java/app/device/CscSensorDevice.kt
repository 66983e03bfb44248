/*
 * Wraps a cycling speed and cadence sensor as a BLE sensor device, building CSC, battery,
 * device-information and control-point services around itself. Feature data and sensor location
 * come from the CSC service, and device details come from the device-information service. Mode
 * switches are written as framed commands to the control point's responsive characteristic. A DFU
 * transport is created on the first request and reused afterwards.
 */
package app.device

import android.bluetooth.BluetoothGattCharacteristic
import app.cadence.SwitchableCadenceController
import app.controller.CscFeatureController
import app.controller.DeviceDetails
import app.controller.DisInfoController
import app.controller.InitStateController
import app.controller.SensorLocationController
import app.controlpoint.ControlPointService
import app.stream.DataStream
import app.transport.CharacteristicDevice
import app.transport.ConnectionCallback
import app.transport.Transport
import ble.ymodem.DfuModeDevice
import ble.ymodem.FrameUtils
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocation
import im.evrolio.lib.devices.ble.ble.services.BatteryService
import im.evrolio.lib.devices.ble.ble.services.CSCBleService
import im.evrolio.lib.devices.ble.ble.services.DisBleService

class CscSensorDevice(device: SmartDevice) : BaseBleSensorDevice(device), SwitchableCadenceController,
    ConnectionCallback, CharacteristicDevice, SensorLocationController, DisInfoController, CscFeatureController
    , InitStateController {
    private var lastWriteResult = false
    private var cscService: CSCBleService = CSCBleService(this)
    private val batteryService=BatteryService(this)
    private val disService = DisBleService(this)
    private var controlPointService: ControlPointService = ControlPointService(this)

    // Follows the control point's responsive characteristic down to its raw GATT characteristic,
    // and returns null if any link in that chain is absent.
    override fun getWriteCharacteristic(): BluetoothGattCharacteristic? {
        val cmd = controlPointService.getResponsiveCharacteristic()
        return cmd?.cmdCharacteristics?.characteristic
    }

    // Only the low 8 bits of setting are sent, so 300 goes out as 44. Returns false without
    // writing when the control point has no responsive characteristic.
    override fun switchMode(setting: Int): Boolean {
        var result = false
        controlPointService.getResponsiveCharacteristic()?.let { callback ->
            val command = byteArrayOf(setting.toByte())
            val frame = FrameUtils.createFrame(0x30, command)
            result = callback.writeCommand(frame)
        }
        lastWriteResult = result
        return result
    }

    override fun getCscFeatures(): DataStream<Boolean>? {
        return cscService.cscFeatureCharacteristics?.getCscFeatureReadFlow()
    }

    override fun getSensorLocation(): SensorLocation? {
        return cscService.controlPoint?.sensorLocation
    }

    // Returns 0 when the feature characteristic isn't available, which looks the same as a sensor
    // reporting no feature bits.
    override fun getCscFeatureFlags(): Int {
        return cscService.cscFeatureCharacteristics?.getCscFeatures() ?: 0
    }

    override fun getDeviceInfo(): DataStream<*>? {
        return disService.initialized
    }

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
    private var dataChannel: Transport? = null
    // Created on the first call and cached, so every later call returns the same DfuModeDevice;
    // the !! relies on that assignment just above.
    override fun getTransport(): Transport {
        if (dataChannel == null) {
            dataChannel = DfuModeDevice(context,this)
        }
        return dataChannel!!
    }

    companion object {

    }

}
