/*
 * Holds a private lambda that takes a Boolean, ignores it and does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private val workoutListCallback: (Boolean) -> Unit = { success ->
}
