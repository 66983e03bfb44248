/*
 * A second empty no-argument callback singleton, which does nothing when invoked.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

internal object LightSwitchNoOpAlt: () -> Unit {
    override fun invoke() {
    }
}
