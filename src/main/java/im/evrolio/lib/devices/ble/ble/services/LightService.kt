/*
 * Sets up a custom-UUID light service in one suspend initialization pass: it reads the feature
 * characteristic, reads and subscribes to machine status, then wraps the control point for
 * callers.
 */
package im.evrolio.lib.devices.ble.ble.services

import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.base.BaseResponsiveCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatusCharacteristics
import app.ble.light.LightControlPointCharacteristic
import app.ble.light.LightFeatureCharacteristic
import app.ble.service.BleServiceHandler
import java.util.UUID

class LightService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("ADB425D4-B1C6-11ED-AFA1-0242AC120002")

    private var control: LightFeatureCharacteristic? = null
    var machineStatus: LightMachineStatusCharacteristics? = null
        private set
    private var light: LightControlPointCharacteristic? = null
    /**
     * This public wrapper is the only outside route to the control point, because the light field
     * itself is private.
     */
    var responsive: BaseResponsiveCharacteristic? = null
        private set

    override suspend fun initialization() {
        LightFeatureCharacteristic(this).apply {
            readSynced()
            control = this
        }
        // The status is read once before notifications are enabled, so machineStatus holds a value
        // before any notification arrives.
        LightMachineStatusCharacteristics(this).apply {
            readSynced()
            enableNotify()
            this@LightService.pause()
            machineStatus = this
        }
        LightControlPointCharacteristic(this).apply {
            // The control point is never read or subscribed to here; it is only wrapped.
            responsive = BaseResponsiveCharacteristic(this, this, true)
            light = this
        }
    }
}
