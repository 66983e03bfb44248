/*
 * Keeps process-wide named VMStore objects so that activities and fragments using the same scope
 * string share view models. The viewModelWithScope delegates resolve the store lazily, on first
 * property access, through getViewModelStoreByScope, which creates a store for an unseen key and
 * reuses it otherwise.
 */
@file:JvmName("VMStoreKt")

package co.qualano.sprint.ui.base

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal val vMStores = hashMapOf<String, VMStore>()

@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModelWithScope(
    scope: String,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Without a factory producer, the activity's default factory builds the view model.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }
    return ViewModelLazy(
        VM::class,
        { getViewModelStoreByScope(this, scope).viewModelStore },
        factoryPromise
    )
}

@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModelWithScope(
    scope: String,
    noinline extrasProducer: (() -> CreationExtras) = { this.defaultViewModelCreationExtras },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    return createViewModelLazy(
        VM::class,
        { getViewModelStoreByScope(this, scope).viewModelStore },
        extrasProducer,
        factoryProducer
    )
}

fun getViewModelStoreByScope(
    lifecycleOwner: LifecycleOwner,
    scope: String
): ViewModelStoreOwner {
    // For example, when step 1 asks for "DeleteAccount" first it creates the store, and step 3
    // later finds and reuses it.
    val store = if (vMStores.keys.contains(scope)) {
        vMStores[scope]!!
    } else {
        VMStore().apply {
            vMStores[scope] = this
        }
    }
    // Every caller is bound as host, whether the store is new or reused.
    store.bindHost(lifecycleOwner)
    return store
}
