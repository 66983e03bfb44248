/*
 * The wrapper removes itself before calling the callback, so a value the callback sets on the same
 * LiveData is not delivered to it; if the owner is destroyed first, the callback never runs.
 */
@file:JvmName("LiveDataKt")

package co.qualano.sprint.utils.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes the next value only: the observer is removed once it has had one.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}
