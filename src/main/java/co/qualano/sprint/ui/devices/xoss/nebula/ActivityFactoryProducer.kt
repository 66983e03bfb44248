/*
 * Wraps an activity as a function that returns the activity's default ViewModelProvider factory,
 * read again on every call.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(
    private val activity: ComponentActivity
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
