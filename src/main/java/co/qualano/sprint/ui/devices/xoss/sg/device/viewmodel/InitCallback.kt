/*
 * Holds a private no-argument lambda whose body does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private val initCallback: () -> Unit = {
}
