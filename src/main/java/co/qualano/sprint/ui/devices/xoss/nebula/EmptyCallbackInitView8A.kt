/*
 * A stateless singleton () -> Unit; calling invoke has no effect.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

internal object EmptyCallbackInitView8A : () -> Unit {

    override fun invoke() { }
}
