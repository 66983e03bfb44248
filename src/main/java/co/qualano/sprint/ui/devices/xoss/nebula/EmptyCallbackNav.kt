/*
 * A stateless singleton () -> Unit whose invoke does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

internal object EmptyCallbackNav : () -> Unit {

    override fun invoke() {}
}
