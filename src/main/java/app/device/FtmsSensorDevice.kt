/*
 * Represents a fitness machine as a BLE sensor device that builds device-information, FTMS,
 * cycling power and CSC services around itself. Device details and the info-ready stream both come
 * from the device-information service.
 */
package app.device

import app.controller.DeviceDetails
import app.controller.DisInfoController
import app.stream.DataStream
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.services.CSCBleService
import im.evrolio.lib.devices.ble.ble.services.CyclingPowerService
import im.evrolio.lib.devices.ble.ble.services.DisBleService
import im.evrolio.lib.devices.ble.ble.services.FTMSBleService

class FtmsSensorDevice(device: SmartDevice) : BaseBleSensorDevice(device), DisInfoController {
    private val disService = DisBleService(this)

    override fun getDeviceInfo(): DataStream<*>? {
        return disService.initialized
    }

    /**
     * This is the only service exposed publicly, so callers reach machine data through this
     * property rather than through the cycling power or CSC services.
     */
    val ftmsService: FTMSBleService = FTMSBleService(this)

    private val cyclingPowerService: CyclingPowerService = CyclingPowerService(this)
    private val cscService: CSCBleService = CSCBleService(this)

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
}
