/*
 * Does nothing when invoked, so callers can pass it where a valid-device callback is required.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

/**
 * No-op callback used when a valid device needs no further action.
 */
internal object EmptyCallbackOnDeviceValid : () -> Unit {

    override fun invoke() { }
}
