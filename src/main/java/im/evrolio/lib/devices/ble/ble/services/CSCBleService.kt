/*
 * Sets up the cycling speed and cadence service: initialization reads the feature characteristic,
 * calls pause(), enables notifications on the measurement characteristic, calls pause() again and
 * finally reads the characteristic exposed as controlPoint.
 */
package im.evrolio.lib.devices.ble.ble.services

import app.ble.service.BleServiceHandler
import app.ble.csc.CscMeasurementCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocationCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.cadence.CscFeatureCharacteristics
import java.util.UUID

/**
 * 文件名: CSCBleService
 * 描    述: 骑行踏频服务
 */
class CSCBleService(device: BaseBleSensorDevice, ) : BleServiceHandler(device) {

    /**
     * 0x1816 inside the Bluetooth base UUID is the standard Cycling Speed and Cadence service.
     */
    override val serviceUuid: UUID
        get() = UUID.fromString("00001816-0000-1000-8000-00805f9b34fb")

    var cscFeatureCharacteristics: CscFeatureCharacteristics ?= null
        private set

    private var cscMeasurement: CscMeasurementCharacteristic ?= null

    /**
     * Holds a SensorLocationCharacteristic; like cscFeatureCharacteristics it is null until
     * initialization and set only here.
     */
    public var controlPoint: SensorLocationCharacteristic ?= null
        private set

    override suspend fun initialization() {
        cscFeatureCharacteristics = CscFeatureCharacteristics(this).apply {
            read()
        }
        pause()
        cscMeasurement = CscMeasurementCharacteristic(this).apply {
            enableNotify()
        }
        pause()
        controlPoint = SensorLocationCharacteristic(this).apply {
            read()
        }
    }

}
