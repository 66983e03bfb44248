/*
 * A callback that takes an Int and a String and ignores both.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

private object NoOpIndexedAction : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
    }
}
