/*
 * Closes the nebula device activity by calling finish on it.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

internal fun LightNebulaDeviceActivity.finishAfterReset() {
    finish()
}
