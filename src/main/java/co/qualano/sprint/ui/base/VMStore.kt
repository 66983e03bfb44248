/*
 * Keeps one ViewModelStore alive across several lifecycle owners: bindHost registers each owner
 * once and watches it. The store is cleared, and dropped from the vMStores map, only after the
 * last registered owner is destroyed.
 */
package co.qualano.sprint.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A view-model store shared by the screens of one scope ([getViewModelStoreByScope]): it lives
 * while any screen bound to it lives, and is cleared (and its scope forgotten) when the last one
 * is destroyed.
 */
class VMStore : ViewModelStoreOwner {

    private val hosts = mutableSetOf<LifecycleOwner>()

    override val viewModelStore = ViewModelStore()

    fun bindHost(host: LifecycleOwner) {
        // A host already in the set is skipped, so one host never gets a second observer.
        if (!hosts.add(host)) return
        host.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                hosts.remove(owner)
                if (hosts.isEmpty()) {
                    viewModelStore.clear()
                    vMStores.entries.removeAll { it.value === this@VMStore }
                }
            }
        })
    }
}
