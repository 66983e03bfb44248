/*
 * Shows the activity's loading dialog with the loading text, passing false as the second argument.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import co.qualano.sprint.R

internal fun LightNebulaDeviceActivity.showLoadingOnMain() {
    showLoadingDialog(R.string.loading, false)
}
