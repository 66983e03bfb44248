/*
 * Ignores the firmware detail it receives, even null, and only asks the host activity to
 * refreshFirmwareInfo.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.model.firmware.FirmwareDetailEntity

class FirmwareDetailHandler(
    private val hostActivity: XossHeartRateBBPActivity
) : Function1<FirmwareDetailEntity?, Unit> {
    override fun invoke(firmwareInfo: FirmwareDetailEntity?) {
        hostActivity.refreshFirmwareInfo()
    }

}
