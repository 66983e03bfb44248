/*
 * Immutable firmware status for one device with a nested LatestFirmware, which must also be
 * Serializable for serialization to succeed.
 */
package co.qualano.sprint.model.firmware

import java.io.Serializable

data class FirmwareDetailBean(
    val fw_rev: String,
    val hw_rev: String,
    val latest_firmware: LatestFirmware,
    val manufacturer: String,
    val model: String,
    val need_update: Boolean,
    val platform: String,
    val prerelease: Boolean,
    val sn: String
)
:Serializable
