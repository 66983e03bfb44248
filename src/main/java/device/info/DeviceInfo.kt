/*
 * Holds identifying strings for one device; softwareVersion is private and has no accessor.
 */
package device.info

class DeviceInfo(
    val deviceName: String,
    val deviceAddress: String,
    val manufacturerName: String,
    val modelName: String,
    val serialNumber: String,
    val hardwareVersion: String,
    private val softwareVersion: String,
    val firmwareVersion: String
)
