/*
 * A singleton object usable wherever a () -> Unit callback is required.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

/**
 * 空的回调
 */
internal object EmptyCallbackInitView7B : () -> Unit {

    override fun invoke() {}
}
