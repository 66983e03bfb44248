/*
 * Supplies the activity's ViewModelStore as a no-argument function, read from the activity on
 * every call.
 */
package co.qualano.sprint.ui.routebooks.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProvider(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
