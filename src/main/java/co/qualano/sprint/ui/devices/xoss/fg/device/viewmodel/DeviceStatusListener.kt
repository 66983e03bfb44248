/*
 * Defines a file-private listener that takes an Int status and ignores it.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

private val deviceStatusListener: (Int) -> Unit = {
}
