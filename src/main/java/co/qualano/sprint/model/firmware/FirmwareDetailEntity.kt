/*
 * Firmware update record for one device whose last two fields start empty and stay mutable, so
 * they can be set after construction.
 */
package co.qualano.sprint.model.firmware

import java.io.Serializable

/**
 * Because all fields are constructor properties, equals, hashCode and copy include the mutable
 * fields.
 */
data class FirmwareDetailEntity(
    val current_firmware_version: String,
    val dfu: String,
    val hardware_version: String,
    val latest_firmware_description: String,
    val latest_firmware_url: String,
    val latest_firmware_version: String,
    val model: String,
    val need_update: Boolean,
    val sn: String,
    var deviceInfoString: String = "", //设备信息字符串
    var firmwareLocalPath: String = "" //固件下载到本地的路径
): Serializable
