/*
 * A shared no-argument callback whose invocation does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

object AnimationIdNoOp : () -> Unit {
    override fun invoke() {}
}
