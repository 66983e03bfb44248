/*
 * Sets up the cycling power service of a sensor device. initialization is a suspend function that
 * creates five characteristics one after another with pause() between each: notifications on
 * measurement, vector and control point, and single reads of feature and the
 * SensorLocationCharacteristic kept as powerBroadcast. All fields are private and stay null until
 * that sequence runs.
 */
package im.evrolio.lib.devices.ble.ble.services

import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocationCharacteristic
import app.ble.power.CyclingPowerControlPointCharacteristic
import app.ble.power.CyclingPowerFeatureCharacteristic
import app.ble.power.CyclingPowerMeasurementCharacteristic
import app.ble.power.CyclingPowerVectorCharacteristic
import java.util.UUID

/**
 * 文件名: CyclingPowerService
 * 描    述: 骑行功率服务
 */
class CyclingPowerService(device: BaseBleSensorDevice) : BleServiceHandler(device) {

    /**
     * 0x1818 inside the Bluetooth base UUID is the standard Cycling Power service.
     */
    override val serviceUuid: UUID
        get() = UUID.fromString("00001818-0000-1000-8000-00805f9b34fb")

    private var powerMeasurement: CyclingPowerMeasurementCharacteristic ?= null

    private var powerVector: CyclingPowerVectorCharacteristic ?= null

    private var powerFeature: CyclingPowerFeatureCharacteristic ?= null

    private var powerControlPoint: CyclingPowerControlPointCharacteristic ?= null
    private var powerBroadcast: SensorLocationCharacteristic ?= null

    override suspend fun initialization() {
        this.powerMeasurement = CyclingPowerMeasurementCharacteristic(this).apply {
            this.enableNotify()
        }
        pause()
        this.powerVector = CyclingPowerVectorCharacteristic(this).apply {
            this.enableNotify()
        }
        pause()
        this.powerFeature = CyclingPowerFeatureCharacteristic(this).apply {
            this.read()
        }
        pause()
        // The control point only gets notifications enabled here; nothing in this class writes to
        // it.
        this.powerControlPoint = CyclingPowerControlPointCharacteristic(this).apply {
            this.enableNotify()
        }
        pause()
        this.powerBroadcast = SensorLocationCharacteristic(this).apply {
            this.read()
        }
    }


}
