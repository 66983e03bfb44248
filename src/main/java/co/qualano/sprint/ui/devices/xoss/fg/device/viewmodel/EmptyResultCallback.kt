/*
 * Result callback that ignores its Boolean, for callers that need no completion notice.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal object EmptyResultCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}
