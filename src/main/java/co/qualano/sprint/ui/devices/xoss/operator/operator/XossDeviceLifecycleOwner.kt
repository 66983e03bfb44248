/*
 * Gives one device its own Lifecycle, backed by a LifecycleRegistry that names this object as its
 * owner. The state changes either through direct setLifeCycleState calls or through a
 * connection-state listener that reacts only to this address.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import connection.ConnectionStateListener

class XossDeviceLifecycleOwner(address: String) : LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override var lifecycle: Lifecycle = lifecycleRegistry

    /**
     * Events for a null device or another address are ignored. Codes other than 8, 2 and 4 return
     * early without changing the state, so newState 8 for this address sets STARTED and newState 5
     * does nothing.
     */
    val xossConnectListener = ConnectionStateListener { device, newState, oldState ->
        if (device?.address == address) {
            // map the device's connection state to a lifecycle state
            val lifecycleNewState = when (newState) {
                8 -> Lifecycle.State.STARTED
                2 -> Lifecycle.State.CREATED
                4 -> Lifecycle.State.DESTROYED
                else -> return@ConnectionStateListener
            }
            lifecycleRegistry.currentState = lifecycleNewState
        }

    }


    @MainThread
    fun setLifeCycleState(@NonNull state: Lifecycle.State) {
        lifecycleRegistry.currentState = state
    }

}
