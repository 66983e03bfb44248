/*
 * Holds nullable firmware detail fields and flattens them into a FirmwareDetailEntity, replacing
 * each null with an empty string or false.
 */
package co.qualano.sprint.model.firmware

data class FirmwareDetailEntityV3(
    var fw_rev: String? = null,
    var hw_rev: String? = null,
    var latest_firmware: LatestFirmware? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var need_update: Boolean? = null,
    var platform: String? = null,
    var prerelease: String? = null,
    var sn: String? = null,
) {
    /**
     * Arguments are positional: manufacturer, platform and prerelease are not passed on, and three
     * positions always receive empty strings.
     */
    fun convert(): FirmwareDetailEntity {
        return FirmwareDetailEntity(
            fw_rev ?: "",
            "",
            hw_rev ?: "",
            latest_firmware?.description ?: "",
            latest_firmware?.firmware_url ?: "",
            latest_firmware?.version ?: "",
            model ?: "",
            need_update ?: false,
            sn ?: "",
            "",
            "",
        )
    }
}
