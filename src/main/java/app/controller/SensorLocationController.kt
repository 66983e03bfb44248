/*
 * Its single getter may return null, which callers must handle.
 */
package app.controller

import im.evrolio.lib.devices.ble.ble.characteristic.SensorLocation

/** A speed/cadence sensor that reports where on the bike it is mounted. */
interface SensorLocationController {
    fun getSensorLocation(): SensorLocation?
}
