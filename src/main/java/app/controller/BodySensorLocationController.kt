/*
 * Its single getter may return null, so callers must handle a missing location.
 */
package app.controller

import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation

/** A heart-rate sensor that reports where on the body it is worn. */
interface BodySensorLocationController {
    fun getBodySensorLocation(): BodySensorLocation?
}
