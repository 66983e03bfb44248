package app.controller

/**
 * What a sensor's device-information service reported, with its name and address.
 */
data class DeviceDetails(
    val name: String?,
    val address: String?,
    val manufacturer: String,
    val model: String,
    val serial: String,
    val hardware: String,
    val software: String,
    val firmware: String,
)
