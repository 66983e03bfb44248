/*
 * Used as the callback for firmware detail results; each result makes the activity call
 * refreshFirmwareInfo with no argument.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.model.firmware.FirmwareDetailEntity

/**
 * Any firmware detail result triggers a refresh; the entity itself is not read.
 */
internal class XossHeartRateX2ProActivityFirmwareDetailHandler(
  private val activity: XossHeartRateX2ProActivity
) : (FirmwareDetailEntity) -> Unit {
  override fun invoke(entity: FirmwareDetailEntity) {
    activity.refreshFirmwareInfo()
  }
}
