/*
 * Defines an internal Boolean listener whose body ignores its argument.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal val routeBookListListener: (Boolean) -> Unit = {
}
