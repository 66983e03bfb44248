/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity each time it is invoked.
 */
package co.qualano.sprint.ui.routebooks.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
