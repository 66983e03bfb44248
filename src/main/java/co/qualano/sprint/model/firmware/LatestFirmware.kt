/*
 * Serializable firmware release record whose description, URL and version
 * FirmwareDetailEntityV3.convert reads.
 */
package co.qualano.sprint.model.firmware

import java.io.Serializable

data class LatestFirmware(
    val description: String,
    val firmware_url: String,
    val version: String
) : Serializable
