/*
 * Shows the firmware update link view when the given firmware detail has need_update set, and
 * hides it otherwise.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import android.view.View
import co.qualano.sprint.databinding.ActivityLightNebulaDeviceBinding
import co.qualano.sprint.model.firmware.FirmwareDetailEntity

internal class FirmwareUpdateVisibility(
    private val binding: ActivityLightNebulaDeviceBinding?,
) : (FirmwareDetailEntity) -> Unit {

    override fun invoke(firmwareDetailEntity: FirmwareDetailEntity) {
        val visibility = if (firmwareDetailEntity.need_update) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
            View.GONE
        }
        // A null binding or a null view makes this a no-op.
        binding?.run {
            tvGoFirmwareUpdate?.visibility = visibility
        }
    }
}
