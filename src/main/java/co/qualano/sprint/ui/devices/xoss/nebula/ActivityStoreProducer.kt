/*
 * Wraps an activity as a function that returns the activity's ViewModelStore, read at each
 * invocation.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
