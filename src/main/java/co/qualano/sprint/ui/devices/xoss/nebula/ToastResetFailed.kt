/*
 * Shows the reset-failed message as a toast on the nebula device activity.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import co.qualano.sprint.R

internal fun LightNebulaDeviceActivity.toastResetFailed() {
    toast(R.string.st_reset_failed)
}
