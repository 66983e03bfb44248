/*
 * A singleton no-argument callback whose invocation has no effect.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

internal object LightSwitchNoOp: () -> Unit {
    override fun invoke() {
    }
}
