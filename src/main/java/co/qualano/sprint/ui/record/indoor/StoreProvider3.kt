/*
 * Yields the owner's ViewModelStore; the first invoke resolves the Lazy owner, and later calls
 * reuse the cached owner.
 */
package co.qualano.sprint.ui.record.indoor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class StoreProvider3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
