/*
 * Acts as a done callback whose invocation does nothing.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal object SyncWorkoutListDone : () -> Unit {

    override fun invoke() {

    }

}
